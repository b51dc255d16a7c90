/*
 * Holds six bindable values for a popup with an optional banner image, a title, a body and two
 * buttons, and pushes them into the views that the constructor takes from the inflated layout.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later snapshots and clears those bits and updates only the views whose masks overlap them.
 * invalidateAll sets bit 0x40, which every view mask includes, so the first pass after
 * construction writes all six views. After construction, the flag word is read and written only
 * under the instance lock.
 */
package com.garrefen.userwidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userwidget.BR;
import com.garrefen.userwidget.R;

public class PopupTwoButtonHorizontalBindingImpl extends PopupTwoButtonHorizontalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // clRoot is located by id rather than by binding tag and lands in slot 6 of the seven-slot
        // bindings array; slots 0 to 5 are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.clRoot, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopupTwoButtonHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one more than the highest index the private constructor reads, and
        // mapBindings fills an array of that size from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupTwoButtonHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.ivBanner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBody.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, because it schedules a pass that
        // writes to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending single-variable bits, and nothing
                // is lost because 0x40 is part of every mask executeBindings tests.
                mDirtyFlags = 0x40L;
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
        // Returns true only for the six known ids. A wrong-typed value for a known id throws
        // ClassCastException at the cast, and an unknown id leaves all state alone and returns
        // false.
        boolean variableSet = true;
        if (BR.hasBanner == variableId) {
            setHasBanner((java.lang.Boolean) variable);
        }
        else if (BR.negativeLabel == variableId) {
            setNegativeLabel((java.lang.String) variable);
        }
        else if (BR.body == variableId) {
            setBody((java.lang.String) variable);
        }
        else if (BR.positiveLabel == variableId) {
            setPositiveLabel((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.bodySpan == variableId) {
            setBodySpan((android.text.Spanned) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasBanner(@Nullable java.lang.Boolean HasBanner) {
        this.mHasBanner = HasBanner;
        synchronized(this) {
            // Every setter keeps this order: store the value, mark its bit under the lock, notify
            // listeners, then request a rebind; the view itself is not touched until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasBanner);
        super.requestRebind();
    }
    public void setNegativeLabel(@Nullable java.lang.String NegativeLabel) {
        this.mNegativeLabel = NegativeLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.negativeLabel);
        super.requestRebind();
    }
    public void setBody(@Nullable java.lang.String Body) {
        this.mBody = Body;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.body);
        super.requestRebind();
    }
    public void setPositiveLabel(@Nullable java.lang.String PositiveLabel) {
        this.mPositiveLabel = PositiveLabel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.positiveLabel);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setBodySpan(@Nullable android.text.Spanned BodySpan) {
        this.mBodySpan = BodySpan;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bodySpan);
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
            // Reading and clearing in one locked step means a setter that runs after this snapshot
            // keeps its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // hasBanner
        java.lang.Boolean hasBanner = mHasBanner;
        // negativeLabel
        java.lang.String negativeLabel = mNegativeLabel;
        // body
        java.lang.String body = mBody;
        // positiveLabel
        java.lang.String positiveLabel = mPositiveLabel;
        // title
        java.lang.String title = mTitle;
        // bodySpan
        android.text.Spanned bodySpan = mBodySpan;
        boolean bodyNullOrEmpty = false;
        // Mask 0x41 is hasBanner plus invalidateAll. bodyNullOrEmpty takes the value of hasBanner,
        // stays false when hasBanner is null, and sets the banner image's visibility.
        long dirtyFlagsForView4 = (dirtyFlags & 0x41L);
        if (dirtyFlagsForView4 != 0) {

                        if (hasBanner != null) {
                            // read hasBanner
                            bodyNullOrEmpty = hasBanner;
                        }
        }
        // tvBody depends on body (0x4) and bodySpan (0x20), so either change or a full invalidate
        // makes 0x64 nonzero, and both values go to the setText adapter together. For example,
        // after setBody alone the flags are 0x04, only this mask matches, and only tvBody is
        // rewritten.
        long dirtyFlagsForTvBody = (dirtyFlags & 0x64L);
        long dirtyFlagsForView5 = (dirtyFlags & 0x48L);
        long dirtyFlagsForView6 = (dirtyFlags & 0x50L);
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNegative, negativeLabel);
        }
        if (dirtyFlagsForView5 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPositive, positiveLabel);
        }
        if (dirtyFlagsForView4 != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.ivBanner, bodyNullOrEmpty);
        }
        if (dirtyFlagsForTvBody != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setText(this.tvBody, body, bodySpan);
        }
        if (dirtyFlagsForView6 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasBanner
        flag 1 (0x2L): negativeLabel
        flag 2 (0x4L): body
        flag 3 (0x8L): positiveLabel
        flag 4 (0x10L): title
        flag 5 (0x20L): bodySpan
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
