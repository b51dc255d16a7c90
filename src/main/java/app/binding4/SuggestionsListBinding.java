/*
 * Binds a layout whose only required child is a RecyclerView of suggestions inside a LinearLayout
 * root. inflate creates the views from layout_truck_item_description and passes them to bind. bind
 * finds the list by ID and throws a NullPointerException naming rcvSuggestions if it is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;

 public final class SuggestionsListBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout root;



    @NonNull
    public final RecyclerView suggestionsList;

    private SuggestionsListBinding(
        @NonNull final LinearLayout root
        , @NonNull final RecyclerView suggestionsList
    ) {
        this.root = root;
        this.suggestionsList = suggestionsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SuggestionsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the result unattached and without layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuggestionsListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching by hand after inflating with attachToRoot false keeps the returned view the
        // layout root. A true attachToParent with a null parent fails at addView.
        final View root = inflater.inflate(R.layout.layout_truck_item_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuggestionsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rcvSuggestions;
            RecyclerView suggestionsList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (suggestionsList == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new SuggestionsListBinding((LinearLayout) rootView, suggestionsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
