/*
 * Binds the other_request_item layout. inflate creates the view tree, and bind looks up nine
 * required children under its ConstraintLayout root in a fixed order, returning a binding whose
 * public fields give direct access to them. Field names differ from the ids they are read from
 * (layoutContent comes from R.id.iLayoutContent), so a renamed view id must be changed in bind,
 * not in the fields. A missing child ends the lookup with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.TextViewSelection;
import com.garrefen.userprebooking.R;

public final class OtherRequestItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Declared as a plain View, so any view type at that id binds.
     */
    @NonNull
    public final View leftLine;

    @NonNull
    public final AppCompatImageButton minusBtn;

    @NonNull
    public final AppCompatImageButton plusBtn;

    @NonNull
    public final TextViewSelection priceTxt;

    @NonNull
    public final AppCompatTextView quantityTxt;

    @NonNull
    public final AppCompatTextView requestName;

    @NonNull
    public final AppCompatImageView serviceIcon;

    @NonNull
    public final AppCompatImageView infoImg;

    /**
     * Private so that instances come only from bind, which has already confirmed every argument is
     * non-null.
     */
    private OtherRequestItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout layoutContent,
            @NonNull View leftLine,
            @NonNull AppCompatImageButton minusBtn,
            @NonNull AppCompatImageButton plusBtn,
            @NonNull TextViewSelection priceTxt,
            @NonNull AppCompatTextView quantityTxt,
            @NonNull AppCompatTextView requestName,
            @NonNull AppCompatImageView serviceIcon,
            @NonNull AppCompatImageView infoImg) {
        this.root = root;
        this.layoutContent = layoutContent;
        this.leftLine = leftLine;
        this.minusBtn = minusBtn;
        this.plusBtn = plusBtn;
        this.priceTxt = priceTxt;
        this.quantityTxt = quantityTxt;
        this.requestName = requestName;
        this.serviceIcon = serviceIcon;
        this.infoImg = infoImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OtherRequestItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the returned view is the item root rather than the parent. When
        // attachToParent is true, addView attaches it afterwards.
        View root = inflater.inflate(R.layout.other_request_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherRequestItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error path after the block can name the
        // one that failed.
        int id;
        missingId:
        {
            id = R.id.iLayoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.iLeftLine;
            // Because the target type is View, this lookup fails only when the id is absent, never
            // on a type mismatch.
            View leftLine = ViewBindings.findChildViewById(rootView, id);
            if (leftLine == null) {
                break missingId;
            }

            id = R.id.iMinusBtn;
            AppCompatImageButton minusBtn = ViewBindings.findChildViewById(rootView, id);
            if (minusBtn == null) {
                break missingId;
            }

            id = R.id.iPlusBtn;
            AppCompatImageButton plusBtn = ViewBindings.findChildViewById(rootView, id);
            if (plusBtn == null) {
                break missingId;
            }

            id = R.id.iPriceTxt;
            TextViewSelection priceTxt = ViewBindings.findChildViewById(rootView, id);
            if (priceTxt == null) {
                break missingId;
            }

            id = R.id.iQuantityTxt;
            AppCompatTextView quantityTxt = ViewBindings.findChildViewById(rootView, id);
            if (quantityTxt == null) {
                break missingId;
            }

            id = R.id.iRequestName;
            AppCompatTextView requestName = ViewBindings.findChildViewById(rootView, id);
            if (requestName == null) {
                break missingId;
            }

            id = R.id.iServiceIcon;
            AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (serviceIcon == null) {
                break missingId;
            }

            // The only lookup whose id matches its field name. It runs last, so if it alone is
            // missing, the other eight were already resolved.
            id = R.id.infoImg;
            AppCompatImageView infoImg = ViewBindings.findChildViewById(rootView, id);
            if (infoImg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the item root is not a ConstraintLayout.
            return new OtherRequestItemBinding((ConstraintLayout) rootView, layoutContent, leftLine,
                    minusBtn, plusBtn, priceTxt, quantityTxt, requestName, serviceIcon, infoImg);
        }
        // For example, a layout without iPlusBtn stops after iMinusBtn, leaving id at
        // R.id.iPlusBtn for this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
