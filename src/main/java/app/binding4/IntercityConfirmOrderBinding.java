/*
 * Holds typed references to the views and nested bindings of the layout
 * R.layout.fragment_intercity_confirm_order. The class is abstract, so every instance is a
 * subclass that passes each view into the protected constructor. Callers get an instance from the
 * static inflate methods, which run data binding's inflation for that layout and cast the result
 * to this type. All fields are final and set once, so they keep pointing at the views of the one
 * inflated hierarchy.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;

public abstract class IntercityConfirmOrderBinding extends ViewDataBinding {
  public final AhaButton btnSubmit;

  public final ConstraintLayout contentRoot;

  public final View divider;

  public final AppCompatImageView imvIcon1;

  public final AppCompatImageView imvIcon2;

  public final AppCompatImageView imvIcon3;

  public final AppCompatImageView imvIcon4;

  /**
   * The five fields from here on hold bindings rather than views, one per nested layout, so their
   * own views are reached through those bindings' fields.
   */
  public final ImageUrlBinding serviceHeader;

  public final IntercityPudoBinding serviceText;

  public final IntercityPackageBinding serviceIcon;

  public final IntercityServiceBinding serviceInfo;

  public final ListWithTitleBinding serviceError;

  public final LinearLayoutCompat layoutTop;

  public final LinearLayoutCompat layoutBottom;

  public final NestedScrollView scrollView;

  public final FrameLayout badgeContainer;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvSubtitle;

  public final AppCompatTextView tvPrice;

  public final AppCompatTextView tvNote;

  public final AppCompatTextView tvHint;

  public final View vBg;

  /**
   * Takes the views in the same order as the fields. _bindingComponent, _root and _localFieldCount
   * go unchanged to ViewDataBinding, and every other argument is stored as given, so a null passed
   * here stays null in its field.
   */
  protected IntercityConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AhaButton btnSubmit, ConstraintLayout contentRoot, View divider,
      AppCompatImageView imvIcon1, AppCompatImageView imvIcon2, AppCompatImageView imvIcon3,
      AppCompatImageView imvIcon4, ImageUrlBinding serviceHeader, IntercityPudoBinding serviceText,
      IntercityPackageBinding serviceIcon, IntercityServiceBinding serviceInfo, ListWithTitleBinding serviceError,
      LinearLayoutCompat layoutTop, LinearLayoutCompat layoutBottom, NestedScrollView scrollView,
      FrameLayout badgeContainer, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle,
      AppCompatTextView tvPrice, AppCompatTextView tvNote, AppCompatTextView tvHint, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.contentRoot = contentRoot;
    this.divider = divider;
    this.imvIcon1 = imvIcon1;
    this.imvIcon2 = imvIcon2;
    this.imvIcon3 = imvIcon3;
    this.imvIcon4 = imvIcon4;
    this.serviceHeader = serviceHeader;
    this.serviceText = serviceText;
    this.serviceIcon = serviceIcon;
    this.serviceInfo = serviceInfo;
    this.serviceError = serviceError;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.scrollView = scrollView;
    this.badgeContainer = badgeContainer;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvPrice = tvPrice;
    this.tvNote = tvNote;
    this.tvHint = tvHint;
    this.vBg = vBg;
  }

  public static IntercityConfirmOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), so any binding adapters come from the component
    // set globally for the app, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntercityConfirmOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the binding that data binding creates for this layout is a subtype of
    // this class. With attachToRoot true, the inflated view is also added to root.
    return (IntercityConfirmOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intercity_confirm_order, root, attachToRoot, component);
  }
}
