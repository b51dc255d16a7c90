/*
 * Binds the layout_aha_pill_header_single_line layout: a HorizontalScrollView root with a Material
 * ChipGroup inside it. inflate inflates the layout under an optional parent and passes the root to
 * bind. bind requires the ahaPillGroup child and throws, naming that id, if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.library.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PillHeaderSingleLineBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootScrollView;

    @NonNull
    public final ChipGroup pillGroup;

    private PillHeaderSingleLineBinding(@NonNull HorizontalScrollView rootScrollView,
            @NonNull ChipGroup pillGroup) {
        this.rootScrollView = rootScrollView;
        this.pillGroup = pillGroup;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static PillHeaderSingleLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns this scroll view and not the parent. The
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.layout_aha_pill_header_single_line, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PillHeaderSingleLineBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.ahaPillGroup;
            ChipGroup pillGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (pillGroup == null) {
                break missingId;
            }

            // The root must be a HorizontalScrollView, or this cast throws ClassCastException
            // after the lookup has succeeded.
            return new PillHeaderSingleLineBinding((HorizontalScrollView) rootView, pillGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
