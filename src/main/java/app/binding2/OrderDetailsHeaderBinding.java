package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;
import com.google.android.material.button.MaterialButton;

/**
 * Header of the order detail screen: status, time window, actions, payment and rating stars.
 */
public abstract class OrderDetailsHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvSubStatus;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final View layoutEmpty;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final LinearLayout layoutActions;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatImageView helpButton;

    @NonNull
    public final AppCompatImageView callButton;

    @NonNull
    public final AppCompatImageView chatButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LinearLayout layoutPaying;

    @NonNull
    public final MaterialButton btnPayNow;

    @NonNull
    public final AppCompatTextView tvRatingHint;

    @NonNull
    public final LinearLayout layoutRating;

    @NonNull
    public final AppCompatImageView star1;

    @NonNull
    public final AppCompatImageView star2;

    @NonNull
    public final AppCompatImageView star3;

    @NonNull
    public final AppCompatImageView star4;

    @NonNull
    public final AppCompatImageView star5;

    @NonNull
    public final ComposeView composeView;

    protected OrderDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText,
            AppCompatTextView tvStatus,
            AppCompatTextView tvSubStatus,
            AppCompatImageView ivStatus,
            View layoutEmpty,
            LinearLayout layoutTime,
            AppCompatTextView tvTime,
            LinearLayout layoutActions,
            MaterialButton btnCancel,
            AppCompatImageView backButton,
            AppCompatImageView shareButton,
            AppCompatImageView helpButton,
            AppCompatImageView callButton,
            AppCompatImageView chatButton,
            AppCompatImageView closeButton,
            LinearLayout layoutPaying,
            MaterialButton btnPayNow,
            AppCompatTextView tvRatingHint,
            LinearLayout layoutRating,
            AppCompatImageView star1,
            AppCompatImageView star2,
            AppCompatImageView star3,
            AppCompatImageView star4,
            AppCompatImageView star5,
            ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.tvStatus = tvStatus;
        this.tvSubStatus = tvSubStatus;
        this.ivStatus = ivStatus;
        this.layoutEmpty = layoutEmpty;
        this.layoutTime = layoutTime;
        this.tvTime = tvTime;
        this.layoutActions = layoutActions;
        this.btnCancel = btnCancel;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.helpButton = helpButton;
        this.callButton = callButton;
        this.chatButton = chatButton;
        this.closeButton = closeButton;
        this.layoutPaying = layoutPaying;
        this.btnPayNow = btnPayNow;
        this.tvRatingHint = tvRatingHint;
        this.layoutRating = layoutRating;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.composeView = composeView;
    }

    @NonNull
    public static OrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<OrderDetailsHeaderBinding>inflateInternal(inflater, R.layout.layout_order_details_header, root, attachToRoot, component);
    }

    @NonNull
    public static OrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderDetailsHeaderBinding>inflateInternal(inflater, R.layout.layout_order_details_header, null, false, component);
    }

    public static OrderDetailsHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderDetailsHeaderBinding) bind(component, view, R.layout.layout_order_details_header);
    }
}
