/*
 * Holds the views of a banner block: a pager, its page indicator, a loading frame and an optional
 * placeholder binding. Only fields are declared here; a subclass resolves them from the inflated
 * hierarchy.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrefen.userwidget.infiniteviewpager.InfiniteBannerIndicator;

public abstract class BannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final InfiniteBannerIndicator indicator;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * Unlike the views, this may be null: it is built only when the matching view was found, so
   * callers must check it before use.
   */
  @Nullable
  public final ShimmerPlaceholderBinding loadingLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected BannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, InfiniteBannerIndicator indicator, FrameLayout loadingView,
      ShimmerPlaceholderBinding loadingLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.indicator = indicator;
    this.loadingView = loadingView;
    this.loadingLayout = loadingLayout;
    this.viewPager = viewPager;
  }
}
