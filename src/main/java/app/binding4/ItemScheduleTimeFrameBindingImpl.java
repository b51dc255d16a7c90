/*
 * Data-binding implementation for a selectable time-frame item. The setters for checked, label,
 * hours and subtitle store the value, set a dirty bit (0x1, 0x2, 0x4, 0x8) and request a rebind.
 * executeBindings then clears the bits under the lock and refreshes only the affected views. Bit
 * 0x10 is set by invalidateAll and is part of every mask. The checked state picks the background,
 * the start text color, and whether endText or durationText is shown. Subtitle and hours build the
 * start text, which is visible only when hours is positive.
 */
package app.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrefen.userprebooking.BR;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.BindingAdapterKt;
import app.util.NumberFormatter;

public class ItemScheduleTimeFrameBindingImpl extends ItemScheduleTimeFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = null;
        // There are no included layouts and no id-only views, so mapBindings locates all four
        // views by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayoutCompat moneyLayout;
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * Creates the binding for the specified view hierarchy.
     * @param bindingComponent The bindingComponent associated with this binding.
     * @param root The root view of the view hierarchy to bind.
     */
    public ItemScheduleTimeFrameBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The array has slots 0 to 3. Slot 0 is the LinearLayoutCompat root; the other three go to
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemScheduleTimeFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
              (AppCompatTextView) bindings[1]);
        this.moneyLayout = (LinearLayoutCompat) bindings[0];
        this.moneyLayout.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the item renders before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x10 is in every mask, so this bit alone refreshes all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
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
        boolean variableSet = true;
        // The layout variable named selected is routed to setChecked, and setChecked notifies
        // BR.selected, so the id and the setter stay paired.
        if (BR.selected == variableId)
        {
            setChecked((Boolean) variable);
        }
        else if (BR.label == variableId)
        {
            setLabel((String) variable);
        }
        else if (BR.hours == variableId)
        {
            setHours((Double) variable);
        }
        else if (BR.subtitle == variableId)
        {
            setSubtitle((String) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked)
    {
        this.checked = Checked;
        synchronized (this)
        {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label)
    {
        this.label = Label;
        synchronized (this)
        {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setHours(@Nullable Double Hours)
    {
        this.hours = Hours;
        synchronized (this)
        {
            // Bit 0x4 is in both the 0x14 visibility mask and the 0x1c text mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hours);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle)
    {
        this.subtitle = Subtitle;
        synchronized (this)
        {
            // Bit 0x8 only affects the start text content, through the 0x1c mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            // No observable fields are tracked, so this never handles a field change.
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
            // The flags are copied and cleared inside the lock, so changes arriving during the
            // pass schedule a new rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = this.checked;
        java.lang.String label = this.label;
        java.lang.Double hours = this.hours;
        java.lang.String subtitle = this.subtitle;

        long checkedDirtyFlags = dirtyFlags & 0x11L;
        boolean hoursPositive = false;
        boolean checkedBooleanValueChecked;
        int startTextColor;
        Drawable moneyLayoutBackground;
        boolean notChecked;
        // A null checked value unboxes to false, so an unset item renders as unchecked.
        if (checkedDirtyFlags != 0)
        {
            // read booleanValue(checked)
            checkedBooleanValueChecked = ViewDataBinding.safeUnbox(checked);
            if (checkedDirtyFlags != 0)
            {
                dirtyFlags |= checkedBooleanValueChecked ? 0x140L : 0xA0L;
            }
            // read booleanValue(checked) ? @color/primary_60 : @color/gray_90
            startTextColor = ViewDataBinding.getColorFromResource(startText,
                    checkedBooleanValueChecked ? R.color.primary_60 : R.color.gray_90);
            // read !booleanValue(checked)
            boolean checkedNegated = !checkedBooleanValueChecked;
            // read booleanValue(checked) ? @drawable/bg_tip_money_selected : @drawable/bg_ripple_white
            moneyLayoutBackground = checkedBooleanValueChecked
                    ? AppCompatResources.getDrawable(moneyLayout.getContext(), R.drawable.bg_tip_money_selected)
                    : AppCompatResources.getDrawable(moneyLayout.getContext(), R.drawable.bg_ripple_white);
            // notChecked is the negation of checked and controls endText visibility.
            notChecked = ViewDataBinding.safeUnbox(Boolean.valueOf(checkedNegated));
        }
        else
        {
            checkedBooleanValueChecked = false;
            startTextColor = 0;
            notChecked = false;
            moneyLayoutBackground = null;
        }

        long labelDirtyFlags = dirtyFlags & 0x12L;
        long amountDirtyFlags = dirtyFlags & 0x1cL;
        String amountText;
        // Runs when hours, subtitle or a full refresh is dirty. hoursPositive is only evaluated
        // when hours or the full bit is dirty. A subtitle-only change leaves it false, but then
        // the visibility update below is skipped as well.
        if (amountDirtyFlags != 0)
        {
            // read hours > 0
            if ((dirtyFlags & 0x14L) != 0 && ViewDataBinding.safeUnbox(hours) > 0.0)
            {
                hoursPositive = true;
            }
            // The text is the subtitle joined directly to formatSmart(hours) with no separator.
            // For example, a subtitle prefix and hours of 2.5 give that prefix followed by the
            // formatted 2.5.
            amountText = subtitle + NumberFormatter.INSTANCE.formatSmart(hours);
        }
        else
        {
            amountText = null;
        }

        if ((dirtyFlags & 0x11L) != 0)
        {
            // Checked items use bg_tip_money_selected with primary_60 start text; unchecked ones
            // use bg_ripple_white with gray_90. endText and durationText are shown one at a time.
            ViewBindingAdapter.setBackground(moneyLayout, moneyLayoutBackground);
            startText.setTextColor(startTextColor);
            BindingAdapterKt.setVisible(endText, notChecked);
            BindingAdapterKt.setVisible(durationText, checkedBooleanValueChecked);
        }
        if ((dirtyFlags & 0x14L) != 0)
        {
            // A null or zero hours value hides startText, because safeUnbox maps null to 0.0 and
            // the test is strictly greater than zero.
            BindingAdapterKt.setVisible(startText, hoursPositive);
        }
        if (amountDirtyFlags != 0)
        {
            TextViewBindingAdapter.setText(startText, amountText);
        }
        if (labelDirtyFlags != 0)
        {
            // Both views receive the same label; which one is visible depends only on checked.
            TextViewBindingAdapter.setText(endText, label);
            TextViewBindingAdapter.setText(durationText, label);
        }
    }
}
