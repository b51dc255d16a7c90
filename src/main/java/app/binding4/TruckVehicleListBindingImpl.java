/*
 * Binds a truck vehicle list screen: an indicator, a tap target and two included error layouts
 * whose text and visibility it drives. Setters store selected, position, title and subtitle, set a
 * dirty bit and request a rebind; executeBindings reads and clears the bits, pushes title and
 * subtitle into the included bindings, sets the visibility flags, then runs the included bindings'
 * own passes. The two includes are also watched, so their errorMessage changes mark this binding
 * dirty, and invalidation, pending checks and the lifecycle owner all pass down to them.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrefen.userwidget.generated.callback.OnClickListener;
import com.garrefen.userprebooking.BR;
import app.util2.DataUtilsKt;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;

/**
 * Binding with two included layouts and one click target. The click target is subtitleText, which
 * opens the service list (showServices).
 */
public class TruckVehicleListBindingImpl extends TruckVehicleListBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots; slot 0, the root, contains both includes, which go into slots 3 and 4 with
    // their two layouts listed in the same order.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"layout_truck_error_message", "layout_truck_ban_hour_error"},
        new int[] {3, 4}, new int[] {com.garrefen.userprebooking.R.layout.layout_truck_error_message, com.garrefen.userprebooking.R.layout.layout_truck_ban_hour_error});
    sViewsWithIds = new SparseIntArray();
    // Slots 5 and 6 are found by id alone and carry no bound values.
    sViewsWithIds.put(R.id.tvTitleSelectedVehicle, 5);
    sViewsWithIds.put(R.id.vpVehicles, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  private final View.OnClickListener clickListener;

  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
    // fragment
    final TruckHomeFragment fragmentJavaLangObjectNull = fragment;
    // fragment != null
    final boolean fragmentJavaLangObjectNullBoolean = fragmentJavaLangObjectNull != null;
    // There is only one source id, so every click opens the service list. Nothing happens when
    // no fragment is set.
    if (fragmentJavaLangObjectNullBoolean) {
      // fragment.showServices()
      fragmentJavaLangObjectNull.showServices();
    }
  }

  public TruckVehicleListBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private TruckVehicleListBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Two local fields, which onFieldChange treats as the two included bindings.
    super(bindingComponent, root, 2
        , (com.garrefen.userwidget.infiniteviewpager.InfiniteBannerIndicator) bindings[2]
        , (BaseInfoBinding) bindings[4]
        , (BaseLayoutBinding) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
    this.indicator.setTag(null);
    // setContainedBinding links each include to this binding so that its changes reach
    // onFieldChange.
    setContainedBinding(this.bannerAdapter);
    setContainedBinding(this.infiniteAdapter);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit 0x80 is part of every mask that guards a view update in
        // executeBindings, so one pass refreshes all bound views.
        mDirtyFlags = 0x80L;
    }
    // The includes are invalidated as well, so their own views are rebuilt in the same cycle.
    infiniteAdapter.invalidateAll();
    bannerAdapter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include counts as pending for this binding.
    if (infiniteAdapter.hasPendingBindings()) {
        return true;
    }
    if (bannerAdapter.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    // The BR ids map onto setters with other names: selected goes to setOnline, position to
    // setVehicleCount, title to setStatusText and subtitle to setVehicleName.
    if (BR.selected == variableId) {
      setOnline((Boolean) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((TruckHomeFragment) variable);
    }
    else if (BR.position == variableId) {
      setVehicleCount((Integer) variable);
    }
    else if (BR.title == variableId) {
      setStatusText((String) variable);
    }
    else if (BR.subtitle == variableId) {
      setVehicleName((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Passes the owner down so both includes use the same lifecycle owner as this binding.
   */
  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    infiniteAdapter.setLifecycleOwner(lifecycleOwner);
    bannerAdapter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field 0 is the BaseInfoBinding and field 1 is the
    // BaseLayoutBinding. Only changes to errorMessage mark this binding dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeErrorMessage((BaseInfoBinding) object, fieldId);
      case 1 :
        return onChangeBanHourError((BaseLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true reports the change as handled and makes this binding request a rebind.
   */
  private boolean onChangeErrorMessage(BaseInfoBinding ErrorMessage, int fieldId) {
    if (fieldId == BR.errorMessage) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBanHourError(BaseLayoutBinding BanHourError, int fieldId) {
    if (fieldId == BR.errorMessage) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Stored as subtitle; bit 0x40 appears only in mask 0xc0, which sets bannerAdapter's title.
   */
  public void setVehicleName(@Nullable final String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  /**
   * Bit 0x20 appears in masks 0xa4 and 0xa0, so a title change updates infiniteAdapter's text and
   * recomputes its visibility flag.
   */
  public void setStatusText(@Nullable final String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  /**
   * Bit 0x8 is in no view mask; the click callback reads fragment at the moment of the tap.
   */
  public void setFragment(@Nullable final TruckHomeFragment fragment) {
    this.fragment = fragment;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  /**
   * Bit 0x4 appears in masks 0xa4 and 0x84, so it affects the visibility flags of both includes.
   */
  public void setOnline(@Nullable final Boolean selected) {
    this.selected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  /**
   * Bit 0x10 appears only in mask 0x90, which drives the indicator.
   */
  public void setVehicleCount(@Nullable final Integer position) {
    this.position = position;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // fresh bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field variables
    final Boolean selected = this.selected;
    final Integer position = this.position;
    final String title = this.title;
    final String subtitle = this.subtitle;
    boolean selectedJavaLangObjectNullBoolean = false;
    boolean positionJavaLangObjectNullInt0 = false;
    boolean titleNotEmpty = false;
    boolean selectedJavaLangObjectNullBoolean2 = false;
    boolean selectedJavaLangObjectOrSubtitleJavaLangObjectNull = false;

    if ((dirtyFlags & 0xa4L) != 0) {
      // safeUnbox turns a null selected into false.
      selectedJavaLangObjectNullBoolean = ViewDataBinding.safeUnbox(selected);

      selectedJavaLangObjectNullBoolean2 = !selectedJavaLangObjectNullBoolean;
      if ((dirtyFlags & 0xa4L) != 0) {
        if (selectedJavaLangObjectNullBoolean2) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
    }
    if ((dirtyFlags & 0x90L) != 0) {
      // A null position unboxes to 0. Example: 2 gives true, while 1, 0 or null give false.
      positionJavaLangObjectNullInt0 = ViewDataBinding.safeUnbox(position) > 1;
    }
    // The title check runs only on the not-selected branch (0x200), the only branch whose result
    // uses it.
    if ((dirtyFlags & 0x200L) != 0) {
      titleNotEmpty = DataUtilsKt.isNonEmpty(title);
    }
    if ((dirtyFlags & 0xa4L) != 0) {
      // Example: selected false with a non-empty title gives true; selected true gives false
      // whatever the title.
      selectedJavaLangObjectOrSubtitleJavaLangObjectNull = selectedJavaLangObjectNullBoolean2
          ? titleNotEmpty
          : false;
    }

    if ((dirtyFlags & 0x90L) != 0) {
      com.garrefen.userwidget.BindingAdapterKt.setVisible(this.indicator, positionJavaLangObjectNullInt0);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      this.bannerAdapter.setTitle(subtitle);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      // bannerAdapter's root receives the selected value itself as its setVisible flag.
      com.garrefen.userwidget.BindingAdapterKt.setVisible(this.bannerAdapter.getRoot(), selectedJavaLangObjectNullBoolean);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      this.infiniteAdapter.setText(title);
    }
    if ((dirtyFlags & 0xa4L) != 0) {
      // This flag needs selected to be false while bannerAdapter's needs it true, so at most one
      // of the two includes gets true.
      com.garrefen.userwidget.BindingAdapterKt.setVisible(this.infiniteAdapter.getRoot(), selectedJavaLangObjectOrSubtitleJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // The tap target is wired only on a full rebind, through onSingleClick rather than
      // setOnClickListener.
      com.garrefen.userwidget.BindingAdapterKt.onSingleClick(this.subtitleText, this.clickListener);
    }
    // The includes run their own pending bindings last, after this pass has pushed the title and
    // text into them, so those values apply in this same pass.
    executeBindingsOn(infiniteAdapter);
    executeBindingsOn(bannerAdapter);
  }
  // dirty flags: 0x1/0x2 included layouts, 0x4 selected, 0x8 fragment, 0x10 position,
  // 0x20 title, 0x40 subtitle, 0x80 full rebind, 0x100/0x200 selected/not selected
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
