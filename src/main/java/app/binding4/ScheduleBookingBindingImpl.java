/*
 * Binds a schedule-booking info dialog to one variable, cancelable, which chooses between two sets
 * of resources: a banner drawable, a title string and a content string. These go to the private
 * image and text views in slots 1 to 3, while the superclass gets only the continue button. The
 * dirty bits are 0x1 for cancelable and 0x2 for a full invalidation. Whenever either bit is set,
 * executeBindings resolves all three resources and applies them.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.R;

import com.garrefen.userprebooking.BR;

public class ScheduleBookingBindingImpl extends ScheduleBookingInfoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only continueBtn is bound by ID alone, and slots 0 to 3 hold the views with binding
        // expressions.
        sViewsWithIds.put(R.id.continueBtn, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ScheduleBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScheduleBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, and the superclass receives only the button in slot 4.
        super(bindingComponent, root, 0
            , (com.garrefen.library.widget.AhaButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and asks for a first rebind.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses a single value.
        java.lang.Boolean cancelable = mCancelable;
        java.lang.String bindingImageViewAndroidStringTruckScheduleBookingContentLblScheduleBookingContent = null;
        int cancelableJavaLangObjectNullCancelableIntBindingImageViewAndroidDrawableBannerTruckScheduleInfoMboundView1AndroidDrawableBannerScheduleInfo = 0;
        java.lang.String stringSchedulePickupTimeStringScheduleBookingTitle = null;
        android.graphics.drawable.Drawable bindingImageViewAndroidDrawableBannerTruckScheduleInfoMboundView1AndroidDrawableBannerScheduleInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // safeUnbox maps a null cancelable to false, so null selects the same resources as
                // false.
                boolean cancelableJavaLangObjectNullCancelable = androidx.databinding.ViewDataBinding.safeUnbox(cancelable);
            // The branch bits below are ORed into the local copy only, and mDirtyFlags itself is
            // not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(cancelableJavaLangObjectNullCancelable) {
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }


                // For example, cancelable true gives banner_truck_schedule_info,
                // schedule_pickup_time and truck_schedule_booking_content. False or null gives
                // banner_schedule_info, schedule_booking_title and schedule_booking_content.
                cancelableJavaLangObjectNullCancelableIntBindingImageViewAndroidDrawableBannerTruckScheduleInfoMboundView1AndroidDrawableBannerScheduleInfo = ((cancelableJavaLangObjectNullCancelable) ? (R.drawable.banner_truck_schedule_info) : (R.drawable.banner_schedule_info));

                bindingImageViewAndroidStringTruckScheduleBookingContentLblScheduleBookingContent = ((cancelableJavaLangObjectNullCancelable) ? (mboundView3.getResources().getString(R.string.truck_schedule_booking_content)) : (mboundView3.getResources().getString(R.string.schedule_booking_content)));
                // The drawable is loaded through AppCompatResources with the image view's context,
                // so it follows that context's theme and resources.
                bindingImageViewAndroidDrawableBannerTruckScheduleInfoMboundView1AndroidDrawableBannerScheduleInfo = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), cancelableJavaLangObjectNullCancelableIntBindingImageViewAndroidDrawableBannerTruckScheduleInfoMboundView1AndroidDrawableBannerScheduleInfo);

                stringSchedulePickupTimeStringScheduleBookingTitle = ((cancelableJavaLangObjectNullCancelable) ? (mboundView2.getResources().getString(R.string.schedule_pickup_time)) : (mboundView2.getResources().getString(R.string.schedule_booking_title)));
        }
        // Applied on any setCancelable call, even with the same value, because the setter always
        // sets 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setImageDrawable(this.mboundView1, bindingImageViewAndroidDrawableBannerTruckScheduleInfoMboundView1AndroidDrawableBannerScheduleInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringSchedulePickupTimeStringScheduleBookingTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bindingImageViewAndroidStringTruckScheduleBookingContentLblScheduleBookingContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setCancelable(@Nullable java.lang.Boolean CancelableValue) {
        // The value is stored before the dirty bit is set so the next pass reads it, and
        // notifyPropertyChanged tells listeners of BR.cancelable.
        this.mCancelable = CancelableValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cancelable);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cancelable == variableId) {
            // The value must be a Boolean or null; unlike a primitive setter, this one accepts
            // null.
            setCancelable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
