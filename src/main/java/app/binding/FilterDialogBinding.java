/*
 * Gives typed access to the views of the layout_aha_filter_dialog layout: a confirm button, a back
 * icon, a category list, and title and description texts. The single inflate method inflates with
 * an optional parent and always routes through bind. bind looks up the five children in a fixed
 * order and fails on the first one that is absent. There is no overload without a parent, so
 * callers pass null and false themselves to get a detached view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.R;
import com.garrefen.library.widget.AhaButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AhaButton confirmButton;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Instances come only from bind, which ensures every argument is non-null.
     */
    private FilterDialogBinding(@NonNull LinearLayout rootView, @NonNull AhaButton confirmButton,
            @NonNull AppCompatImageView backButton, @NonNull RecyclerView categoryList,
            @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.backButton = backButton;
        this.categoryList = categoryList;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the method returns this root rather than the parent. The
        // parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.layout_aha_filter_dialog, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterDialogBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnConfirm;
            // If the view under btnConfirm is of another class, this cast throws
            // ClassCastException rather than the missing-view error.
            AhaButton confirmButton = (AhaButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.imvBack;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.rcvCategory;
            RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException, even after
            // all five lookups have passed.
            return new FilterDialogBinding((LinearLayout) rootView, confirmButton, backButton,
                    categoryList, descriptionText, titleText);
        }
        // id holds the id whose lookup returned null. For example, if tvDescription is missing,
        // the message names it even when tvTitle is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
