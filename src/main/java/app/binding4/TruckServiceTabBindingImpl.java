/*
 * Binds nine views in three groups (start, middle, end) plus the root to four variables: a
 * TruckHomeFragment for clicks, two Integers for selectedPrice and selectedCount, and a boolean
 * showBadge. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, then sets visibility: the start
 * group from the count, the end group from the price and the root from all three. On a full rebind
 * it also attaches the nine click listeners. Clicks come back through _internalCallbackOnClick,
 * which maps each source id to a service name passed to the fragment.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;
import com.garrefen.userwidget.BindingAdapterKt;

import com.garrefen.userprebooking.BR;
import com.garrefen.userwidget.generated.callback.OnClickListener;

public class TruckServiceTabBindingImpl extends TruckServiceTabBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only four views are found by id, into slots 10 to 13. mapBindings fills slots 0 to 9
        // from the layout's tagged views, the ten whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTruckServiceTab, 10);
        sViewsWithIds.put(R.id.vBg, 11);
        sViewsWithIds.put(R.id.bgTab, 12);
        sViewsWithIds.put(R.id.discountBadge, 13);
    }
    // listeners
    private final android.view.View.OnClickListener truckClickListener4;
    /**
     * Go by the id passed in the constructor, not the digit in the field name:
     * truckClickListener2, for example, carries id 1.
     */
    private final android.view.View.OnClickListener truckClickListener2;
    private final android.view.View.OnClickListener truckClickListener3;
    private final android.view.View.OnClickListener truckClickListener5;
    private final android.view.View.OnClickListener truckClickListener6;
    private final android.view.View.OnClickListener truckClickListener9;
    private final android.view.View.OnClickListener truckClickListener1;
    private final android.view.View.OnClickListener truckClickListener8;
    private final android.view.View.OnClickListener truckClickListener7;

    public TruckServiceTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the ten tagged views plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TruckServiceTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garrefen.library.widget_v1.AhaBadge) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that mapBindings used to place these ten views; setRootTag then links
        // the root view to this binding.
        this.frameStart.setTag(null);
        this.frameMid.setTag(null);
        this.frameEnd.setTag(null);
        this.rootLayout.setTag(null);
        this.imvLeft.setTag(null);
        this.imvCenter.setTag(null);
        this.imvRight.setTag(null);
        this.tvLeft.setTag(null);
        this.tvCenter.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // listeners
        this.truckClickListener4 = new OnClickListener(this, 7);
        // The ids group by column: 7, 8 and 9 go to frameStart, imvLeft and tvLeft; 1, 2 and 3 to
        // frameMid, imvCenter and tvCenter; 4, 5 and 6 to frameEnd, imvRight and tvRight (see the
        // setOnClickListener calls).
        this.truckClickListener2 = new OnClickListener(this, 1);
        this.truckClickListener3 = new OnClickListener(this, 9);
        this.truckClickListener5 = new OnClickListener(this, 5);
        this.truckClickListener6 = new OnClickListener(this, 6);
        this.truckClickListener9 = new OnClickListener(this, 4);
        this.truckClickListener1 = new OnClickListener(this, 3);
        this.truckClickListener8 = new OnClickListener(this, 8);
        this.truckClickListener7 = new OnClickListener(this, 2);
        // Runs last, so the first rebind sees the listeners already created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every view mask in executeBindings (0x1e, 0x14, 0x12,
                // 0x10) contains, so the next rebind updates all views and attaches the listeners.
                // The constructor's call replaces the all-ones starting value.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setTruckHome, which no view step reads.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id, and an id not listed returns false. A value of the wrong type
        // throws ClassCastException, and a null passed for showBadge throws NullPointerException
        // when unboxed.
        if (BR.truckHome == variableId) {
            setTruckHome((TruckHomeFragment) variable);
        }
        else if (BR.selectedPrice == variableId) {
            setSelectedPrice((Integer) variable);
        }
        else if (BR.selectedCount == variableId) {
            setSelectedCount((Integer) variable);
        }
        else if (BR.showBadge == variableId) {
            setShowBadge((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTruckHome(TruckHomeFragment TruckHome) {
        // The fragment is read only when a click arrives, so its bit 0x1 triggers no view update.
        this.mFragment = TruckHome;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.truckHome);
        super.requestRebind();
    }
    public void setSelectedPrice(Integer SelectedPrice) {
        // The price is kept in mCollapsedHeight under bit 0x2, and executeBindings reads it from
        // there.
        this.mCollapsedHeight = SelectedPrice;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedPrice);
        super.requestRebind();
    }
    public void setSelectedCount(Integer SelectedCount) {
        // The count is kept in mExpandedHeight under bit 0x4.
        this.mExpandedHeight = SelectedCount;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedCount);
        super.requestRebind();
    }
    public void setShowBadge(boolean ShowBadge) {
        // The badge flag is kept in mExpanded under bit 0x8.
        this.mExpanded = ShowBadge;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showBadge);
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
            // Snapshots the bits and clears them under the lock, so bits a setter sets while this
            // runs stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer selectedPrice = this.mCollapsedHeight;
        Integer selectedCount = this.mExpandedHeight;
        boolean showBadge = this.mExpanded;
        boolean rootLayoutVisible = false;
        boolean selectedPriceNotZero;
        // 0x1e covers the price, count, badge and full-rebind bits, so bit 0x1 alone skips every
        // derived value. safeUnbox turns a null Integer into 0, so a null price counts as zero; a
        // non-zero price sets 0x100 and a zero price sets 0x80.
        if ((dirtyFlags & 0x1eL) != 0) {
            selectedPriceNotZero = androidx.databinding.ViewDataBinding.safeUnbox(selectedPrice) != 0;
            if(selectedPriceNotZero) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        else {
            selectedPriceNotZero = false;
        }
        boolean selectedCountNotZero = false;
        // The start group needs the count whenever the count changes or on a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            selectedCountNotZero = androidx.databinding.ViewDataBinding.safeUnbox(selectedCount) != 0;
        }
        // the count is also needed when the price is zero
        if ((dirtyFlags & 0x80L) != 0) {
            // With a non-zero price and no count bit, the count stays false here, which is
            // harmless because anySelected is already true.
            selectedCountNotZero = androidx.databinding.ViewDataBinding.safeUnbox(selectedCount) != 0;
        }
        boolean anySelected = false;
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x40 marks that at least one of the price or count is non-zero; 0x20 marks both
            // zero.
            anySelected = selectedPriceNotZero || selectedCountNotZero;
            if(anySelected) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        boolean showBadgeOff = false;
        if ((dirtyFlags & 0x40L) != 0) {
            // Computed only when something is selected; otherwise it stays false.
            showBadgeOff = !showBadge;
        }
        // the root is shown while a price or count is set and the badge flag is off
        if ((dirtyFlags & 0x1eL) != 0 && anySelected) {
            rootLayoutVisible = showBadgeOff;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The start group follows the count, each view passing the flag to
            // BindingAdapterKt.setVisible.
            BindingAdapterKt.setVisible(this.frameStart, selectedCountNotZero);
            BindingAdapterKt.setVisible(this.imvLeft, selectedCountNotZero);
            BindingAdapterKt.setVisible(this.tvLeft, selectedCountNotZero);
        }
        if ((dirtyFlags & 0x10)  != 0) {
            // Listeners are attached only on a full rebind (0x10), since they never change.
            this.frameStart.setOnClickListener(this.truckClickListener4);
            this.frameMid.setOnClickListener(this.truckClickListener2);
            this.frameEnd.setOnClickListener(this.truckClickListener9);
            this.imvLeft.setOnClickListener(this.truckClickListener8);
            this.imvCenter.setOnClickListener(this.truckClickListener7);
            this.imvRight.setOnClickListener(this.truckClickListener5);
            this.tvLeft.setOnClickListener(this.truckClickListener3);
            this.tvCenter.setOnClickListener(this.truckClickListener1);
            this.tvRight.setOnClickListener(this.truckClickListener6);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The end group follows the price, using the value from the 0x1e block above, since
            // 0x12 lies within that mask.
            BindingAdapterKt.setVisible(this.frameEnd, selectedPriceNotZero);
            BindingAdapterKt.setVisible(this.imvRight, selectedPriceNotZero);
            BindingAdapterKt.setVisible(this.tvRight, selectedPriceNotZero);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Example after invalidateAll with price 0, count 3 and showBadge false: 0x80 is set,
            // the count is non-zero, and anySelected is true, so the root is shown. With showBadge
            // true, or with both values 0, it is hidden.
            BindingAdapterKt.setVisible(this.rootLayout, rootLayoutVisible);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        TruckHomeFragment fragment = this.mFragment;



        // Reads the fragment once per click, and a null fragment makes every case do nothing.
        // Start views (ids 7, 8, 9) pass "SAME DAY", middle views (1, 2, 3) pass "EXPRESS" and end
        // views (4, 5, 6) pass "CORPORATE"; any other id matches no case.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {





                    fragment.showVehicleList("EXPRESS");
                }
                break;
            }
            case 7: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {





                    fragment.showVehicleList("SAME DAY");
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {





                    fragment.showVehicleList("EXPRESS");
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {





                    fragment.showVehicleList("CORPORATE");
                }
                break;
            }
            case 8: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {





                    fragment.showVehicleList("SAME DAY");
                }
                break;
            }
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {





                    fragment.showVehicleList("CORPORATE");
                }
                break;
            }
            case 9: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {





                    fragment.showVehicleList("SAME DAY");
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {





                    fragment.showVehicleList("CORPORATE");
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {





                    fragment.showVehicleList("EXPRESS");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
