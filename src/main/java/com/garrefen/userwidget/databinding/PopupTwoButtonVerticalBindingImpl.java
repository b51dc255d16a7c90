/*
 * Binds four text values to the views of a popup whose layout is mapped only through binding tags:
 * the title, the body and the two button labels. Setters store a value, set its bit in mDirtyFlags
 * under the lock and request a rebind. executeBindings snapshots and clears the bits and calls
 * setText on each view whose mask overlaps them. invalidateAll sets 0x10, which is part of every
 * mask, so the pass after construction fills all four views.
 */
package com.garrefen.userwidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userwidget.BR;

public class PopupTwoButtonVerticalBindingImpl extends PopupTwoButtonVerticalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id, so all five slots of the bindings array come from tags; that
        // is why the count given to mapBindings is 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopupTwoButtonVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupTwoButtonVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not array order. btnNegative is
        // slot 4, btnPositive 3, tvBody 2 and tvTitle 1, while slot 0 is the root FrameLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBody.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit, and every view mask in executeBindings includes
                // it.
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
        // Unknown ids return false without touching any state, and a known id with a non-String
        // value throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.positiveLabel == variableId) {
            setPositiveLabel((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.negativeLabel == variableId) {
            setNegativeLabel((java.lang.String) variable);
        }
        else if (BR.body == variableId) {
            setBody((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPositiveLabel(@Nullable java.lang.String PositiveLabel) {
        this.mPositiveLabel = PositiveLabel;
        synchronized(this) {
            // Here bit 0x1 belongs to positiveLabel. The numbering differs from the horizontal
            // popup's, so a mask only has meaning within its own class.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.positiveLabel);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setNegativeLabel(@Nullable java.lang.String NegativeLabel) {
        this.mNegativeLabel = NegativeLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.negativeLabel);
        super.requestRebind();
    }
    public void setBody(@Nullable java.lang.String Body) {
        this.mBody = Body;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.body);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen together under the lock, so a setter racing this pass
            // leaves its bit set for the next one.
            mDirtyFlags = 0;
        }
        // positiveLabel
        java.lang.String positiveLabel = mPositiveLabel;
        // title
        java.lang.String title = mTitle;
        // negativeLabel
        java.lang.String negativeLabel = mNegativeLabel;
        // body
        java.lang.String body = mBody;
        // Example: setTitle sets 0x2, so 0x2 & 0x12 is nonzero while 0x11, 0x18 and 0x14 give
        // zero, and only tvTitle is rewritten.
        long dirtyFlagsForView1 = (dirtyFlags & 0x11L);
        long dirtyFlagsForView2 = (dirtyFlags & 0x12L);
        long dirtyFlagsForView3 = (dirtyFlags & 0x18L);
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNegative, negativeLabel);
        }
        if (dirtyFlagsForView1 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPositive, positiveLabel);
        }
        if (dirtyFlagsForView3 != 0) {
            // The body goes through the standard text adapter as plain text, with no spanned
            // variant as in the horizontal popup.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody, body);
        }
        if (dirtyFlagsForView2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): positiveLabel
        flag 1 (0x2L): title
        flag 2 (0x4L): negativeLabel
        flag 3 (0x8L): body
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
