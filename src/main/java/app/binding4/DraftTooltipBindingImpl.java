/*
 * Binds a tooltip layout to two variables, expanded and fragment, and handles a click on the close
 * image. The dirty bits are 0x1 for expanded, 0x2 for fragment and 0x4 for a full invalidation.
 * executeBindings sets the visibility of layoutContainer from expanded, and it sets the click
 * listener only on a full pass. Clicks go through a generated OnClickListener to
 * _internalCallbackOnClick, which reads the fragment at the moment of the click.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.BR;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.generated.callback.OnClickListener;

public class DraftTooltipBindingImpl extends DraftTooltipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The four ID-only views take slots 2 to 5, and slots 0 and
        // 1 hold the views that have bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctDraftTooltip, 2);
        sViewsWithIds.put(R.id.imvArrowUp, 3);
        sViewsWithIds.put(R.id.tvTooltipTitle, 4);
        sViewsWithIds.put(R.id.tvTooltipSubTitle, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DraftTooltipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DraftTooltipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.layoutContainer.setTag(null);
        this.imgClose.setTag(null);
        setRootTag(root);
        // A single callback with source id 1 is created once and reused on every pass.
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fragmentExpanded = this.mExpanded;
        // Mask 0x5 covers expanded and full invalidation. After only setFragment the flags are
        // 0x2, and since 0x2 & 0x5 is 0, visibility is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.layoutContainer, fragmentExpanded);
        }
        // The listener never changes, so it is set only on a full pass. A later setFragment needs
        // no rebind here, because the click reads mFragment when it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imgClose.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback1 is the only source. With no fragment set, the
        // click does nothing.
        com.garrefen.userprebooking.delivery.EstimateFeeFragment fragment = mFragment;


        boolean fragmentNull = (fragment) != (null);
        if (fragmentNull) {
            fragment.hideLoading();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setExpanded(boolean ExpandedValue) {
        // The value is stored before the dirty bit is set, so the next executeBindings reads it.
        this.mExpanded = ExpandedValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.garrefen.userprebooking.delivery.EstimateFeeFragment FragmentValue) {
        this.mFragment = FragmentValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.expanded == variableId) {
            // The variable must be a non-null Boolean, since it is unboxed for
            // setExpanded(boolean); null throws NullPointerException.
            setExpanded((java.lang.Boolean) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrefen.userprebooking.delivery.EstimateFeeFragment) variable);
        }
        else {
            // Unknown ids return false, so the caller can see the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }
}
