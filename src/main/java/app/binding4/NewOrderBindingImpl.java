/*
 * Concrete data binding for a new-order screen whose only bound content is an included
 * route_info_layout_v2 binding. mapBindings fills a 12-slot array from the static tables, and the
 * constructor hands those views to the base class. The dirty-flag methods forward invalidation,
 * pending checks, the lifecycle owner and execution to the included binding. A whole-object change
 * in that binding sets local bit 0x1, so the next execution rebinds it.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.garrefen.userprebooking.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.garrefen.userprebooking.BR;

public class NewOrderBindingImpl extends NewOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 hosts the include, and the included layout's binding lands in slot 2 of the array
        // built in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"route_info_layout_v2"}, new int[]{2}, new int[]{R.layout.route_info_layout_v2});
        // Maps view ids to slots 3 to 11. Slots 0 and 1 are filled by mapBindings from binding
        // tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.collapseToolbar, 4);
        sViewsWithIds.put(R.id.mapParentLayout, 5);
        sViewsWithIds.put(R.id.mapContainer, 6);
        sViewsWithIds.put(R.id.myLocationBtn, 7);
        sViewsWithIds.put(R.id.errorLayout, 8);
        sViewsWithIds.put(R.id.errorFeeTxt, 9);
        sViewsWithIds.put(R.id.retryFeeBtn, 10);
        sViewsWithIds.put(R.id.tvPriceAlertTool, 11);
    }

    private long mDirtyFlags = -1L;

    private NewOrderBindingImpl(DataBindingComponent com, View root, Object[] bindings) {
        // A local field count of 1 makes the included route info binding observable field 0, the
        // id onFieldChange switches on.
        super(com, root, 1, (FloatingActionButton) bindings[3], (FrameLayout) bindings[0], (CollapsingToolbarLayout) bindings[4], (AppCompatTextView) bindings[9], (LinearLayout) bindings[8], (FragmentContainerView) bindings[6], (FrameLayout) bindings[5], (FloatingActionButton) bindings[7], (LinearLayout) bindings[1], (AppCompatTextView) bindings[10], (BottomBarBinding) bindings[2], (AppCompatTextView) bindings[11]);

        this.cdlNewOrder.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.routeInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 the route-info bit; any non-zero value counts
            // as pending.
            mDirtyFlags = 2;
        }
        this.routeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because this binding's executeBindings
        // is what runs it.
        if (this.routeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRouteInfoLayout((BottomBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRouteInfoLayout(BottomBarBinding RouteInfoLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a single-field change returns false
        // and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.routeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before delegating, so a change raised while the included binding
            // executes leaves bits set for another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(routeInfo);
    }

    public NewOrderBindingImpl(DataBindingComponent com, View root) {
        this(com, root, ViewDataBinding.mapBindings(com, root, 12, sIncludes, sViewsWithIds));
    }
}
