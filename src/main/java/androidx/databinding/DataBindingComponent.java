package androidx.databinding;

/**
 * The app's binding component, normally written by the data-binding compiler: the app declares
 * no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
