/*
 * Plain view binding for the item_on_boarding_truck layout, holding the root LinearLayout and its
 * image, subText and text children. inflate builds the view and passes it to bind. bind looks up
 * each child by id and either returns a binding or throws, naming the first missing view.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.userprebooking.R;

public final class ItemOnBoardingTruckBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;

    public final AppCompatImageView image;

    public final AppCompatTextView subText;

    public final AppCompatTextView text;

    private ItemOnBoardingTruckBinding(
            final LinearLayout rootView,
            final AppCompatImageView image,
            final AppCompatTextView subText,
            final AppCompatTextView text
    ) {
        this.rootView = rootView;
        this.image = image;
        this.subText = subText;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so parent only supplies layout params, and then adds the view
     * explicitly. parent must be non-null when attachToParent is true, since addView is called on
     * it.
     */
    public static ItemOnBoardingTruckBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.item_on_boarding_truck, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemOnBoardingTruckBinding.bind(view);
    }

    public static ItemOnBoardingTruckBinding bind(final View rootView) {
        // id is updated before each lookup and lookups stop at the first missing view. When one
        // fails, id still holds that view's id, and the exception reports its resource name.
        int id = R.id.image;
        final AppCompatImageView image = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.subText;
            final AppCompatTextView subText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subText != null) {
                id = R.id.text;
                final AppCompatTextView text = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    // rootView must be a LinearLayout, or the cast throws ClassCastException.
                    return new ItemOnBoardingTruckBinding((LinearLayout) rootView, image, subText, text);
                }
            }
        }
        // missing resource
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
