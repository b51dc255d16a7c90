/*
 * Looks up the four child views of the item descriptions activity layout (a bottom bar, a confirm
 * button, a stop-point list and a toolbar) and keeps them in final fields beside the root. inflate
 * creates the hierarchy and hands it to bind. bind finds each view by ID and fails with a
 * NullPointerException naming the first absent ID. The private constructor is reached only through
 * bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;

 public final class ItemDescriptionsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayoutCompat root;



    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final AhaButton confirmButton;
    @NonNull
    public final RecyclerView stopPoints;
    @NonNull
    public final Toolbar toolbar;

    private ItemDescriptionsBinding(
        @NonNull final LinearLayoutCompat root
        , @NonNull final LinearLayout bottomLayout
        , @NonNull final AhaButton confirmButton
        , @NonNull final RecyclerView stopPoints
        , @NonNull final Toolbar toolbar
    ) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.confirmButton = confirmButton;
        this.stopPoints = stopPoints;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static ItemDescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDescriptionsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with the parent but attachToRoot false lets the parent generate layout
        // parameters while the binding still receives the layout root itself. Attaching is done by
        // hand afterwards, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_item_descriptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDescriptionsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out of this labelled block leaves id naming the
        // view that was not found. Views are checked in a fixed order, so only the first missing
        // one is reported.
        missingId: {
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            AhaButton confirmButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.rcvStopPoints;
            RecyclerView stopPoints = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stopPoints == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat, so binding a view of any other type throws
            // ClassCastException.
            return new ItemDescriptionsBinding((LinearLayoutCompat) rootView, bottomLayout,
                confirmButton, stopPoints, toolbar);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
