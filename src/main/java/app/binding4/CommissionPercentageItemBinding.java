/*
 * Holds typed references to the seven child views of the request_commisstion_percentage_item
 * layout under a ConstraintLayout root. inflate inflates the layout unattached, adds it to the
 * parent only when asked, and then passes it to bind. bind looks up each required id below the
 * root in a fixed order. It either builds the binding from all seven views or throws an exception
 * naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.TextViewSelection;
import com.garrefen.userprebooking.R;

public final class CommissionPercentageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cpAddBtn;

    @NonNull
    public final LinearLayout cpLayoutContent;

    @NonNull
    public final View cpLeftLine;

    @NonNull
    public final TextViewSelection cpPriceTxt;

    @NonNull
    public final AppCompatTextView cpRequestName;

    @NonNull
    public final AppCompatImageView cpServiceIcon;

    @NonNull
    public final AppCompatImageView infoImg;

    private CommissionPercentageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cpAddBtn, @NonNull LinearLayout cpLayoutContent,
            @NonNull View cpLeftLine, @NonNull TextViewSelection cpPriceTxt,
            @NonNull AppCompatTextView cpRequestName, @NonNull AppCompatImageView cpServiceIcon,
            @NonNull AppCompatImageView infoImg) {
        this.rootView = rootView;
        this.cpAddBtn = cpAddBtn;
        this.cpLayoutContent = cpLayoutContent;
        this.cpLeftLine = cpLeftLine;
        this.cpPriceTxt = cpPriceTxt;
        this.cpRequestName = cpRequestName;
        this.cpServiceIcon = cpServiceIcon;
        this.infoImg = infoImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommissionPercentageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes root the layout's own root and not the parent. A
        // null parent with attachToParent true fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.request_commisstion_percentage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommissionPercentageItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Before each lookup, id is set to the view being searched for, so every break leaves id
        // naming the missing view. The block reaches its return only when all seven lookups
        // succeed.
        missingId: {
            id = R.id.cpAddBtn;
            // findChildViewById searches below rootView and never matches rootView itself, so each
            // of these ids must belong to a descendant.
            AppCompatTextView cpAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (cpAddBtn == null) {
                break missingId;
            }

            id = R.id.cpLayoutContent;
            LinearLayout cpLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (cpLayoutContent == null) {
                break missingId;
            }

            id = R.id.cpLeftLine;
            View cpLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (cpLeftLine == null) {
                break missingId;
            }

            id = R.id.cpPriceTxt;
            TextViewSelection cpPriceTxt = ViewBindings.findChildViewById(rootView, id);
            if (cpPriceTxt == null) {
                break missingId;
            }

            id = R.id.cpRequestName;
            AppCompatTextView cpRequestName = ViewBindings.findChildViewById(rootView, id);
            if (cpRequestName == null) {
                break missingId;
            }

            id = R.id.cpServiceIcon;
            AppCompatImageView cpServiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (cpServiceIcon == null) {
                break missingId;
            }

            id = R.id.infoImg;
            AppCompatImageView infoImg = ViewBindings.findChildViewById(rootView, id);
            if (infoImg == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, even after every child was found.
            return new CommissionPercentageItemBinding((ConstraintLayout) rootView, cpAddBtn,
                    cpLayoutContent, cpLeftLine, cpPriceTxt, cpRequestName, cpServiceIcon,
                    infoImg);
        }
        // getResourceName gives the full package:type/entry name, for example
        // package:id/cpPriceTxt when that lookup broke out, so the message names the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
