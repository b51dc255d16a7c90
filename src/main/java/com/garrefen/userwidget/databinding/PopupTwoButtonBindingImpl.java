/*
 * Implements the two-button popup binding with a dirty-flag bitmask. Each setter stores its
 * string, sets one bit and requests a rebind; executeBindings later clears the mask and pushes
 * only the changed strings into their text views. The bits are positiveLabel 0x1, title 0x2,
 * negativeLabel 0x4 and body 0x8, plus 0x10, which invalidateAll sets to force every view to
 * update. Every read and write of the mask happens inside synchronized(this).
 */
package com.garrefen.userwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PopupTwoButtonBindingImpl extends PopupTwoButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public PopupTwoButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's five bound views into an array, with index 0 holding the
    // root FrameLayout, and the private constructor reads them from that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopupTwoButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed because no observable object is bound; bindings 4 to 1 become
    // the negative button, positive button, body and title.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    // The binding tags in the layout have done their job once the views are mapped, so they are
    // cleared, and setRootTag then links the root to this binding.
    this.btnNegative.setTag(null);
    this.btnPositive.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBody.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Schedules a first full bind so each text view is filled even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x10 alone is enough because every mask in executeBindings includes 0x10, so
        // all four views update.
        mDirtyFlags = 0x10L;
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
    // Returns false for an id that matches none of the four properties; a non-String value throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.positiveLabel == variableId) {
      setPositiveLabel((String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.negativeLabel == variableId) {
      setNegativeLabel((String) variable);
    }
    else if (BR.body == variableId) {
      setBody((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBody(@Nullable String Body) {
    this.mBody = Body;
    synchronized(this) {
      // After this bit is set, the next pass computes 0x8 & 0x18, which is nonzero, so tvBody is
      // updated.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.body);
    super.requestRebind();
  }
  @Override
  public void setNegativeLabel(@Nullable String NegativeLabel) {
    this.mNegativeLabel = NegativeLabel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.negativeLabel);
    super.requestRebind();
  }
  @Override
  public void setPositiveLabel(@Nullable String PositiveLabel) {
    this.mPositiveLabel = PositiveLabel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.positiveLabel);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false because this binding observes no fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the mask in one locked step means a setter that runs during the bind
    // sets a fresh bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String positiveLabel = mPositiveLabel;
    java.lang.String title = mTitle;
    java.lang.String negativeLabel = mNegativeLabel;
    java.lang.String body = mBody;
    // Each mask pairs one property bit with 0x10, so a view updates when its own value changed or
    // after invalidateAll. For example, dirtyFlags 0x2 gives 0x12 & 0x2 = 0x2 while the other
    // three masks give 0, so only tvTitle is set.
    long dirtyFlagsVar1 = dirtyFlags & 0x11L;
    long dirtyFlagsVar2 = dirtyFlags & 0x12L;
    long dirtyFlagsVar3 = dirtyFlags & 0x18L;
    long dirtyFlagsVar4 = dirtyFlags & 0x14L;

    if (dirtyFlagsVar4 != 0) {
        TextViewBindingAdapter.setText(this.btnNegative, negativeLabel);
    }
    if (dirtyFlagsVar1 != 0) {
        TextViewBindingAdapter.setText(this.btnPositive, positiveLabel);
    }
    if (dirtyFlagsVar3 != 0) {
        TextViewBindingAdapter.setText(this.tvBody, body);
    }
    if (dirtyFlagsVar2 != 0) {
        TextViewBindingAdapter.setText(this.tvTitle, title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): positiveLabel
      flag 1 (0x2L): title
      flag 2 (0x4L): negativeLabel
      flag 3 (0x8L): body
      flag 4 (0x10L): null
    flag mapping end*/
}
