package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holder for the fragment_sort_address layout. Each public field is one view from that layout, set
 * once in the constructor and never reassigned.
 */
public abstract class FragmentSortAddressBinding extends ViewDataBinding {
  public final FloatingActionButton fabConfirm;

  public final AhaButton confirmButton;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView titleText;

  public final View divider;

  public final FrameLayout listContainer;

  public final ConstraintLayout sortLayout;

  public final FragmentContainerView fragmentContainer;

  public final RecyclerView addressList;

  public final ConstraintLayout footerLayout;

  public final AppCompatImageView backIcon;

  public final AppCompatTextView emptyText;

  public final AppCompatTextView helperText;

  /**
   * Subclasses pass the views in already resolved. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentSortAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabConfirm, AhaButton confirmButton, ConstraintLayout contentLayout,
      AppCompatTextView titleText, View divider, FrameLayout listContainer,
      ConstraintLayout sortLayout, FragmentContainerView fragmentContainer,
      RecyclerView addressList, ConstraintLayout footerLayout, AppCompatImageView backIcon,
      AppCompatTextView emptyText, AppCompatTextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabConfirm = fabConfirm;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.listContainer = listContainer;
    this.sortLayout = sortLayout;
    this.fragmentContainer = fragmentContainer;
    this.addressList = addressList;
    this.footerLayout = footerLayout;
    this.backIcon = backIcon;
    this.emptyText = emptyText;
    this.helperText = helperText;
  }

  public static FragmentSortAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers don't need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSortAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only while fragment_sort_address is a data-binding layout whose binding class
    // extends this one. Otherwise it throws ClassCastException.
    return (FragmentSortAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sort_address, root, attachToRoot, component);
  }
}
