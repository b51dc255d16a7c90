/*
 * Data-binding implementation for one delivery service option row. Six setters (provider, enabled,
 * price, selected, title, eta) each store a value, set one dirty bit and request a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. Bit 0x40 marks a full refresh and is part of every mask tested, so invalidateAll
 * redraws everything. Derived colors, alpha and visibility are computed first, then written to the
 * views in a second pass. Setters and executeBindings read and write the dirty flags under the
 * object's own lock.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrefen.userprebooking.BR;
import com.garrefen.library.model.ServiceProvider;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.BindingAdapterKt;
import app.util.NumberFormatter;
import app.util2.DataUtilsKt;

public class ItemDeliveryServiceBindingImpl extends ItemDeliveryServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivServiceInfo is found by id rather than by tag, and mapBindings places it in slot 13.
        sViewsWithIds.put(R.id.ivServiceInfo, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * Creates the binding for the specified view hierarchy.
     * @param bindingComponent The bindingComponent associated with this binding.
     * @param root The root view of the view hierarchy to bind.
     */
    public ItemDeliveryServiceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // mapBindings walks the view tree and fills a 14-slot array (indexes 0 to 13), which the
        // private constructor casts into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemDeliveryServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // bindings[0] is the root; it is not passed to the superclass and is kept below as
        // rootLayout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (View) bindings[4], (FrameLayout) bindings[3],
              (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[8], (View) bindings[12],
              (LinearLayoutCompat) bindings[1], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7]);
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.container.setTag(null);
        this.divider.setTag(null);
        this.iconFrame.setTag(null);
        this.titleText.setTag(null);
        this.pickUpIcon.setTag(null);
        this.dropOffIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.bottomLine.setTag(null);
        this.optionsLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.etaText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so a fresh binding renders even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Plain assignment is enough here: 0x40 appears in every mask executeBindings tests,
            // so this bit alone refreshes every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was ignored. For a known id, the casts throw ClassCastException if the value has
        // the wrong type.
        boolean variableSet = true;
        if (BR.provider == variableId)
        {
            setProvider((ServiceProvider) variable);
        }
        else if (BR.enabled == variableId)
        {
            setEnabled((Boolean) variable);
        }
        else if (BR.price == variableId)
        {
            setPrice((String) variable);
        }
        else if (BR.selected == variableId)
        {
            setSelected((Boolean) variable);
        }
        else if (BR.title == variableId)
        {
            setTitle((String) variable);
        }
        else if (BR.eta == variableId)
        {
            setEta((String) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProvider(@Nullable ServiceProvider Provider)
    {
        this.provider = Provider;
        synchronized (this)
        {
            // Bit 0x1 feeds two masks: 0x41 for the provider icon and name, and 0x51 for the
            // provider description that can fill priceText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.provider);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled)
    {
        this.enabled = Enabled;
        synchronized (this)
        {
            // Bit 0x2 only reaches the arrow visibility, through the 0x46 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected)
    {
        this.selected = Selected;
        synchronized (this)
        {
            // Bit 0x8 drives the 0x48 mask: container background, bottom line visibility and
            // etaText color.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title)
    {
        this.eta = Title;
        synchronized (this)
        {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String Price)
    {
        this.price = Price;
        synchronized (this)
        {
            // Bit 0x4 sits in both the 0x44 price mask and the 0x46 arrow mask, since the arrow
            // depends on the price being non-empty.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    @Override
    public void setEta(@Nullable String Eta)
    {
        this.title = Eta;
        synchronized (this)
        {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eta);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The superclass was given 0 local fields, so no observable field is tracked and field
        // changes never trigger a rebind.
        switch (localFieldId)
        {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceProvider provider = this.provider;
        Boolean enabled = this.enabled;
        String price = this.price;
        Boolean selected = this.selected;
        String eta = this.eta;
        String title = this.title;
        String providerIconUrl;
        String providerName;

        // With a null provider, or when neither 0x1 nor 0x40 is dirty, the icon URL and name stay
        // null. They are only applied when 0x41 is dirty.
        if ((dirtyFlags & 0x41L) != 0 && provider != null)
        {
            providerIconUrl = provider.getIconUrl();
            providerName = provider.getNameBaseOnLocale();
        }
        else
        {
            providerIconUrl = null;
            providerName = null;
        }

        // safeUnbox treats a null Boolean as false. Bit 0x1000, set here when enabled is true,
        // later forces priceNonEmpty to be recomputed.
        long enabledDirtyFlags = dirtyFlags & 0x46L;
        boolean enabledBooleanValue;
        if (enabledDirtyFlags != 0)
        {
            enabledBooleanValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirtyFlags != 0)
            {
                if (enabledBooleanValue)
                {
                    dirtyFlags |= 0x1000L;
                }
                else
                {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        else
        {
            enabledBooleanValue = false;
        }

        boolean priceNonEmpty;
        boolean priceEmpty;
        // A price change or a full refresh recomputes both emptiness flags. Otherwise both start
        // as false.
        if ((dirtyFlags & 0x44L) != 0)
        {
            priceNonEmpty = DataUtilsKt.isNonEmpty(price);
            priceEmpty = !priceNonEmpty;
        }
        else
        {
            priceNonEmpty = false;
            priceEmpty = false;
        }

        long selectedDirtyFlags = dirtyFlags & 0x48L;
        boolean selectedBooleanValue;
        int etaTextColor;
        int containerColor;
        if (selectedDirtyFlags != 0)
        {
            selectedBooleanValue = ViewDataBinding.safeUnbox(selected);
            if (selectedDirtyFlags != 0)
            {
                dirtyFlags |= selectedBooleanValue ? 0x40100L : 0x20080L;
            }
            // Selected rows get primary_60 eta text on a primary_10 background; unselected rows
            // get gray_10 on white.
            etaTextColor = ViewDataBinding.getColorFromResource(etaText,
                    selectedBooleanValue ? R.color.primary_60 : R.color.gray_10);
            containerColor = ViewDataBinding.getColorFromResource(container,
                    selectedBooleanValue ? R.color.primary_10 : R.color.white);
        }
        else
        {
            selectedBooleanValue = false;
            etaTextColor = 0;
            containerColor = 0;
        }

        long etaDirtyFlags = dirtyFlags & 0x51L;
        float alpha = 0.0F;
        int priceTextColor;
        boolean iconFrameEnabled;
        boolean etaNonEmpty;
        // The provider bit is part of this mask because an empty eta falls back to the provider
        // description for priceText.
        if (etaDirtyFlags != 0)
        {
            etaNonEmpty = DataUtilsKt.isNonEmpty(eta);
            if (etaDirtyFlags != 0)
            {
                if (etaNonEmpty)
                {
                    dirtyFlags |= 0x400L;
                }
                else
                {
                    // 0x200 marks an empty eta, and only then is the provider description read for
                    // priceText below.
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0)
            {
                dirtyFlags |= etaNonEmpty ? 0x14000L : 0xA000L;
            }
            if ((dirtyFlags & 0x50L) != 0)
            {
                // Example: a non-empty eta gives red_50 price text, alpha 0.5 for dropOffIcon and
                // statusText, and a disabled icon frame. An empty eta gives gray_7 text, full
                // opacity and an enabled frame.
                priceTextColor = etaNonEmpty ? ViewDataBinding.getColorFromResource(priceText, R.color.red_50)
                        : ViewDataBinding.getColorFromResource(priceText, R.color.gray_7);
                alpha = etaNonEmpty ? 0.5F : 1.0F;
                iconFrameEnabled = !etaNonEmpty;
            }
            else
            {
                priceTextColor = 0;
                iconFrameEnabled = false;
            }
        }
        else
        {
            priceTextColor = 0;
            iconFrameEnabled = false;
            alpha = 0.0F;
            etaNonEmpty = false;
        }

        long titleDirtyFlags = dirtyFlags & 0x60L;
        boolean titleEmpty;
        boolean titleNonEmpty;
        if (titleDirtyFlags != 0)
        {
            titleNonEmpty = DataUtilsKt.isNonEmpty(title);
            titleEmpty = !titleNonEmpty;
        }
        else
        {
            titleEmpty = false;
            titleNonEmpty = false;
        }

        // Example: with an empty eta and a provider set, priceText gets the provider's
        // description. A non-empty eta replaces that with the eta text. A null provider with an
        // empty eta gives null.
        String priceTextValue = (dirtyFlags & 0x200L) != 0 && provider != null ? provider.getDescriptionBaseOnLocale() : null;
        if ((dirtyFlags & 0x1000L) != 0)
        {
            // Reached whenever enabled is true. This way the arrow check below sees the real price
            // state even when only enabled changed and the 0x44 block left priceNonEmpty false.
            priceNonEmpty = DataUtilsKt.isNonEmpty(price);
        }
        long priceTextDirtyFlags = dirtyFlags & 0x51L;
        if (priceTextDirtyFlags != 0)
        {
            // the message replaces the provider description when present
            if (etaNonEmpty)
            {
                priceTextValue = eta;
            }
        }
        else
        {
            priceTextValue = null;
        }
        long arrowDirtyFlags = dirtyFlags & 0x46L;
        // This parses as (arrowDirtyFlags != 0 && enabled) ? priceNonEmpty : false. The arrow
        // shows only when enabled is true and the price is non-empty; for example, enabled with an
        // empty price hides it.
        boolean arrowIconVisible = arrowDirtyFlags != 0 && enabledBooleanValue ? priceNonEmpty : false;

        // Apply phase: each group of views is written only when its mask is dirty, using the
        // values computed above.
        if ((dirtyFlags & 0x48L) != 0)
        {
            ViewBindingAdapter.setBackground(container, Converters.convertColorToDrawable(containerColor));
            BindingAdapterKt.setVisible(bottomLine, selectedBooleanValue);
            etaText.setTextColor(etaTextColor);
        }
        if (titleDirtyFlags != 0)
        {
            // divider and optionsLayout are shown one at a time: an empty title shows the divider,
            // a non-empty one shows the options layout.
            BindingAdapterKt.setVisible(divider, titleEmpty);
            TextViewBindingAdapter.setText(titleText, title);
            BindingAdapterKt.setVisible(optionsLayout, titleNonEmpty);
        }
        if ((dirtyFlags & 0x50L) != 0)
        {
            BindingAdapterKt.setViewEnable(iconFrame, iconFrameEnabled, null);
            BindingAdapterKt.setVisible(pickUpIcon, etaNonEmpty);
            priceText.setTextColor(priceTextColor);
            // View.setAlpha exists only from API 11, so older platforms skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11)
            {
                dropOffIcon.setAlpha(alpha);
                statusText.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x41L) != 0)
        {
            // Icon and name come from the provider. With a null provider, both receive null.
            BindingAdapterKt.loadImageUrl(dropOffIcon, providerIconUrl, null, null);
            TextViewBindingAdapter.setText(statusText, providerName);
        }
        if (arrowDirtyFlags != 0)
        {
            BindingAdapterKt.setVisible(arrowIcon, arrowIconVisible);
        }
        if (priceTextDirtyFlags != 0)
        {
            TextViewBindingAdapter.setText(priceText, priceTextValue);
        }
        if ((dirtyFlags & 0x44L) != 0)
        {
            // etaText displays the price string and passes priceEmpty to setInvisible, so an empty
            // price hides it.
            BindingAdapterKt.setInvisible(etaText, priceEmpty);
            TextViewBindingAdapter.setText(etaText, price);
        }
    }
}
