/*
 * Wraps the saved-places footer layout, exposing its two text views, icon and root container as
 * typed fields. inflate always inflates without attaching, adds the root to the parent if asked,
 * and then defers to bind. bind looks up the three children in order and throws at the first one
 * that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SavedPlacesFooterBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addPlaceSubTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addPlaceTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImg;

    @NonNull
    public final android.widget.LinearLayout container;

    /**
     * rootView and container receive the same object, so either field reaches the footer's root
     * layout.
     */
    private SavedPlacesFooterBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull androidx.appcompat.widget.AppCompatTextView addPlaceSubTxt,
            @NonNull androidx.appcompat.widget.AppCompatTextView addPlaceTxt,
            @NonNull androidx.appcompat.widget.AppCompatImageView iconImg,
            @NonNull android.widget.LinearLayout container) {
        this.rootView = rootView;
        this.addPlaceSubTxt = addPlaceSubTxt;
        this.addPlaceTxt = addPlaceTxt;
        this.iconImg = iconImg;
        this.container = container;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedPlacesFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while leaving attachment false gives the root layout parameters from
        // the parent, yet still hands bind the footer root itself. attachToParent true with a null
        // parent throws on addView.
        View root = inflater.inflate(com.garrefen.user.R.layout.layout_saved_places_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedPlacesFooterBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, after a break, it still holds the ID that
        // could not be found.
        missingId: {
            id = com.garrefen.user.R.id.addPlaceSubTxt;
            androidx.appcompat.widget.AppCompatTextView addPlaceSubTxt = ViewBindings.findChildViewById(rootView, id);
            if (addPlaceSubTxt == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.addPlaceTxt;
            androidx.appcompat.widget.AppCompatTextView addPlaceTxt = ViewBindings.findChildViewById(rootView, id);
            if (addPlaceTxt == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.iconImg;
            androidx.appcompat.widget.AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
            if (iconImg == null) {
                break missingId;
            }

            // container needs no lookup because it is the root itself, cast to LinearLayout; a
            // root of another type fails here with ClassCastException.
            android.widget.LinearLayout container = (android.widget.LinearLayout) rootView;

            return new SavedPlacesFooterBinding((android.widget.LinearLayout) rootView, addPlaceSubTxt, addPlaceTxt,
                    iconImg, container);
        }
        // Reached only through a break; the message carries the full resource name of the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
