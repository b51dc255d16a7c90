/*
 * Concrete binding for the item badge layout that turns four variables into view state. Each
 * setter stores its value, ORs in its own dirty bit, notifies observers and requests a rebind.
 * executeBindings later snapshots and clears the bits under the lock and updates only the views
 * whose inputs changed. Visible switches between the first and second icon and text pairs,
 * subtitle and badge count go to image loading on both icons, and title fills both text views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.BR;

public class ItemBadgeBindingImpl extends ItemBadgeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final AppCompatTextView tvPrimary;

  private final AppCompatTextView tvSecondary;

  private long dirtyFlags = -1;

  public ItemBadgeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots are mapped: the container at 0, the icons at 1 and 2, and the two text views at 3
    // and 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (LinearLayout) bindings[0]
        );
    this.icon1.setTag(null);
    this.icon2.setTag(null);
    this.container.setTag(null);
    this.tvPrimary = (AppCompatTextView) bindings[3];
    this.tvPrimary.setTag(null);
    this.tvSecondary = (AppCompatTextView) bindings[4];
    this.tvSecondary.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 4 is set, and every mask in executeBindings includes 0x10, so the next pass
      // refreshes all views.
      dirtyFlags = 0x10L;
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
    // Dispatches on the generated BR id and casts the value, so a value of the wrong type throws
    // ClassCastException, while an unknown id returns false.
    if (BR.visible == variableId) {
      setVisible((Boolean) variable);
    }
    else if (BR.badgeCount == variableId) {
      setBadgeCount((Integer) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.subtitle == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBadgeCount(Integer count) {
    this.count = count;
    synchronized(this) {
      // Bit 1 belongs to badgeCount and appears only in mask 0x1a, so this change reloads just the
      // icon images.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.badgeCount);
    super.requestRebind();
  }
  @Override
  public void setVisible(Boolean visible) {
    this.visible = visible;
    synchronized(this) {
      // Bit 0 belongs to visible and appears only in mask 0x11, so this change only toggles
      // visibility.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }
  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      // Bit 2 belongs to title and appears only in mask 0x14, so only the two text views are
      // rewritten.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      // Bit 3 belongs to subtitle and appears only in mask 0x1a, alongside badgeCount.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.subtitle);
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
      // Reading and clearing the flags in one locked step means a setter that runs during this
      // pass keeps its bit for the next pass instead of losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean visible = this.visible;
    java.lang.Integer count = this.count;
    java.lang.String title = this.title;
    java.lang.String subtitle = this.subtitle;
    boolean visibleValue = false;
    boolean hiddenValue = false;

    if ((dirtyFlags & 0x11L) != 0) {
      // safeUnbox turns a null visible into false, so hiddenValue is true and the first pair shows
      // by default.
      visibleValue = ViewDataBinding.safeUnbox(visible);
      hiddenValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!visibleValue));
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // the first icon and text show when not visible, the second ones when visible
      com.garrefen.userwidget.BindingAdapterKt.setVisible(this.icon1, hiddenValue);
      com.garrefen.userwidget.BindingAdapterKt.setVisible(this.icon2, visibleValue);
      com.garrefen.userwidget.BindingAdapterKt.setVisible(this.tvPrimary, hiddenValue);
      com.garrefen.userwidget.BindingAdapterKt.setVisible(this.tvSecondary, visibleValue);
    }
    // 0x1a combines bits 1, 3 and 4, so a change in badgeCount or subtitle, or a full invalidate,
    // passes subtitle and count to loadImageUrl for both icons. If only title changed, flags are
    // 0x4, 0x4 & 0x1a is 0, and no image reloads.
    if ((dirtyFlags & 0x1aL) != 0) {
      com.garrefen.userwidget.BindingAdapterKt.loadImageUrl(this.icon1, subtitle, null, count);
      com.garrefen.userwidget.BindingAdapterKt.loadImageUrl(this.icon2, subtitle, null, count);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // 0x14 combines bits 2 and 4, and both text views receive the same title.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimary, title);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondary, title);
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /* flag mapping
      flag 0 (0x1L): visible
      flag 1 (0x2L): badgeCount
      flag 2 (0x4L): title
      flag 3 (0x8L): subtitle
      flag 4 (0x10L): null
    flag mapping end*/
}
