/*
 * Gives typed access to the views of the dialog_order_time_picker layout: two buttons, a close
 * icon, four wheels and three text views. inflate builds the tree and passes its root to bind.
 * bind looks up each child by id in order, then either constructs the binding or throws, naming
 * the first id it could not find. The instance's fields are final and set once.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.userprebooking.R;
import com.google.android.material.button.MaterialButton;

import kankan.wheel.widget.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Field names differ from the layout ids they are read from, for example bookNowButton comes from
 * btnBookNow and dayWheel from day. Searching the layout for a field name will therefore not find
 * the view.
 */
public final class OrderTimePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton bookNowButton;

    @NonNull
    public final MaterialButton schedulerButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final WheelView dayWheel;

    @NonNull
    public final WheelView hourWheel;

    @NonNull
    public final WheelView minuteWheel;

    @NonNull
    public final WheelView timeFrameWheel;

    @NonNull
    public final AppCompatTextView banHourErrorText;

    @NonNull
    public final AppCompatTextView selectedTimeText;

    @NonNull
    public final AppCompatTextView timeErrorText;

    /**
     * Private; only bind calls it, passing the views in this exact order. Several parameters share
     * a type (four WheelViews, three AppCompatTextViews), so a reordering would still compile but
     * swap views between fields.
     */
    private OrderTimePickerBinding(
        @NonNull LinearLayout root,
        @NonNull MaterialButton bookNowButton,
        @NonNull MaterialButton schedulerButton,
        @NonNull AppCompatImageView closeButton,
        @NonNull WheelView dayWheel,
        @NonNull WheelView hourWheel,
        @NonNull WheelView minuteWheel,
        @NonNull WheelView timeFrameWheel,
        @NonNull AppCompatTextView banHourErrorText,
        @NonNull AppCompatTextView selectedTimeText,
        @NonNull AppCompatTextView timeErrorText
    ) {
        this.root = root;
        this.bookNowButton = bookNowButton;
        this.schedulerButton = schedulerButton;
        this.closeButton = closeButton;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.timeFrameWheel = timeFrameWheel;
        this.banHourErrorText = banHourErrorText;
        this.selectedTimeText = selectedTimeText;
        this.timeErrorText = timeErrorText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Only the three-argument form exists here. parent may be null only when attachToParent is
     * false, since parent is dereferenced directly for addView.
     */
    @NonNull
    public static OrderTimePickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching: parent only supplies layout params, and the
        // explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_order_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderTimePickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            // id is updated before each lookup, so after a break it holds the id of the view that
            // was not found. For example, if the three views before it are present but the hour
            // wheel is absent, id is R.id.hour when the block exits.
            id = R.id.btnBookNow;
            MaterialButton bookNowButton = ViewBindings.findChildViewById(rootView, id);
            if (bookNowButton == null) {
                break missingId;
            }

            id = R.id.btnScheduler;
            MaterialButton schedulerButton = ViewBindings.findChildViewById(rootView, id);
            if (schedulerButton == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.day;
            WheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
            if (dayWheel == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
            if (hourWheel == null) {
                break missingId;
            }

            id = R.id.minute;
            WheelView minuteWheel = ViewBindings.findChildViewById(rootView, id);
            if (minuteWheel == null) {
                break missingId;
            }

            id = R.id.timeFrame;
            WheelView timeFrameWheel = ViewBindings.findChildViewById(rootView, id);
            if (timeFrameWheel == null) {
                break missingId;
            }

            id = R.id.tvBanHourError;
            AppCompatTextView banHourErrorText = ViewBindings.findChildViewById(rootView, id);
            if (banHourErrorText == null) {
                break missingId;
            }

            id = R.id.tvSelectedTime;
            AppCompatTextView selectedTimeText = ViewBindings.findChildViewById(rootView, id);
            if (selectedTimeText == null) {
                break missingId;
            }

            id = R.id.tvTimeError;
            AppCompatTextView timeErrorText = ViewBindings.findChildViewById(rootView, id);
            if (timeErrorText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new OrderTimePickerBinding((LinearLayout) rootView, bookNowButton, schedulerButton,
                closeButton, dayWheel, hourWheel, minuteWheel, timeFrameWheel, banHourErrorText,
                selectedTimeText, timeErrorText);
        }
        // The message names the layout id, for example one ending in id/btnBookNow, not the field
        // name bookNowButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
