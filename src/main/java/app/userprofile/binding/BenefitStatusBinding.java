/*
 * Concrete binding for a verification status screen that nests an included benefit layout inside
 * its content container. The constructor maps twelve views, hands nine named views plus the nested
 * binding to VerifyStatusBinding, and links the nested binding as a contained child. Invalidation,
 * pending checks, lifecycle ownership and execution are all forwarded to that child, so it rebinds
 * together with this binding. No variables are bound here, and only a whole-object change of the
 * child marks this binding dirty.
 */
package app.userprofile.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garrefen.userprofile.BR;
import com.garrefen.userprofile.R;
import com.garrefen.userwidget.databinding.LayoutBenefitBinding;

public class BenefitStatusBinding extends VerifyStatusBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Includes the benefit layout inside the view at index 1, the content layout, and stores
        // its binding at index 2.
        INCLUDES.setIncludes(1
            , new String[] {"layout_benefit"}
            , new int[] {2}
            , new int[] {com.garrefen.userwidget.R.layout.layout_benefit});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.vTopBg, 3);
        VIEWS_WITH_IDS.put(R.id.imvStatus, 4);
        VIEWS_WITH_IDS.put(R.id.tvStatus, 5);
        VIEWS_WITH_IDS.put(R.id.tvSubStatus, 6);
        VIEWS_WITH_IDS.put(R.id.clUserType, 7);
        VIEWS_WITH_IDS.put(R.id.ivUserType, 8);
        VIEWS_WITH_IDS.put(R.id.tvUserType, 9);
        VIEWS_WITH_IDS.put(R.id.tvDescription, 10);
        VIEWS_WITH_IDS.put(R.id.btnClose, 11);
    }
    // views
    private final android.widget.RelativeLayout mainLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public BenefitStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Array of twelve slots: 0 is the root, 1 the content layout, 2 the included binding, and
        // 3 to 11 the views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    private BenefitStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.garrefen.userwidget.databinding.LayoutBenefitBinding) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.view.View) bindings[3]
        );
        // Links this binding to the included benefit binding as its container.
        setContainedBinding(this.layoutBenefit);
        this.mainLayout = (android.widget.RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the full-rebind flag, and then invalidates the child so both
                // sides rebind.
                mDirtyFlags = 0x2L;
        }
        layoutBenefit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included benefit binding has some.
        if (layoutBenefit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes the same lifecycle.
        layoutBenefit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBenefit((com.garrefen.userwidget.databinding.LayoutBenefitBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBenefit(LayoutBenefitBinding Benefit, int fieldId) {
        // Only a whole-object change of the included binding counts; any other field id returns
        // false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all flags without reading them, since no view here depends on a variable;
            // only the child's bindings are run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutBenefit);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Benefit
        flag 1 (0x2L): null
    flag mapping end*/
}
