/*
 * Binds the two FrameLayout children of the activity_base_loading layout, a content area and a
 * progress area, to typed fields. inflate and inflateWithParent inflate the layout and then defer
 * to bind. bind finds both children by id and builds the binding only when both exist; otherwise
 * it throws, naming the first missing id. The root view must itself be a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.library.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FrameLayout progressLayout;

    private BaseLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
            @NonNull FrameLayout progressLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the returned root has no layout params taken
        // from a parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static BaseLoadingBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_base_loading, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLoadingBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layoutContent;
            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.layoutProgressBar;
            FrameLayout progressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            return new BaseLoadingBinding((FrameLayout) rootView, contentLayout, progressLayout);
        }
        // id names whichever lookup broke out. If both children are absent it is layoutContent,
        // since that one is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
