/*
 * Binds one same-day schedule entry to a row with an icon, a title text and a time text.
 * setSchedule stores the entry, sets bit 0x1 and requests a rebind. executeBindings then reads
 * day, selected and bestHour, picks the icon and both text colors from selected, and fills the
 * time text with either the entry's dayInWeek or the best_hour string. Bit 0x1 from setSchedule
 * and bit 0x2 from invalidateAll both fall under mask 0x3, which gates every view update.
 */
package app.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.usercore.model.SameDayScheduleDTO;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.BindingAdapterKt;

import com.garrefen.userprebooking.BR;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScheduleDayItemBinding extends ScheduleHeaderBinding {

    /**
     * No includes and no id-mapped views: mapBindings collects only the four tagged views into
     * slots 0 to 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    /**
     * Local field count 0: the schedule is a plain variable, not observed, so onFieldChange has
     * nothing to handle.
     */
    private ScheduleDayItemBinding(DataBindingComponent com, View root, Object[] bindings) {
        super(com, root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);

        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSchedule(@Nullable SameDayScheduleDTO schedule) {
        this.schedule = schedule;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schedule);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.schedule is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.schedule == variableId) {
            setSchedule((SameDayScheduleDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SameDayScheduleDTO schedule = this.schedule;
        boolean scheduleSelected = false;
        boolean scheduleBestHour = false;
        boolean notBestHour = false;
        String scheduleDay = null;
        Drawable iconDrawable = null;
        int timeTextColor = 0;
        int titleTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null schedule keeps the defaults (no day, not selected, not best hour), so the row
            // gets the gray drawable, gray colors and an empty title.
            if (schedule != null) {
                // read schedule.day
                scheduleDay = schedule.getDay();
                // read schedule.selected
                scheduleSelected = schedule.isSelected();
                // read schedule.bestHour
                scheduleBestHour = schedule.isBestHour();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= scheduleSelected ? 0x228L : 0x114L;
            }
            // Bit 0x40 means not best hour and gates the dayInWeek read below; bit 0x80 means best
            // hour.
            if ((dirtyFlags & 0x3L) != 0) {
                if (scheduleBestHour) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // Example: selected true gives ic_schedule_best_time and primary_60 for both texts,
            // while selected false gives the gray drawable and gray_50_new.
            iconDrawable = AppCompatResources.getDrawable(icon.getContext(),
                    scheduleSelected ? R.drawable.ic_schedule_best_time : R.drawable.ic_schedule_best_time_gray);
            timeTextColor = scheduleSelected ? ViewDataBinding.getColorFromResource(timeText, R.color.primary_60)
                    : ViewDataBinding.getColorFromResource(timeText, R.color.gray_50_new);
            titleTextColor = ViewDataBinding.getColorFromResource(titleText,
                    scheduleSelected ? R.color.primary_60 : R.color.gray_50_new);
            // read !schedule.bestHour
            notBestHour = !scheduleBestHour;
        }

        // read schedule.dayInWeek only when the best hour is not shown
        String scheduleDayInWeek = (dirtyFlags & 0x40L) != 0 && schedule != null ? schedule.getDayInWeek() : null;

        // With bestHour true, 0x80 was set instead of 0x40, so dayInWeek was never read and the
        // best_hour string is shown; with bestHour false the entry's dayInWeek is shown.
        if ((dirtyFlags & 0x3L) != 0) {
            if (scheduleBestHour) {
                scheduleDayInWeek = timeText.getResources().getString(R.string.best_hour);
            }
        } else {
            scheduleDayInWeek = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The icon and the title both take the same notBestHour value, one through
            // setInvisible and one through setVisible.
            BindingAdapterKt.setImageDrawable(icon, iconDrawable);
            BindingAdapterKt.setInvisible(icon, notBestHour);
            BindingAdapterKt.setVisible(titleText, notBestHour);
            TextViewBindingAdapter.setText(titleText, scheduleDay);
            titleText.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(timeText, scheduleDayInWeek);
            timeText.setTextColor(timeTextColor);
        }
    }

    public ScheduleDayItemBinding(DataBindingComponent com, View root) {
        this(com, root, ViewDataBinding.mapBindings(com, root, 4, sIncludes, sViewsWithIds));
    }

}
