/*
 * Concrete binding for the verify-code layout that also drives the included benefit layout's
 * binding. The constructor resolves ten slots, links the included binding as a child and starts a
 * full rebind. Invalidation, pending checks, the lifecycle owner and rebinding each pass through
 * to layoutBenefit, while the child's change callbacks come back through onFieldChange and mark
 * this binding dirty. With no expressions of its own, executeBindings only clears the flags and
 * rebinds the child.
 */
package app.userprofile.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.garrefen.userprofile.BR;
import com.garrefen.userprofile.R;

public class ActivityAskingVerifyCodBindingImpl extends ActivityAskingVerifyCodBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // IncludedLayouts is sized to the same 10 slots as mapBindings. setIncludes says the view in
    // slot 1 contains an include named layout_benefit whose binding goes in slot 2, which is why
    // bindings[2] is cast to LayoutBenefitBinding.
    sIncludes = new IncludedLayouts(10);
    sIncludes.setIncludes(1, new String[] {"layout_benefit"}, new int[] {2}, new int[] {com.garrefen.userwidget.R.layout.layout_benefit});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mHeaderImg, 3);
    sViewsWithIds.put(R.id.mTitleTxt, 4);
    sViewsWithIds.put(R.id.subTitleTxt, 5);
    sViewsWithIds.put(R.id.closeBtn, 6);
    sViewsWithIds.put(R.id.bottomLayout, 7);
    sViewsWithIds.put(R.id.cancelBtn, 8);
    sViewsWithIds.put(R.id.verifyBtn, 9);
  }
  /**
   * Slots 0 and 1 have no id entry and are found through their binding tags; slot 1 is the parent
   * of the include.
   */
  private final android.widget.RelativeLayout mboundView0;
  private final android.widget.LinearLayout mboundView1;

  public ActivityAskingVerifyCodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityAskingVerifyCodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves one observed slot, local id 0, for the included binding.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (com.garrefen.userwidget.databinding.LayoutBenefitBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Registers layoutBenefit as a child so its change notifications reach onFieldChange with
    // local id 0.
    setContainedBinding(this.layoutBenefit);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation; the child is invalidated too so both rebind in the next
        // pass.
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
    // Pending work in the child counts as pending here, even when this binding's own flags are
    // clear.
    if (layoutBenefit.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner so anything it observes follows the same lifecycle.
    layoutBenefit.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0 is registered; any other id falls through and returns false.
    switch (localFieldId) {
        case 0 :
            return onLayoutBenefitChanged((com.garrefen.userwidget.databinding.LayoutBenefitBinding) object, fieldId);
    }
    return false;
  }
  private boolean onLayoutBenefitChanged(com.garrefen.userwidget.databinding.LayoutBenefitBinding LayoutBenefit, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change, BR._all, sets bit 0x1 and returns true, which asks for a
      // rebind; every other field id returns false and leaves the flags unchanged.
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
      // Runs the child's pending bindings inside this pass, after this binding's own flags are
      // cleared.
      executeBindingsOn(layoutBenefit);
  }
  // dirty flag: 0x1L marks a change in layoutBenefit, 0x2L a full invalidation
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
