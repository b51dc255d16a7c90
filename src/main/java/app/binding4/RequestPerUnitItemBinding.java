/*
 * View binding for the request_per_unit_item layout, a ConstraintLayout row with an info image, a
 * content layout, a left line, minus and plus buttons, price, quantity and name texts and a
 * service icon. inflate creates the tree, and bind resolves each child by id into a final holder.
 * The first missing child ends binding with a NullPointerException naming its id. Several field
 * names differ from their layout ids, so code that looks views up directly must use the ids in
 * bind, not the field names.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.library.widget.TextViewSelection;
import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RequestPerUnitItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from id infoImg.
     */
    @NonNull
    public final AppCompatImageView infoImage;

    /**
     * Bound from id puLayoutContent.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Typed as plain View, so any view class at id puLeftLine satisfies bind without a cast.
     */
    @NonNull
    public final View leftLine;

    @NonNull
    public final AppCompatImageButton minusButton;

    @NonNull
    public final AppCompatImageButton plusButton;

    /**
     * The cast in bind requires the view at puPriceTxt to be a TextViewSelection; otherwise it
     * throws ClassCastException.
     */
    @NonNull
    public final TextViewSelection priceText;

    @NonNull
    public final AppCompatTextView quantityText;

    @NonNull
    public final AppCompatTextView requestNameText;

    @NonNull
    public final AppCompatImageView serviceIcon;

    private RequestPerUnitItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView infoImage, @NonNull LinearLayout contentLayout,
            @NonNull View leftLine, @NonNull AppCompatImageButton minusButton,
            @NonNull AppCompatImageButton plusButton, @NonNull TextViewSelection priceText,
            @NonNull AppCompatTextView quantityText, @NonNull AppCompatTextView requestNameText,
            @NonNull AppCompatImageView serviceIcon) {
        this.rootView = rootView;
        this.infoImage = infoImage;
        this.contentLayout = contentLayout;
        this.leftLine = leftLine;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.requestNameText = requestNameText;
        this.serviceIcon = serviceIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestPerUnitItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attachToParent true then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.request_per_unit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestPerUnitItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, each storing its id first, so with several views missing
        // the error names the earliest: infoImg, then puLayoutContent, puLeftLine, puMinusBtn,
        // puPlusBtn, puPriceTxt, puQuantityTxt, puRequestName, puServiceIcon.
        missingId: {
            id = R.id.infoImg;
            AppCompatImageView infoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.puLayoutContent;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.puLeftLine;
            View leftLine = ViewBindings.findChildViewById(rootView, id);
            if (leftLine == null) {
                break missingId;
            }

            id = R.id.puMinusBtn;
            AppCompatImageButton minusButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (minusButton == null) {
                break missingId;
            }

            id = R.id.puPlusBtn;
            AppCompatImageButton plusButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (plusButton == null) {
                break missingId;
            }

            id = R.id.puPriceTxt;
            TextViewSelection priceText = (TextViewSelection) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.puQuantityTxt;
            AppCompatTextView quantityText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            id = R.id.puRequestName;
            AppCompatTextView requestNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (requestNameText == null) {
                break missingId;
            }

            id = R.id.puServiceIcon;
            AppCompatImageView serviceIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (serviceIcon == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a ConstraintLayout; any other root
            // throws ClassCastException.
            return new RequestPerUnitItemBinding((ConstraintLayout) rootView, infoImage,
                    contentLayout, leftLine, minusButton, plusButton, priceText, quantityText,
                    requestNameText, serviceIcon);
        }
        // Converts the id left by the break into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
