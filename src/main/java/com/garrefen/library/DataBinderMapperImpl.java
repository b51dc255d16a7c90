/*
 * Maps three layout resources to their generated data-binding classes. getDataBinder turns a
 * layout id into a local code through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's
 * tag to equal "layout/<name>_0" before it builds the binding. getLayoutId goes the other way,
 * from tag to layout id, and convertBrIdToString gives names for binding variable ids.
 * collectDependencies adds the base-adapters mapper, so callers can resolve its bindings as well.
 */
package com.garrefen.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleBarBindingImpl;
import app.binding.WebViewBinding;
import app.binding.WvLightToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unmapped key. That leaves 0
   * to mean "not a layout handled here".
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_WEBVIEWCUSTOMTOOLBAR = 2;

  private static final int LAYOUT_WVLIGHTTOOLBAR = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_custom_toolbar, LAYOUT_WEBVIEWCUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wv_light_toolbar, LAYOUT_WVLIGHTTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId looks up as 0, so the method falls through and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here identifies itself by its root tag, so a view without a tag is an
      // error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEW: {
          // Only the "_0" tag is accepted for this layout. Any other tag throws instead of
          // returning null.
          if("layout/activity_web_view_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWCUSTOMTOOLBAR: {
          if("layout/web_view_custom_toolbar_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_WVLIGHTTOOLBAR: {
          if("layout/wv_light_toolbar_0".equals(tag)) {
            return new WvLightToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wv_light_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even a matching layout ends in null after the tag check. The only other result is an
    // exception when the first view has no tag.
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
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check, e.g. "layout/wv_light_toolbar_0" maps to
    // R.layout.wv_light_toolbar; unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids that are not in the table, because SparseArray.get returns null for
    // missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that mapper has the same simple name as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
      sKeys.put(2, "useLightToolbar");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/web_view_custom_toolbar_0", R.layout.web_view_custom_toolbar);
      sKeys.put("layout/wv_light_toolbar_0", R.layout.wv_light_toolbar);
    }
  }
}
