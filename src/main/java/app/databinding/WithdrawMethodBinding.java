/*
 * Wraps the withdraw method item layout and exposes its button, containers, texts, icon and radio
 * button as typed fields. inflate inflates without attaching, adds the root to the parent if
 * asked, and calls bind. bind looks up seven children in a fixed order and stops at the first that
 * is missing, throwing an exception that names it. A successful bind returns an object that only
 * holds these references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so getRoot returns the ConstraintLayout root to any caller that works
 * through that interface.
 */
public final class WithdrawMethodBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.garrefen.library.widget.AhaButton addBtn;

    @NonNull
    public final android.widget.LinearLayout bgView;

    @NonNull
    public final android.widget.FrameLayout layoutButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView methodDesTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView methodIconImg;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView methodNameTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioBtn;

    /**
     * Private, so only bind creates instances, after it has confirmed that every view exists.
     */
    private WithdrawMethodBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.garrefen.library.widget.AhaButton addBtn,
            @NonNull android.widget.LinearLayout bgView,
            @NonNull android.widget.FrameLayout layoutButton,
            @NonNull androidx.appcompat.widget.AppCompatTextView methodDesTxt,
            @NonNull androidx.appcompat.widget.AppCompatImageView methodIconImg,
            @NonNull androidx.appcompat.widget.AppCompatTextView methodNameTxt,
            @NonNull androidx.appcompat.widget.AppCompatRadioButton radioBtn) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.bgView = bgView;
        this.layoutButton = layoutButton;
        this.methodDesTxt = methodDesTxt;
        this.methodIconImg = methodIconImg;
        this.methodNameTxt = methodNameTxt;
        this.radioBtn = radioBtn;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout
        // parameters, while bind still receives the item root. When attachToParent is true the
        // parent must be non-null.
        View root = inflater.inflate(com.garrefen.user.R.layout.item_withdraw_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawMethodBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the view it was looking for.
        missingId: {
            id = com.garrefen.user.R.id.addBtn;
            // findChildViewById searches all descendants of the root, so these views may sit at
            // any depth of the layout. The result takes the declared type of each local, and a
            // view of another type throws ClassCastException.
            com.garrefen.library.widget.AhaButton addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.bgView;
            android.widget.LinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.layoutButton;
            android.widget.FrameLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.methodDesTxt;
            androidx.appcompat.widget.AppCompatTextView methodDesTxt = ViewBindings.findChildViewById(rootView, id);
            if (methodDesTxt == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.methodIconImg;
            androidx.appcompat.widget.AppCompatImageView methodIconImg = ViewBindings.findChildViewById(rootView, id);
            if (methodIconImg == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.methodNameTxt;
            androidx.appcompat.widget.AppCompatTextView methodNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (methodNameTxt == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.radioBtn;
            androidx.appcompat.widget.AppCompatRadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // after all seven lookups have succeeded.
            return new WithdrawMethodBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addBtn,
                    bgView, layoutButton, methodDesTxt, methodIconImg, methodNameTxt, radioBtn);
        }
        // The message includes the full resource name of the first missing view, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
