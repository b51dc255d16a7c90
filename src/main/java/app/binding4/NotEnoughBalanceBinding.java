/*
 * Binds the not-enough-balance dialog layout, whose views are all children of a LinearLayout root.
 * They are a close icon, a payment method icon, title and description texts, and buttons to change
 * payment or top up. inflate builds the view tree without attaching it and optionally adds it to
 * the parent. It then calls bind, which resolves all six views by ID before creating the instance.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.userprebooking.R;

 public final class NotEnoughBalanceBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout root;



    @NonNull
    public final AppCompatButton changePaymentButton;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatImageView paymentMethodImage;
    @NonNull
    public final AppCompatButton topupButton;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView title;

    private NotEnoughBalanceBinding(
        @NonNull final LinearLayout root
        , @NonNull final AppCompatButton changePaymentButton
        , @NonNull final AppCompatImageView closeImage
        , @NonNull final AppCompatImageView paymentMethodImage
        , @NonNull final AppCompatButton topupButton
        , @NonNull final AppCompatTextView description
        , @NonNull final AppCompatTextView title
    ) {
        this.root = root;
        this.changePaymentButton = changePaymentButton;
        this.closeImage = closeImage;
        this.paymentMethodImage = paymentMethodImage;
        this.topupButton = topupButton;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NotEnoughBalanceBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false here so the returned view is the layout root. When attachToParent
        // is true the view is added to the parent by hand, and the parent must not be null.
        final View root = inflater.inflate(R.layout.dialog_not_enough_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotEnoughBalanceBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it holds the ID of the first view
        // found missing. For example, if every earlier view is present but tvTitle is absent, the
        // exception message names tvTitle.
        missingId: {
            id = R.id.changePaymentBtn;
            // findChildViewById searches below rootView, so the root itself is not matched even if
            // it carries the ID.
            AppCompatButton changePaymentButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (changePaymentButton == null) {
                break missingId;
            }

            id = R.id.imvClose;
            AppCompatImageView closeImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.imvPaymentMethod;
            AppCompatImageView paymentMethodImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodImage == null) {
                break missingId;
            }

            id = R.id.topupBtn;
            AppCompatButton topupButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topupButton == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView description = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Construction happens only after all six lookups succeed, so every public field of
            // the result is non-null. A root that is not a LinearLayout makes the cast throw.
            return new NotEnoughBalanceBinding((LinearLayout) rootView, changePaymentButton,
                closeImage, paymentMethodImage, topupButton, description, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers that handle layout
        // mismatches must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
