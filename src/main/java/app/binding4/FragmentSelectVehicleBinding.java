/*
 * Holds the views of the vehicle selection screen plus four nullable data binding variables:
 * loading, enabled, title and checked. inflate resolves the layout resource and lets the library
 * build the concrete subclass, which hands every view, including the toolbar sub-binding, to the
 * protected constructor. The variables sit in protected fields and are written through abstract
 * setters that the subclass implements.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;
import com.garrefen.library.LoadingFragment;

public abstract class FragmentSelectVehicleBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AhaButton btnSelect;

  @NonNull
  public final AhaButton btnCancel;

  @NonNull
  public final AhaButton btnContinue;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final LinearLayoutCompat layoutPanel;

  @NonNull
  public final RecyclerView rvVehicles;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final View divider;

  /**
   * No setter for mFragment is declared here. Only a subclass can assign it. Typed as the
   * fragment's superclass: its own class, truck/v2/fragments/SelectVehicleFragment, stays out of
   * the build (nothing starts it).
   */
  protected LoadingFragment mFragment;

  /**
   * Boxed Boolean, like mEnabled and mChecked, so each can be null as well as true or false; any
   * code unboxing them must handle null.
   */
  protected Boolean mLoading;

  protected Boolean mEnabled;

  /**
   * Stays null until setTitle assigns it; the setter accepts null.
   */
  protected String mTitle;

  protected Boolean mChecked;

  protected FragmentSelectVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AhaButton btnSelect, AhaButton btnCancel, AhaButton btnContinue,
      ConstraintLayout layoutTop, ConstraintLayout layoutBottom, ConstraintLayout layoutContent,
      AppCompatImageView imgIcon, AppCompatImageView imgArrow, ToolbarBinding includedToolbar,
      LinearLayoutCompat layoutPanel, RecyclerView rvVehicles, AppCompatTextView tvTitle,
      AppCompatTextView tvSubtitle, TextView tvPrice, TextView tvNote,
      AppCompatTextView tvDescription, View divider) {
    // Registers the component, root and observed local field count with ViewDataBinding before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnSelect = btnSelect;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.imgIcon = imgIcon;
    this.imgArrow = imgArrow;
    this.includedToolbar = includedToolbar;
    this.layoutPanel = layoutPanel;
    this.rvVehicles = rvVehicles;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvPrice = tvPrice;
    this.tvNote = tvNote;
    this.tvDescription = tvDescription;
    this.divider = divider;
  }

  /**
   * Abstract; the concrete subclass decides how the value reaches the views.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setTitle(@Nullable String title);

  public abstract void setChecked(@Nullable Boolean checked);

  @NonNull
  public static FragmentSelectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil and delegates to the four-argument
    // overload, so both overloads share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_select_vehicle; with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSelectVehicleBinding>inflateInternal(inflater, R.layout.fragment_select_vehicle, root, attachToRoot, component);
  }
}
