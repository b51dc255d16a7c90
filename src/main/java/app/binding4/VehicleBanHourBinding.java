/*
 * Data binding for a ban-hour info layout with one variable, title, which is formatted into the
 * vehicle_ban_hour_detail string and shown in a text view. setTitle stores the value, marks bit
 * 0x1 dirty and requests a rebind, while invalidateAll marks bit 0x2. executeBindings takes and
 * clears the dirty bits under the lock. When either bit is set, it formats the resource string
 * with the title and sets the text.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.BR;
import com.garrefen.userprebooking.R;

public  class VehicleBanHourBinding extends BaseInfoBinding {
  private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

  /**
   * Only slots 2 and 3 are found by id. Slot 1 is absent, so mapBindings fills it from the view's
   * binding tag, and slot 0 is the root.
   */
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.ivBanHour, 2);
    viewIdMap.put(R.id.tvBanHourTitle, 3);
  }
  // views
  @NonNull
  private final AppCompatTextView banHourText;

  /**
   * Bit 0x1 means the title changed and bit 0x2 means full invalidation. The constructor's
   * invalidateAll replaces the initial -1 with 0x2.
   */
  private long dirtyFlags = -1;
  public VehicleBanHourBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
        VehicleBanHourBinding.bindingComponent, viewIdMap));
  }
  private VehicleBanHourBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[3]
        );
    this.containerLayout.setTag(null);
    this.banHourText = (AppCompatTextView) bindings[1];
    this.banHourText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.title is accepted. Any other variable id leaves the state untouched and returns
    // false.
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setTitle that arrives during this pass
      // marks a fresh bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String title = this.mTitle;
    java.lang.String tvBanHourTitleJavaLangStringBanHour = null;

    // Mask 0x3 covers both bits. For example, after setTitle alone the flags are 0x1, and 0x1 &
    // 0x3 is nonzero, so the text is rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {



          // read resources.getString(R.string.vehicle_ban_hour_detail)
          tvBanHourTitleJavaLangStringBanHour = banHourText.getResources().getString(R.string.vehicle_ban_hour_detail);


          // read String.format(resources.getString(R.string.vehicle_ban_hour_detail), title)
          tvBanHourTitleJavaLangStringBanHour = String.format(tvBanHourTitleJavaLangStringBanHour, title);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.banHourText, tvBanHourTitleJavaLangStringBanHour);
    }
  }
  }
