/*
 * Keeps the one-button popup in step with its four values. Each setter stores its value, sets its
 * own bit in a dirty mask and schedules a rebind. executeBindings later takes and clears the mask
 * under a lock and updates only the views whose inputs changed. Bit 0x10 means a full refresh;
 * invalidateAll sets it, and the constructor calls invalidateAll, so the first pass writes every
 * view.
 */
package com.garrefen.userwidget.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.BR;
import com.garrefen.userwidget.BindingAdapterKt;
import com.garrefen.userwidget.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PopupOneButtonBindingImpl extends PopupOneButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btnClose is located by ID. Slots 1 to 3 are bound views that mapBindings finds by
        // their tags, and slot 0 is the root, which gives 5 slots.
        sViewsWithIds.put(R.id.btnClose, 4);
    }
    private final FrameLayout mboundView0;

    public PopupOneButtonBindingImpl(DataBindingComponent bindingComponent,
                                     View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private PopupOneButtonBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Slots map to parameters as 3 btnAction, 4 btnClose, 2 tvBody and 1 tvTitle, in the
        // parent's parameter order.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        // The tags of the bound views are cleared once mapping has used them.
        this.btnAction.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBody.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed, but 0x10 appears in every test in
                // executeBindings, so every view is rewritten.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for unknown ids so the caller can tell the variable does not belong to
        // this layout. A value of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.buttonLabel == variableId) {
            setButtonLabel((String) variable);
        }
        else if (BR.bodySpan == variableId) {
            setBodySpan((SpannableString) variable);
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
    public void setTitle(String title) {
        // The field is written outside the lock; only the flag update is guarded.
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the title change, then schedules the pass that applies
        // it.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setButtonLabel(String buttonLabel) {
        this.mButtonLabel = buttonLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonLabel);
        super.requestRebind();
    }

    @Override
    public void setBodySpan(SpannableString bodySpan) {
        this.mBodySpan = bodySpan;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bodySpan);
        super.requestRebind();
    }

    @Override
    public void setBody(String body) {
        this.mBody = body;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.body);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A setter called during the view
        // updates therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the lock is released, so a concurrent setter may store a newer
        // value whose bit is already set again for the next pass.
        java.lang.String title = mTitle;
        java.lang.String buttonLabel = mButtonLabel;
        android.text.SpannableString bodySpan = mBodySpan;
        java.lang.String body = mBody;
        // 0x12 is the buttonLabel bit 0x2 plus the full-refresh bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.btnAction, buttonLabel);
        }
        // 0x1c is 0x4 bodySpan plus 0x8 body plus 0x10, so a change to either body value passes
        // both to setContent. For example, setBody alone sets 0x8, and 0x8 & 0x1c is nonzero.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapterKt.setContent(this.tvBody, body, bodySpan);
        }
        // 0x11 is the title bit 0x1 plus the full-refresh bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): buttonLabel
        flag 2 (0x4L): bodySpan
        flag 3 (0x8L): body
        flag 4 (0x10L): null
    flag mapping end*/
}
