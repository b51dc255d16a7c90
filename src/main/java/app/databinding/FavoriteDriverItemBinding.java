/*
 * Binds a list item showing a name, a phone text and a delete icon under a ConstraintLayout root.
 * inflate creates the view detached and attaches it only on request. bind then resolves the three
 * children by id and throws as soon as one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.user.R;

public final class FavoriteDriverItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imvDelete;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPhone;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every field is non-null.
     */
    private FavoriteDriverItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView imvDelete, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvPhone) {
        this.rootLayout = rootLayout;
        this.imvDelete = imvDelete;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FavoriteDriverItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favorite_driver_item, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteDriverItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing view, and
        // the lookups after it are skipped. getResourceName turns that id into the error message.
        missingId: {
            id = R.id.imvDelete;
            AppCompatImageView imvDelete = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imvDelete == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            AppCompatTextView tvPhone = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FavoriteDriverItemBinding((ConstraintLayout) rootView, imvDelete, tvName,
                tvPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
