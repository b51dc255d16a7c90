/*
 * Abstract binding for the item_order_detail_banner layout, holding a ViewPager2 and the
 * InfiniteBannerIndicator that goes with it. Its static inflate methods create the binding inside
 * an optional parent using the default or a given binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrefen.userpostbooking.R;
import com.garrefen.userwidget.infiniteviewpager.InfiniteBannerIndicator;

public abstract class ItemOrderDetailBannerBinding extends ViewDataBinding {
  public final InfiniteBannerIndicator indicator;

  public final ViewPager2 vpOrderDetailBanner;

  protected ItemOrderDetailBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InfiniteBannerIndicator indicator, ViewPager2 vpOrderDetailBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.vpOrderDetailBanner = vpOrderDetailBanner;
  }

  public static ItemOrderDetailBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Following LayoutInflater rules, root can supply layout parameters even when attachToRoot is
    // false, and the view is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_detail_banner, root, attachToRoot, component);
  }
}
