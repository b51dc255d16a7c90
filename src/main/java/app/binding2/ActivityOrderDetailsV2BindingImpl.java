/*
 * Binds the order-details screen to its inflated views, with no bound variables. A static id table
 * and one include entry describe a 24-slot array, which mapBindings fills from the view tree. The
 * constructor casts each slot into a superclass field and registers the included header as a child
 * binding. One dirty-flag long, guarded by this, is set by invalidateAll and onFieldChange and
 * cleared by executeBindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also reach the included header, so the two rebind together.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.BR;
import com.garrefen.userpostbooking.R;

public class ActivityOrderDetailsV2BindingImpl extends ActivityOrderDetailsV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Sized to the 24 binding slots. The entry says the view at slot 1 holds the include, and
        // the layout_order_details_header binding is stored at slot 2.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        includes.setIncludes(1
            , new String[] {"layout_order_details_header"}
            , new int[] {2}
            , new int[] {R.layout.layout_order_details_header});
        // Each id maps to its slot in the bindings array. Slots 0 to 2 are absent because the
        // root, the include's parent and the included header binding are filled another way.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.slidingPanel, 3);
        viewsWithIds.put(R.id.map_container, 4);
        viewsWithIds.put(R.id.btnShareBookForOther, 5);
        viewsWithIds.put(R.id.tvOtherUserName, 6);
        viewsWithIds.put(R.id.safetyBtn, 7);
        viewsWithIds.put(R.id.mDriverSurveyV, 8);
        viewsWithIds.put(R.id.mDriverSurveyTxt, 9);
        viewsWithIds.put(R.id.skip_btn, 10);
        viewsWithIds.put(R.id.no_btn, 11);
        viewsWithIds.put(R.id.yes_btn, 12);
        viewsWithIds.put(R.id.imvOrderConfirming, 13);
        viewsWithIds.put(R.id.suggest_service_view, 14);
        viewsWithIds.put(R.id.icCloseSuggestService, 15);
        viewsWithIds.put(R.id.detailList, 16);
        viewsWithIds.put(R.id.findingAnimation, 17);
        viewsWithIds.put(R.id.closeBtn, 18);
        viewsWithIds.put(R.id.actionBarBtn, 19);
        viewsWithIds.put(R.id.toolbar, 20);
        viewsWithIds.put(R.id.tvToolbarTitle, 21);
        viewsWithIds.put(R.id.noticeLayout, 22);
        viewsWithIds.put(R.id.noticeText, 23);
    }

    /**
     * mapBindings walks root once and returns the 24 slots, which the private constructor then
     * casts into typed fields.
     */
    public ActivityOrderDetailsV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }
    private ActivityOrderDetailsV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; that single field, index 0, is the
        // included header handled in onFieldChange. Each cast must match the real view type at its
        // slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (OrderDetailsHeaderBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags on these two views after mapBindings has used the tree.
        this.bottomLayout.setTag(null);
        this.mapContainer.setTag(null);
        // Marks the header as a child of this binding.
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        // Sets the full-pass flag so the first frame runs executeBindings even before anything
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass. 0x1 is set only when the header reports a BR.header
                // change.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so it is fully rebound in the same pass.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock and the header is asked outside it, so the result is
        // true when either one has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout has no variables here. Every id is reported as accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onHeaderBindingChanged((OrderDetailsHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the framework request a rebind. Any other header property id returns
     * false and is ignored.
     */
    private boolean onHeaderBindingChanged(OrderDetailsHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == BR.header) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
