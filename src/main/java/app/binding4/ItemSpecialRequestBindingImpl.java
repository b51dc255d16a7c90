/*
 * Data-binding implementation for a selectable special-request row. Eight setters store a value
 * and set one dirty bit each. executeBindings later turns those values into icons, texts, colors,
 * visibility and enable state on the views the constructor found once. Setters and the rebind pass
 * share mDirtyFlags under the instance lock; executeBindings copies and clears it, then runs only
 * the blocks whose mask meets a set bit. Several setters write a field and notify a BR id whose
 * names differ from the setter's own name, and setVariable routes each BR id to the setter that
 * owns the matching field.
 */
package app.binding4;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.api.model.ServiceRequest;
import app.util2.DataUtilsKt;
import com.garrefen.userprebooking.BR;

import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.BindingAdapterKt;

public class ItemSpecialRequestBindingImpl
        extends ItemSpecialRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Pending-change mask. Bits 0x1 through 0x100 each belong to one variable (0x20 has no setter
     * here), and 0x200 means rebind everything. Bits above 0x200 are set only on the local copy
     * inside executeBindings, to record which branch a derived value took.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // These views have ids but no binding expression. Each number is that view's slot in the
        // 16-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTitle, 9);
        sViewsWithIds.put(R.id.ivServiceInfo, 10);
        sViewsWithIds.put(R.id.lnPrice, 11);
        sViewsWithIds.put(R.id.tvViewDetail, 12);
        sViewsWithIds.put(R.id.flAction, 13);
        sViewsWithIds.put(R.id.ivAddService, 14);
        sViewsWithIds.put(R.id.ivRemoveService, 15);
    }


    public ItemSpecialRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts every slot from 0 to 15, so the layout must supply all of
        // them. Slots 9 to 15 are located through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes,
                sViewsWithIds));
    }

    private ItemSpecialRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 8 are the views with binding expressions, which mapBindings located from
        // their tags. Slot 0 is the ConstraintLayout kept separately as rootLayout.
        super(bindingComponent, root, 0,
                (LinearLayoutCompat) bindings[2],
                (FrameLayout) bindings[9],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[10],
                (LinearLayoutCompat) bindings[11],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[12],
                (FrameLayout) bindings[13],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[15]);
        this.mDirtyFlags = -1L;
        // Clearing these tags removes the markers mapBindings used to find the views; the root
        // then gets its own tag from setRootTag.
        rootContainer.setTag(null);
        iconOne.setTag(null);
        iconTwo.setTag(null);
        iconThree.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 set above with 0x200 and schedules the first full binding
        // pass.
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String value) {
        // Stores into subtitle under bit 0x40. That bit drives both titleText's visibility,
        // through hasSubtitle, and its text, through titleLine.
        this.subtitle = value;
        synchronized (this) {
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass sets a
            // fresh bit and gets its own later pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean requiredVal = this.required;
        ServiceRequest item = this.item;
        String placeholder = this.placeholder;
        Boolean checkedVal = this.checked;
        Integer maxLength = this.maxLength;
        String subtitle = this.subtitle;
        Spannable formattedText = this.formattedText;
        Boolean enabled = this.enabled;
        // Mask 0x301 covers required (0x1), enabled (0x100) or a full rebind (0x200). enabled is
        // in the mask because the container's enable state combines both values.
        long requiredDirty = dirtyFlags & 0x301L;
        boolean requiredBool;
        if (requiredDirty != 0L) {
            requiredBool = ViewDataBinding.safeUnbox(requiredVal);
            if (requiredDirty != 0L) {
                if (requiredBool) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            requiredBool = false;
        }
        long itemDirty = dirtyFlags & 0x202L;
        Drawable rootBackground;
        int subtitleTextColor;
        String iconUrl;
        String itemName;
        if (itemDirty != 0L) {
            boolean selected;
            if (item != null) {
                selected = item.isSelected();
                iconUrl = item.getIconUrl();
                itemName = item.getDisplayName();
            } else {
                selected = false;
                itemName = null;
                iconUrl = null;
            }
            if (itemDirty != 0L) {
                dirtyFlags |= selected ? 133120L : 66560L;
            }
            // Selection picks both the row background and subtitleText's color, so the two change
            // together whenever item changes.
            rootBackground = selected
                    ? AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_item_vehicle_selected)
                    : AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_item_vehicle_not_select);
            AppCompatTextView colorTarget;
            int colorRes;
            if (selected) {
                colorTarget = subtitleText;
                colorRes = R.color.primary_60;
            } else {
                colorTarget = subtitleText;
                colorRes = R.color.gray_50_new;
            }
            subtitleTextColor = ViewDataBinding.getColorFromResource(colorTarget, colorRes);
        } else {
            subtitleTextColor = 0;
            itemName = null;
            rootBackground = null;
            iconUrl = null;
        }
        boolean hasPlaceholder;
        boolean hasSubtitle;
        if ((dirtyFlags & 0x2c4L) != 0L) {
            // hasPlaceholder decides which of placeholder and formattedText subtitleText shows.
            // Bit 0x1000000 records the no-placeholder case for showSubtitle below.
            hasPlaceholder = DataUtilsKt.isNonEmpty(placeholder);
            if ((dirtyFlags & 0x284L) != 0L) {
                dirtyFlags |= hasPlaceholder ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x2c4L) != 0L) {
                if (hasPlaceholder) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // hasSubtitle is only evaluated when subtitle changed or a full rebind is pending,
            // matching the 0x240 block that applies it. Otherwise it stays false and is not used.
            hasSubtitle = (dirtyFlags & 0x240L) != 0L ? DataUtilsKt.isNonEmpty(subtitle) : false;
        } else {
            hasPlaceholder = false;
            hasSubtitle = false;
        }
        long checkedDirty = dirtyFlags & 0x208L;
        boolean checkedBool;
        Drawable plusDrawable;
        if (checkedDirty != 0L) {
            checkedBool = ViewDataBinding.safeUnbox(checkedVal);
            if (checkedDirty != 0L) {
                dirtyFlags |= checkedBool ? 32768L : 16384L;
            }
            plusDrawable = AppCompatResources.getDrawable(iconOne.getContext(),
                    checkedBool ? R.drawable.ic_plus_circle_orange : R.drawable.ic_plus_circle_grey);
        } else {
            checkedBool = false;
            plusDrawable = null;
        }
        // Placeholder text when present, otherwise the formatted text
        Object subtitleContent = placeholder;
        boolean hasCount;
        String countText;
        if ((dirtyFlags & 0x210L) != 0L) {
            // safeUnbox turns a null maxLength into 0, which hides the count, while countText is
            // built from the boxed value and reads "null". For maxLength 3 the text is "3" and
            // hasCount is true.
            int count = ViewDataBinding.safeUnbox(maxLength);
            countText = "" + maxLength;
            hasCount = count >= 1;
        } else {
            hasCount = false;
            countText = null;
        }
        boolean enabledBool;
        if ((dirtyFlags & 0x300L) != 0L) {
            enabledBool = ViewDataBinding.safeUnbox(enabled);
        } else {
            enabledBool = false;
        }
        boolean showSubtitle;
        // showSubtitle starts true only when the placeholder is empty (bit 0x1000000) and
        // formattedText is non-null. A non-empty placeholder sets it to true further down.
        if ((dirtyFlags & 0x1400000L) != 0L && (dirtyFlags & 0x1000000L) != 0L && formattedText != null) {
            showSubtitle = true;
        } else {
            showSubtitle = false;
        }
        boolean requiredAndDisabled;
        // This branch runs only when required is true (bit 0x80000). It re-reads enabled because
        // the 0x300 block above is skipped when only required changed.
        if ((dirtyFlags & 0x80000L) != 0L) {
            enabledBool = ViewDataBinding.safeUnbox(enabled);
            requiredAndDisabled = !enabledBool;
        } else {
            requiredAndDisabled = false;
        }
        long requiredEnabledDirty = dirtyFlags & 0x301L;
        if (requiredEnabledDirty != 0L) {
            // A false required forces requiredAndDisabled off. The result is recorded as 0x200000
            // or 0x100000 for the container decision.
            if (!requiredBool) {
                requiredAndDisabled = false;
            }
            if (requiredEnabledDirty != 0L) {
                if (requiredAndDisabled) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            requiredAndDisabled = false;
        }
        // subtitleText's content depends on placeholder, formattedText or a full rebind (0x284).
        // When none of these changed, the block that sets the text is skipped, so the null is
        // never applied.
        if ((dirtyFlags & 0x284L) != 0L) {
            if (!hasPlaceholder) {
                subtitleContent = formattedText;
            }
        } else {
            subtitleContent = null;
        }
        long titleDirty = dirtyFlags & 0x2c4L;
        String titleLine;
        if (titleDirty != 0L) {
            if (hasPlaceholder) {
                showSubtitle = true;
            }
            if (titleDirty != 0L) {
                dirtyFlags |= showSubtitle ? 134217728L : 67108864L;
            }
            // titleLine prefixes " - " only when subtitleText is also shown; for example, subtitle
            // "Fragile" with a placeholder gives " - Fragile". A null subtitle is concatenated as
            // "null", and titleText is hidden once the 0x240 block runs.
            titleLine = (showSubtitle ? " - " : "") + subtitle;
        } else {
            showSubtitle = false;
            titleLine = null;
        }
        long notRequiredDirty = dirtyFlags & 0x100000L;
        boolean notRequired;
        if (notRequiredDirty != 0L) {
            // notRequired is derived only on the 0x100000 path, that is, when requiredAndDisabled
            // is false. Bit 0x2000 then makes enabled be re-read, for the same reason as above.
            notRequired = !requiredBool;
            if (notRequiredDirty != 0L) {
                if (notRequired) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            notRequired = false;
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            enabledBool = ViewDataBinding.safeUnbox(enabled);
        }
        long containerDirty = dirtyFlags & 0x301L;
        // The container ends up enabled exactly when required differs from enabled. Required with
        // enabled false gives true, required with enabled true gives false, and when not required
        // the container follows enabled.
        boolean containerEnabled = containerDirty != 0L
                ? requiredAndDisabled ? true : (dirtyFlags & 0x100000L) != 0L && notRequired ? enabledBool : false
                : false;
        if (containerDirty != 0L) {
            BindingAdapterKt.setViewEnable(this.rootContainer, containerEnabled, null);
        }
        // iconOne's drawable and enable state follow checked, while its visibility follows enabled
        // in the next block.
        if ((dirtyFlags & 0x208L) != 0L) {
            BindingAdapterKt.setImageDrawable(this.iconOne, plusDrawable);
            BindingAdapterKt.setViewEnable(this.iconOne, checkedBool, null);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            BindingAdapterKt.setVisible(this.iconOne, enabledBool);
        }
        if ((0x201L & dirtyFlags) != 0L) {
            BindingAdapterKt.setVisible(this.iconTwo, requiredBool);
        }
        // All item-derived outputs update together: the icon from its URL, the row background, the
        // subtitleText color and the name in valueText.
        if ((dirtyFlags & 0x202L) != 0L) {
            BindingAdapterKt.loadImageUrl(this.iconThree, iconUrl, null, null);
            ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
            this.subtitleText.setTextColor(subtitleTextColor);
            TextViewBindingAdapter.setText(this.valueText, itemName);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            BindingAdapterKt.setVisible(this.titleText, hasSubtitle);
        }
        if ((dirtyFlags & 0x2c4L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleLine);
        }
        if ((dirtyFlags & 0x284L) != 0L) {
            BindingAdapterKt.setVisible(this.subtitleText, showSubtitle);
            TextViewBindingAdapter.setText(this.subtitleText, (CharSequence) subtitleContent);
        }
        // detailText shows the maxLength count only when it is at least 1.
        if ((dirtyFlags & 0x210L) != 0L) {
            BindingAdapterKt.setVisible(this.detailText, hasCount);
            TextViewBindingAdapter.setText(this.detailText, countText);
        }
    }

    @Override
    public void setRequired(@Nullable Boolean value) {
        this.checked = value;
        synchronized (this) {
            // Stores into checked under bit 0x8 and notifies BR.checked, so it drives iconOne's
            // drawable and enable state.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean value) {
        this.enabled = value;
        synchronized (this) {
            // Bit 0x100 feeds iconOne's visibility and, together with required, the container's
            // enable state.
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean value) {
        this.required = value;
        synchronized (this) {
            // Stores into required under bit 0x1. That bit sets iconTwo's visibility and, together
            // with enabled, the container's enable state.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.required);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is pending; sIncludes is null, so there are no included
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String value) {
        this.placeholder = value;
        synchronized (this) {
            // Stores into placeholder under bit 0x4. A non-empty value replaces formattedText in
            // subtitleText and adds the " - " prefix to titleText.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.placeholder);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x200 alone is in every mask executeBindings tests, so
            // it forces every block and replaces any single-variable bits.
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding was created with zero local fields and so tracks no
        // observables.
        return false;
    }

    @Override
    public void setFormattedText(@Nullable android.text.Spannable value) {
        this.formattedText = value;
        synchronized (this) {
            // Bit 0x80 reaches subtitleText's content and visibility and, through the 0x2c4 mask,
            // titleText's text.
            mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(BR.formattedText);
        super.requestRebind();
    }

    @Override
    public void setMaxLength(@Nullable Integer value) {
        this.maxLength = value;
        synchronized (this) {
            // Bit 0x10 only affects detailText.
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.maxLength);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ServiceRequest value) {
        this.item = value;
        synchronized (this) {
            // Bit 0x2 reruns the item block, which reads selection, the icon URL and the display
            // name.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setLabel(@Nullable String value) {
        // The value is only stored. executeBindings never reads it, so no dirty bit is set and
        // no rebind is requested.
        this.title = value;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each variable id goes to the setter that writes the field of the same name, for example
        // BR.required to setChecked. Unknown ids return false without changing any state.
        if (BR.required == variableId) {
            setChecked((Boolean) variable);
        } else if (BR.item == variableId) {
            setItem((ServiceRequest) variable);
        } else if (BR.placeholder == variableId) {
            setSubtitle((String) variable);
        } else if (BR.checked == variableId) {
            setRequired((Boolean) variable);
        } else if (BR.maxLength == variableId) {
            setMaxLength((Integer) variable);
        } else if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.subtitle == variableId) {
            setTitle((String) variable);
        } else if (BR.formattedText == variableId) {
            setFormattedText((android.text.Spannable) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
