/*
 * Binds the home truck item description layout under a LinearLayoutCompat root: an add button, a
 * logo image, title and description texts, and a next indicator image. inflate builds the tree
 * from layout_home_truck_item_description and passes it to bind. bind resolves the five children
 * by ID in order. It either returns a fully populated binding or throws a NullPointerException
 * naming the first ID it could not find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;

 public final class TruckItemDescriptionBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayoutCompat root;



    @NonNull
    public final AhaButton button;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatImageView nextIndicator;
    @NonNull
    public final AppCompatTextView titleText;

    private TruckItemDescriptionBinding(
        @NonNull final LinearLayoutCompat root
        , @NonNull final AhaButton button
        , @NonNull final AppCompatImageView logoImage
        , @NonNull final AppCompatTextView descriptionText
        , @NonNull final AppCompatImageView nextIndicator
        , @NonNull final AppCompatTextView titleText
    ) {
        this.root = root;
        this.button = button;
        this.logoImage = logoImage;
        this.descriptionText = descriptionText;
        this.nextIndicator = nextIndicator;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same LinearLayoutCompat that bind received, narrowed from View by the
        // override's return type.
        return root;
    }

    @NonNull
    public static TruckItemDescriptionBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated with attachToRoot false so the layout root, not the parent, is what bind
        // receives. Attachment follows only on request and then needs a non-null parent.
        final View root = inflater.inflate(R.layout.layout_home_truck_item_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TruckItemDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned before each lookup, a break leaves it on the failing ID. For
        // example, if btnAdd and imvLogo are found but itemDescriptionTxt is not, the message
        // names itemDescriptionTxt and the later views are never looked up.
        missingId: {
            id = R.id.btnAdd;
            AhaButton button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.imvLogo;
            AppCompatImageView logoImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.itemDescriptionTxt;
            AppCompatTextView descriptionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.nextIndicator;
            AppCompatImageView nextIndicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nextIndicator == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views, so no field of the result is
            // null. A root of another type makes the cast throw.
            return new TruckItemDescriptionBinding((LinearLayoutCompat) rootView, button, logoImage,
                descriptionText, nextIndicator, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
