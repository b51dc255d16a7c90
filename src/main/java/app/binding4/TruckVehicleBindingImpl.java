/*
 * Fills a vehicle row from two variables, a selected flag and a service provider, using a bit mask
 * of pending changes. Each setter stores its value, sets its bit under a lock and requests a
 * rebind. executeBindings later snapshots and clears the mask, reads the inputs whose bits are
 * set, and pushes them to the views. The flag sets the logo's alpha; the provider and its vehicle
 * info supply the logo image and three texts. The constructor maps the views, clears their tags
 * and sets the full-refresh bit so the first pass binds every view.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrefen.userprebooking.BR;

public class TruckVehicleBindingImpl extends TruckVehicleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Only ivVehicleInfo is located by resource ID, at slot 5 of the bindings array; the other
        // slots are filled from the views' binding tags.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivVehicleInfo, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TruckVehicleBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings returns an array of six views, one per index used below, where index 0 is
        // the root ConstraintLayout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewIds));
    }
    private TruckVehicleBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Clearing the tags removes the binding markers that mapBindings read.
        this.ivLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvPlate.setTag(null);
        this.tvCapacity.setTag(null);
        // setRootTag marks the root so this binding can be retrieved from its view.
        setRootTag(view);
        // Replaces the all-ones initial mask with the single full-refresh bit 0x4.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 makes both the 0x5 and 0x6 tests in executeBindings pass, so every view
                // is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable ID changes nothing and the method returns false.
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.serviceProvider == variableId) {
            setServiceProvider((com.garrefen.library.model.ServiceProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x1 marks the selected flag, which feeds only the logo alpha.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setServiceProvider(@Nullable com.garrefen.library.model.ServiceProvider ServiceProvider) {
        this.mServiceProvider = ServiceProvider;
        synchronized(this) {
            // Bit 0x2 marks the provider, which feeds the logo image and the three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.serviceProvider);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is no field
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setter called during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.mSelected;
        float ivLogoAndroidAlphaSelected = 0.0f;
        com.garrefen.library.model.ServiceProvider serviceProvider = this.mServiceProvider;
        java.lang.String serviceProviderVehicleInfoImageUrl = null;
        com.garrefen.library.model.service.VehicleInfo serviceProviderVehicleInfo = null;
        java.lang.String serviceProviderVehicleInfoShortDescription = null;
        java.lang.String serviceProviderVehicleInfoShortIntro = null;
        java.lang.String serviceProviderNameBaseOnLocale = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // read ViewDataBinding.safeUnbox(selected)
                boolean safeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x5L) != 0) {
                if (safeUnboxSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read selected ? 0.5f : 1.0f
                ivLogoAndroidAlphaSelected = safeUnboxSelected ? 0.5f : 1.0f;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Each level is null-checked, so a null provider, or one without vehicle info,
                // leaves the matching strings null. Those nulls are still passed to the views
                // below.
                if (serviceProvider != null) {
                    // read serviceProvider.getVehicleInfo()
                    serviceProviderVehicleInfo = serviceProvider.getVehicleInfo();
                    // read serviceProvider?.nameBaseOnLocale
                    serviceProviderNameBaseOnLocale = serviceProvider.getNameBaseOnLocale();
                }


                if (serviceProviderVehicleInfo != null) {
                    // read serviceProvider.getVehicleInfo().getImageUrl()
                    serviceProviderVehicleInfoImageUrl = serviceProviderVehicleInfo.getImageUrl();
                    // read serviceProvider.getVehicleInfo().getShortIntro()
                    serviceProviderVehicleInfoShortIntro = serviceProviderVehicleInfo.getShortIntro();
                    // read serviceProvider.getVehicleInfo().getShortDescription()
                    serviceProviderVehicleInfoShortDescription = serviceProviderVehicleInfo.getShortDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // View.setAlpha exists only from API 11, so older builds skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.ivLogo.setAlpha(ivLogoAndroidAlphaSelected);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All four provider-driven views are updated together whenever bit 0x2 or 0x4 is set,
            // even if only one value changed.
            com.garrefen.userwidget.BindingAdapterKt.loadImageUrl(this.ivLogo, serviceProviderVehicleInfoImageUrl, null, null);
            com.garrefen.userwidget.BindingAdapterKt.setTextOrGone(this.tvName, serviceProviderVehicleInfoShortDescription);
            TextViewBindingAdapter.setText(this.tvPlate, serviceProviderNameBaseOnLocale);
            com.garrefen.userwidget.BindingAdapterKt.setTextOrGone(this.tvCapacity, serviceProviderVehicleInfoShortIntro);
        }
    }
}
