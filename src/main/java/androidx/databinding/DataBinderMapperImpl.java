/*
 * Its constructor registers one mapper from the app's own package, so every layout lookup through
 * this merged mapper is answered there.
 */
package androidx.databinding;

/**
 * The merged mapper DataBindingUtil looks up by this name, normally written by the data-binding
 * compiler: it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new translate.all.language.translatorapp.DataBinderMapperImpl());
    }
}
