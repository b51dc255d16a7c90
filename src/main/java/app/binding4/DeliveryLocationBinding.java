/*
 * Binds a delivery location layout to one Function1<View,Unit> action variable held by
 * ActionItemBinding. Three views, rootLayout, startContainer and endContainer, each get a click
 * listener with its own source id. Each listener hands the clicked view to whatever action is set
 * at the moment of the click. Bit 0x1 marks that setAction ran and bit 0x2 marks a full
 * invalidation. Listeners are attached only when 0x2 is set, which invalidateAll does during
 * construction.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;

import com.garrefen.userwidget.generated.callback.OnClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.garrefen.userprebooking.BR;

public class DeliveryLocationBinding extends ActionItemBinding implements OnClickListener.Listener {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // listeners
  @NonNull
  private final View.OnClickListener mCallback3;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  // data
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These six id-found views fill slots 4 to 9. Slots 0 to 3 hold the root and the three views
    // that get listeners, so the array has 10 entries.
    sViewsWithIds.put(R.id.rvListDeliveryLocation, 4);
    sViewsWithIds.put(R.id.vDividerDropOff, 5);
    sViewsWithIds.put(R.id.ivCalenderNote, 6);
    sViewsWithIds.put(R.id.tvTitlePickUpNow, 7);
    sViewsWithIds.put(R.id.tvSubTitlePickUpNow, 8);
    sViewsWithIds.put(R.id.ivArrow, 9);
  }

  public DeliveryLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DeliveryLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow ActionItemBinding's constructor order, not slot order. They throw
    // ClassCastException if a view in the layout changes type.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[3]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[6]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[4]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[7]
        , (View) bindings[5]
        );
    this.rootLayout.setTag(null);
    this.startContainer.setTag(null);
    this.endContainer.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 3);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // invalidateAll sets bit 0x2, so the first executeBindings attaches all three listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 2 replaces any pending 0x1 bit. This loses nothing, because executeBindings
      // ignores 0x1.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.action is accepted and any other id returns false. A value that is not a Function1
    // throws ClassCastException in the cast.
    if (BR.action == variableId) {
      setAction((Function1<View,Unit>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAction(@Nullable Function1<View,Unit> action) {
    this.action = action;
    synchronized(this) {
      // Bit 0x1 is never tested in executeBindings. The listeners read this.action on each click,
      // so a new action takes effect without rebinding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.action);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation re-attaches the listeners. For example, after setAction alone
    // dirtyFlags is 0x1, 0x1 & 0x2 is 0, and nothing runs.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(mCallback3);
      this.startContainer.setOnClickListener(mCallback1);
      this.endContainer.setOnClickListener(mCallback2);
    }
  }

  // all three click sources run the same action with the clicked view
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // A sourceId other than 1, 2 or 3 matches no case and the click is dropped.
    switch(sourceId) {
      case 3: {
        // The action is copied to a local first, so a setAction between the null check and invoke
        // cannot null it out. While no action is set, clicks do nothing.
        Function1<View,Unit> action = this.action;
        if (action != null) {
          action.invoke(callbackArg_0);
        }
        break;
      }
      case 1: {
        Function1<View,Unit> action = this.action;
        if (action != null) {
          action.invoke(callbackArg_0);
        }
        break;
      }
      case 2: {
        Function1<View,Unit> action = this.action;
        if (action != null) {
          action.invoke(callbackArg_0);
        }
        break;
      }
    }
  }
}
