/*
 * Data binding for one service provider row. It shows the vehicle image, a formatted ban-hour
 * text, the short description, the short intro and the locale-based name. The enabled value
 * switches the row background between two drawables, and the selected value toggles iconSecondary
 * and labelFirst. The three setters each set a dirty bit and request a rebind; executeBindings
 * then recomputes only the views whose inputs changed. No fields are observed, so onFieldChange
 * always reports no change.
 */
package app.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrefen.library.model.ServiceProvider;
import com.garrefen.library.model.service.VehicleInfo;
import com.garrefen.userprebooking.R;

import com.garrefen.userprebooking.BR;

public class ItemTruckServiceProviderBindingImpl extends ItemTruckServiceProviderBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 selected, 2 serviceProvider, 4 enabled, 8 full refresh set by invalidateAll. It
     * starts at -1 until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    static {
        // Only ivServiceInfoIcon needs an id mapping, into slot 7; this layout has no includes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivServiceInfoIcon, 7);
    }

    public ItemTruckServiceProviderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ItemTruckServiceProviderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of locally observed fields, matching onFieldChange, which handles
        // none.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);
        iconSecondary.setTag(null);
        iconTertiary.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        labelFirst.setTag(null);
        labelSecond.setTag(null);
        labelThird.setTag(null);
        labelFourth.setTag(null);
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. selected and enabled accept null, which executeBindings treats
        // as false.
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.serviceProvider == variableId) {
            setServiceProvider((ServiceProvider) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(Boolean highlighted) {
        this.enabled = highlighted;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setServiceProvider(ServiceProvider provider) {
        this.serviceProvider = provider;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.serviceProvider);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.selected);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setter that runs during this pass
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Boolean selected = this.selected;
        ServiceProvider provider = this.serviceProvider;
        Boolean highlighted = this.enabled;
        String stDesc = null;
        boolean hasShortDescription = false;
        boolean emptyStDesc = false;
        Drawable bgNotSelect = null;
        String vInfoBanHour = null;
        String vInfoIconUrl = null;
        boolean safeUnbox = false;
        String vInfoPrice = null;
        VehicleInfo vInfo = null;
        boolean showShortDescription = false;
        String vInfoServiceName = null;
        // 0x9, 0xa and 0xc each pair one variable's bit with the full-refresh bit 8.
        if ((dirtyFlags & 0x9L) != 0) {
            safeUnbox = safeUnbox(selected);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null provider, vInfo and all texts stay null, and the ban-hour string is
            // still formatted with a null range.
            if(provider != null) {
                vInfo = provider.getVehicleInfo();
                vInfoBanHour = provider.getBanHourRange(" | ", "-");
                vInfoServiceName = provider.getNameBaseOnLocale();
            }
            if(vInfo != null) {
                stDesc = vInfo.getShortDescription();
                vInfoIconUrl = vInfo.getImageUrl();
                vInfoPrice = vInfo.getShortIntro();
            }
            vInfoBanHour = String.format(labelFirst.getResources().getString(R.string.vehicle_ban_hour_short_des), new Object[]{vInfoBanHour});
            // True unless the description is exactly the empty string, so null also gives true.
            // The 0x80 and 0x40 bits only record the branch in this local copy.
            emptyStDesc = !(stDesc != null ? stDesc.equals("") : false);
            if((dirtyFlags & 0xaL) != 0) {
                if(emptyStDesc) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            boolean isHighlighted = safeUnbox(highlighted);
            if((dirtyFlags & 0xcL) != 0) {
                if(isHighlighted) {
                    // The 0x20 and 0x10 bits only record the branch; the drawable choice below
                    // tests isHighlighted directly.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A null enabled unboxes to false and picks the not-selected background.
            if (isHighlighted) {
                bgNotSelect = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_item_vehicle_selected);
            } else {
                bgNotSelect = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_item_vehicle_not_select);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            hasShortDescription = stDesc != null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The description is shown only when it is non-null and non-empty. null gives false
            // through hasShortDescription, an empty string gives false through emptyStDesc, and
            // "abc" gives true.
            showShortDescription = emptyStDesc ? hasShortDescription : false;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // selected, not enabled, drives the visibility of iconSecondary and labelFirst.
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.iconSecondary, safeUnbox);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.labelFirst, safeUnbox);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // loadImageUrl gets null for both extra arguments. labelFirst's text is set here,
            // while its visibility comes from selected above, so the two update independently.
            com.garrefen.userwidget.BindingAdapterKt.loadImageUrl(this.iconTertiary, vInfoIconUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFirst, vInfoBanHour);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.labelSecond, showShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSecond, stDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThird, vInfoPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFourth, vInfoServiceName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The background is replaced only when enabled changed or on a full refresh.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, bgNotSelect);
        }
    }
}
