/*
 * Holds typed references to the ten views of the activity_account_verification layout and builds
 * them by inflating that layout through the data binding library. Each public final field is set
 * once in the constructor, from views a concrete subclass resolves. The static inflate methods
 * pass the layout resource to ViewDataBinding.inflateInternal, which picks the concrete binding
 * for that resource and returns it under this abstract type.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrefen.userprofile.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Abstract so that the concrete subclass owns the view lookup and the dirty-flag state; callers
 * only use the view fields below.
 */
public abstract class ActivityAccountVerificationBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final AppCompatImageView ivBack;

  public final FragmentContainerView navHostFragment;

  public final BottomNavigationView navView;

  public final AppCompatImageView page1Indicator;

  public final AppCompatImageView page2Indicator;

  public final AppCompatImageView page3Indicator;

  public final LinearLayout progressView;

  public final Toolbar toolbar;

  public final AppCompatTextView tvToolbarTitle;

  /**
   * The _localFieldCount value tells ViewDataBinding how many observed slots to reserve; the view
   * arguments are stored as given, with no null checks.
   */
  protected ActivityAccountVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, AppCompatImageView ivBack,
      FragmentContainerView navHostFragment, BottomNavigationView navView,
      AppCompatImageView page1Indicator, AppCompatImageView page2Indicator,
      AppCompatImageView page3Indicator, LinearLayout progressView, Toolbar toolbar,
      AppCompatTextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.page1Indicator = page1Indicator;
    this.page2Indicator = page2Indicator;
    this.page3Indicator = page3Indicator;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Uses the default component set on DataBindingUtil, which is null when none was registered.
   */
  public static ActivityAccountVerificationBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountVerificationBinding inflateWithComponent(LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view itself; the cast holds only while this layout resource maps to this binding type.
    return (ActivityAccountVerificationBinding)inflateInternal(inflater, R.layout.activity_account_verification, null, false, _bindingComponent);
  }
}
