/*
 * Turns a layout resource id plus its inflated root view into the matching generated binding
 * object. layoutIds maps each of eleven layouts to a dense number from 1 to 11, and getDataBinder
 * switches on that number after checking that the root's tag names the same layout.
 * InnerLayoutIdLookup maps those tags back to layout ids for getLayoutId. The View[] overload
 * checks a tag and then returns null in every case, and collectDependencies adds the library's
 * base adapters mapper alongside this one.
 */
package translate.all.language.translatorapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.HistoryBinding;
import app.ui.binding.HistoryFragmentBinding;
import app.ui.binding.HistoryItemBinding;
import app.ui.binding.LanguageItemBinding;
import app.ui.binding.GrammarBinding;
import app.ui.binding.InputActivityBinding;
import app.ui.binding.LanguagesBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SubscriptionBinding;

import java.util.ArrayList;
import java.util.List;

//GENERATED CODE
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
   * mapper does not handle, so the dense numbers start at 1.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // Each number must match a case label in getDataBinder; a new layout needs an entry here, a
    // case there and a tag entry in InnerLayoutIdLookup.
    layoutIds.put(R.layout.activity_history, 1);
    layoutIds.put(R.layout.activity_in_app, 2);
    layoutIds.put(R.layout.activity_input, 3);
    layoutIds.put(R.layout.activity_languages, 4);
    layoutIds.put(R.layout.activity_main, 5);
    layoutIds.put(R.layout.fragment_grammar, 6);
    layoutIds.put(R.layout.fragment_history, 7);
    layoutIds.put(R.layout.fragment_home, 8);
    layoutIds.put(R.layout.fragment_settings, 9);
    layoutIds.put(R.layout.li_history_item, 10);
    layoutIds.put(R.layout.li_languages, 11);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lets lookups this mapper cannot answer be tried in the base adapters mapper as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home gives 8, and case 8 accepts only the tag
    // "layout/fragment_home_0" and returns a HomeFragmentBinding; an id not in the table gives 0
    // and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag identifies which layout was inflated; a view with no tag cannot be matched,
      // so it fails loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding classes do not follow layout names (activity_in_app gives SubscriptionBinding, li_languages
      // gives LanguageItemBinding), so edit the case number, tag and class together. Only the "_0" tag
      // is accepted; any other tag throws rather than returning a mismatched binding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_history_0".equals(tag)) {
            return new HistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_in_app_0".equals(tag)) {
            return new SubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_input_0".equals(tag)) {
            return new InputActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_languages_0".equals(tag)) {
            return new LanguagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_languages is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_grammar_0".equals(tag)) {
            return new GrammarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grammar is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new HistoryFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/li_history_item_0".equals(tag)) {
            return new HistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_history_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/li_languages_0".equals(tag)) {
            return new LanguageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_languages is invalid. Received: " + tag);
        }
      }
    }
    // Null here means this mapper has no binding for the layout id, unlike a bad tag, which
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below; a null or empty array returns null without consulting the
    // table.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and this overload builds no binding for any layout.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Exact string match: "layout/li_languages_0" returns R.layout.li_languages, while any other
    // suffix or a missing prefix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; any other id returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holder classes, so each table is built on first use by JVM class initialization.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must be the same strings getDataBinder compares against, or getLayoutId and
     * getDataBinder will disagree about a layout.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_in_app_0", R.layout.activity_in_app);
      sKeys.put("layout/activity_input_0", R.layout.activity_input);
      sKeys.put("layout/activity_languages_0", R.layout.activity_languages);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_grammar_0", R.layout.fragment_grammar);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/li_history_item_0", R.layout.li_history_item);
      sKeys.put("layout/li_languages_0", R.layout.li_languages);
    }
  }
}
