/*
 * Implements the schedule row binding. Setters record new values and flag them in a shared dirty
 * mask under the object's lock, then request a rebind. executeBindings later takes and clears that
 * mask and updates only the views whose inputs changed. mCallback1, built with this binding as its
 * listener, is attached to the row's inner layout, and _internalCallbackOnClick forwards a click
 * to whatever fragment is set at that moment.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;
import com.garrefen.userwidget.BindingAdapterKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrefen.userwidget.generated.callback.OnClickListener;
import com.garrefen.userprebooking.BR;
import app.util2.DataUtilsKt;

/**
 * Binds the truck order's schedule row (layout_truck_schedule): the click goes to the fragment, and the time texts, their visibility
 * and the alpha/enabled state follow the bound variables. Dirty bits are 0x1 fragment, 0x2
 * timeStatus, 0x4 time, 0x8 timeVisible, 0x10 timeLabel, 0x20 selected and 0x40 full rebind.
 */
public class TruckScheduleBindingImpl extends TruckScheduleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor; attached to mboundView1 only on a full rebind (0x40).
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * The value -1 sets every bit until the constructor's invalidateAll narrows it to 0x40; each
     * later read or write happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final AppCompatTextView mboundView7;

    static {
        sIncludes = null;
        // Only flTime is looked up by id, into slot 8; mapBindings fills the remaining slots
        // itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTime, 8);
    }

    public TruckScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TruckScheduleBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Passing 0 local fields means no observable values are tracked; bindings[8] is the view
        // registered under R.id.flTime.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[8], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6]);
        this.arrowImage.setTag(null);
        this.clockImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.statusText.setTag(null);
        this.timeLabelText.setTag(null);
        this.timeValueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        TruckHomeFragment fragment = this.mFragment;

        boolean fragmentJavaLangObjectNull = false;

        // The flag holds true when a fragment is set; a click before setFragment, or after
        // setFragment(null), does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onScheduleClicked();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because every mask tested in executeBindings (0x44, 0x48, 0x50,
            // 0x60, 0x66) includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x1 from setFragment, even though no view update reads
        // that bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the BR id; a value of the wrong type throws ClassCastException, and an
        // unknown id returns false without changing anything.
        if (BR.fragment == variableId) {
            setFragment((TruckHomeFragment) variable);
        } else if (BR.timeStatus == variableId) {
            setTimeStatus((String) variable);
        } else if (BR.time == variableId) {
            setTime((String) variable);
        } else if (BR.timeVisible == variableId) {
            setTimeVisible((Boolean) variable);
        } else if (BR.timeLabel == variableId) {
            setTimeLabel((String) variable);
        } else if (BR.selected == variableId) {
            // A null value here throws NullPointerException, because setSelected takes a primitive
            // boolean.
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimeStatus(@Nullable String TimeStatus) {
        // Every setter stores the value, sets its own bit under the lock, notifies observers and
        // requests a rebind; the views change only when executeBindings runs.
        this.mTimeStatus = TimeStatus;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timeStatus);
        super.requestRebind();
    }

    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable TruckHomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // No mask in executeBindings tests 0x1; a new fragment takes effect because the click
            // callback reads mFragment on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setTimeVisible(@Nullable Boolean TimeVisible) {
        this.mTimeVisible = TimeVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timeVisible);
        super.requestRebind();
    }

    @Override
    public void setTimeLabel(@Nullable String TimeLabel) {
        this.mTimeLabel = TimeLabel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.timeLabel);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask in one locked step lets a setter that runs during
            // binding set its bit afresh for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String timeStatus = mTimeStatus;
        String time = mTime;
        Boolean timeVisible = mTimeVisible;
        String timeLabel = mTimeLabel;
        boolean selected = mSelected;
        boolean timeVisibleValue;
        boolean timeHidden;

        if ((dirtyFlags & 0x48L) != 0) {
            // safeUnbox maps a null timeVisible to false, so null hides the time value and shows
            // the label.
            timeVisibleValue = safeUnbox(timeVisible);
            timeHidden = safeUnbox(Boolean.valueOf(!timeVisibleValue));
        } else {
            timeVisibleValue = false;
            timeHidden = false;
        }

        // the row is enabled only when not selected and either a time is set or the status is invalid
        boolean enabled = true;
        boolean isLocation02;
        float labelAlpha;
        // Entered when timeStatus, time or selected changed or on a full rebind, since all three
        // feed the enabled state.
        if ((dirtyFlags & 0x66L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= selected ? 0x100L : 0x80L;
            }
            // The value is 0.5 when selected, else 1.0; the 0.0 branch is never applied, since
            // this alpha is set only under the same 0x60 mask.
            labelAlpha = (dirtyFlags & 0x60L) != 0 ? (selected ? 0.5f : 1.0f) : 0.0f;
            isLocation02 = !selected;
            if ((dirtyFlags & 0x66L) != 0) {
                if (isLocation02) {
                    // 0x400 marks the not-selected case; only then is the time checked below.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            labelAlpha = 0.0f;
            isLocation02 = false;
        }

        long timeFlags = dirtyFlags & 0x400L;
        boolean hasTime;
        if (timeFlags != 0) {
            hasTime = DataUtilsKt.isNonEmpty(time);
            if (timeFlags != 0) {
                if (hasTime) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            hasTime = false;
        }

        // 0x800 means no time was found, so the status string is compared only then; equals on the
        // literal also copes with a null timeStatus.
        boolean timeStatusInvalidFutureOrderTime =
                (dirtyFlags & 0x800L) != 0 && "INVALID_FUTURE_ORDER_TIME".equals(timeStatus);
        if ((dirtyFlags & 0x400L) != 0) {
            if (!hasTime) {
                // Example: selected false, no time and timeStatus INVALID_FUTURE_ORDER_TIME give
                // 0x400 and 0x800, so enabled becomes true; any other status makes it false.
                enabled = timeStatusInvalidFutureOrderTime;
            }
        } else {
            enabled = false;
        }

        long enabledFlags = dirtyFlags & 0x66L;
        float enabledAlpha;
        if (enabledFlags != 0) {
            if (!isLocation02) {
                // Forces a selected row to disabled even if a time is present.
                enabled = false;
            }
            if (enabledFlags != 0) {
                dirtyFlags |= enabled ? 0x4000L : 0x2000L;
            }
            // Example: selected true gives enabled false, so the arrow, clock and status views get
            // alpha 0.5.
            enabledAlpha = !enabled ? 0.5f : 1.0f;
        } else {
            enabledAlpha = 0.0f;
            enabled = false;
        }

        if ((dirtyFlags & 0x66L) != 0) {
            if (getBuildSdkInt() >= 11) {
                arrowImage.setAlpha(enabledAlpha);
                clockImage.setAlpha(enabledAlpha);
                statusText.setAlpha(enabledAlpha);
            }
            BindingAdapterKt.setViewEnable(mboundView1, enabled, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind; later setFragment calls do not need to re-attach it.
            BindingAdapterKt.onSingleClick(this.mboundView1, mCallback1);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapterKt.setVisible(this.mboundView7, timeVisibleValue);
            // timeLabelText gets the opposite value, so exactly one of the label and the time
            // value is passed true.
            BindingAdapterKt.setVisible(this.timeLabelText, timeHidden);
            BindingAdapterKt.setVisible(this.timeValueText, timeVisibleValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.timeLabelText, timeLabel);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.timeValueText, time);
        }
        if ((dirtyFlags & 0x60L) != 0 && getBuildSdkInt() >= 11) {
            timeLabelText.setAlpha(labelAlpha);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no observable field can report here, and returning false
        // requests no rebind.
        return false;
    }

}
