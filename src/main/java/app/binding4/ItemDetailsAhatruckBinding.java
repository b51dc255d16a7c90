/*
 * View binding for fragment_item_details_ahatruck. It holds a LinearLayout root, a confirm button,
 * a categories RecyclerView, and an included toolbar wrapped in its own ToolbarBinding. inflate
 * inflates the layout unattached, adds it to the parent only when asked, and then calls bind. bind
 * looks up the required ids in order and throws an exception naming the first one it could not
 * find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;

public final class ItemDetailsAhatruckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AhaButton btnConfirm;

    @NonNull
    public final ToolbarBinding layoutToolbar;

    @NonNull
    public final LinearLayout llAhatruck;

    @NonNull
    public final RecyclerView rvCategories;

    private ItemDetailsAhatruckBinding(@NonNull LinearLayout rootView, @NonNull AhaButton btnConfirm,
            @NonNull ToolbarBinding layoutToolbar, @NonNull LinearLayout llAhatruck,
            @NonNull RecyclerView rvCategories) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.layoutToolbar = layoutToolbar;
        this.llAhatruck = llAhatruck;
        this.rvCategories = rvCategories;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailsAhatruckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // root is the layout's own root because attachToRoot is false. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_item_details_ahatruck, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailsAhatruckBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id always holds the view currently being looked up, so a break reports that view's id.
        missingId: {
            id = R.id.btnConfirm;
            AhaButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // Any failure inside ToolbarBinding.bind surfaces here, before rvCategories is looked
            // up.
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            // llAhatruck is the root view itself, so there is no lookup and no missing check for
            // it. The rootView field and llAhatruck refer to the same view.
            LinearLayout llAhatruck = (LinearLayout) rootView;

            id = R.id.rvCategories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            // The casts require the layout root to be a LinearLayout, otherwise bind throws
            // ClassCastException.
            return new ItemDetailsAhatruckBinding((LinearLayout) rootView, btnConfirm,
                    binding_layoutToolbar, llAhatruck, rvCategories);
        }
        // The message carries the full resource name of the first missing id, such as
        // package:id/rvCategories.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
