/*
 * Binds an item layout with a tick image and a value text under a ConstraintLayout root. inflate
 * always inflates detached and attaches only when asked. bind then looks up each child by id and
 * throws at the first one that is missing.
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

public final class AmountSelectionItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imvTick;

    @NonNull
    public final AppCompatTextView tvValue;

    private AmountSelectionItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView imvTick, @NonNull AppCompatTextView tvValue) {
        this.rootLayout = rootLayout;
        this.imvTick = imvTick;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AmountSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_amount_selection, parent, false);
        // With attachToParent true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id before searching, so breaking out of the labeled block leaves id
     * naming the first missing view. getResourceName turns that id into the name used in the
     * NullPointerException message. The root must be a ConstraintLayout or the cast throws.
     */
    @NonNull
    public static AmountSelectionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imvTick;
            AppCompatImageView imvTick = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imvTick == null) {
                break missingId;
            }

            id = R.id.tvValue;
            AppCompatTextView tvValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new AmountSelectionItemBinding((ConstraintLayout) rootView, imvTick, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
