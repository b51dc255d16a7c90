/*
 * Concrete binding for a profile form that switches its icon, divider background, description and
 * visible sub-form on a UserType variable. Two included layouts sit in the content container, a
 * store-image form and an identity form, and each is also a local observed field. setUserType, or
 * setVariable with BR.userType, stores the value and raises flag 0x4. executeBindings later reads
 * that value once, picks the SME or corporation resources and shows one sub-form. Invalidation,
 * pending checks and lifecycle ownership are forwarded to both included bindings.
 */
package app.userprofile.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garrefen.userprofile.BR;
import com.garrefen.userprofile.R;

public class ProfileFormBinding extends LayoutUserTypeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Both layouts are included into the view at index 1, the content layout, and their
        // bindings land at indexes 5 and 6.
        INCLUDES.setIncludes(1
            , new String[] {"layout_sme_form", "layout_corporate_form"}
            , new int[] {5, 6}
            , new int[] {R.layout.layout_sme_form, R.layout.layout_corporate_form});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.lnToolbar, 7);
        VIEWS_WITH_IDS.put(R.id.ivClose, 8);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 9);
        VIEWS_WITH_IDS.put(R.id.tvSubTitle, 10);
        VIEWS_WITH_IDS.put(R.id.btnUpdate, 11);
    }
    // views
    private final android.widget.RelativeLayout mainLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 root, 1 content, 2 to 4 the description, divider and icon that
        // executeBindings updates, 5 and 6 the included forms, and 7 to 11 the id-table views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each included form, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (IdentityFormBinding) bindings[6]
                , (LayoutAddStoreImageBinding) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        // The icon, description and divider are absent from the id table, and their mapping tags
        // are cleared here once they are found.
        this.imvArrow.setTag(null);
        setContainedBinding(this.includedLayout);
        setContainedBinding(this.includedStoreImage);
        this.mainLayout = (android.widget.RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.descTxt.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x8, the full-rebind flag; because 0x8 lies inside the 0xc mask, the next
                // executeBindings refreshes every view even if no user type was ever set.
                mDirtyFlags = 0x8L;
        }
        includedStoreImage.invalidateAll();
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first; after that, pending work in either included
        // form also counts.
        if (includedStoreImage.hasPendingBindings()) {
            return true;
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedStoreImage.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.userType is accepted; any other id returns false, marking the variable as not
        // handled.
        if (BR.userType == variableId) {
            setUserType((com.garrefen.library.model.UserType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserType(com.garrefen.library.model.UserType UserType) {
        this.userType = UserType;
        synchronized(this) {
            // Flag 0x4 is recorded under the lock before the rebind request, so executeBindings
            // sees it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the store-image form and 1 is the identity form.
        switch (localFieldId) {
            case 0 :
                return onChangeSmeForm((LayoutAddStoreImageBinding) object, fieldId);
            case 1 :
                return onChangeCorporateForm((IdentityFormBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmeForm(LayoutAddStoreImageBinding SmeForm, int fieldId) {
        // Only a whole-object change sets the form's bit; field-level notifications return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCorporateForm(IdentityFormBinding CorporateForm, int fieldId) {
        // Same rule as the store-image form, but sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change made during binding sets
            // fresh bits and is picked up on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userTypeIsCorporation1 = false;
        java.lang.String userTypeLocaleName = null;
        android.graphics.drawable.Drawable userTypeIsSMEImvArrowAndroidDrawableIcCorporationLargeImvArrowAndroidDrawableIcSmesLarge = null;
        android.graphics.drawable.Drawable userTypeIsSMEDividerAndroidDrawableBgCorporationInfoDividerAndroidDrawableBgSmesInfo = null;
        boolean userTypeIsSME = false;
        com.garrefen.library.model.UserType userType = this.userType;

        // Mask 0xc covers userType (0x4) and full rebind (0x8); a change in only an included form
        // (0x1 or 0x2) skips every view update here but still runs the forms' bindings below.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null userType both booleans stay false and the name stays null, so the
                // corporation drawables are chosen, setVisible gets false for both forms, and the
                // description text is set to null.
                if (userType != null) {
                    // read userType.isCorporation()
                    userTypeIsCorporation1 = userType.isCorporation();
                    // read userType.localeName
                    userTypeLocaleName = userType.getLocaleName();
                    // read userType.isSME()
                    userTypeIsSME = userType.isSME();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(userTypeIsSME) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // read userType.isSME() ? @drawable/ic_smes_large : @drawable/ic_corporation_large
                userTypeIsSMEImvArrowAndroidDrawableIcCorporationLargeImvArrowAndroidDrawableIcSmesLarge = androidx.appcompat.content.res.AppCompatResources.getDrawable(imvArrow.getContext(), userTypeIsSME ? R.drawable.ic_smes_large : R.drawable.ic_corporation_large);
                // read userType.isSME() ? @drawable/bg_smes_info : @drawable/bg_corporation_info
                userTypeIsSMEDividerAndroidDrawableBgCorporationInfoDividerAndroidDrawableBgSmesInfo = androidx.appcompat.content.res.AppCompatResources.getDrawable(divider.getContext(), userTypeIsSME ? R.drawable.bg_smes_info : R.drawable.bg_corporation_info);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: an SME user type gives isSME true, so the SME icon and info background are
            // applied, the store-image form gets true, and the identity form follows
            // isCorporation.
            com.garrefen.userwidget.BindingAdapterKt.setImageDrawable(this.imvArrow, userTypeIsSMEImvArrowAndroidDrawableIcCorporationLargeImvArrowAndroidDrawableIcSmesLarge);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.includedLayout.getRoot(), userTypeIsCorporation1);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.includedStoreImage.getRoot(), userTypeIsSME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTxt, userTypeLocaleName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, userTypeIsSMEDividerAndroidDrawableBgCorporationInfoDividerAndroidDrawableBgSmesInfo);
        }
        // Both included forms are executed on every pass, whichever flags were set.
        executeBindingsOn(includedStoreImage);
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smeForm
        flag 1 (0x2L): corporateForm
        flag 2 (0x4L): userType
        flag 3 (0x8L): null
    flag mapping end*/
}
