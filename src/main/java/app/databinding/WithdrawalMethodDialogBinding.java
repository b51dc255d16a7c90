/*
 * Binds a dialog layout with a confirm button, a close icon and a list of methods under a
 * LinearLayout root. inflate creates the tree without attaching and adds it to parent only on
 * request. bind then resolves the three children in order and fails on the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.user.R;

public final class WithdrawalMethodDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AhaButton btnConfirm;

    @NonNull
    public final AppCompatImageView imvClose;

    @NonNull
    public final RecyclerView rcvMethods;

    /**
     * Only bind calls this, after checking every view, so all three fields are non-null.
     */
    private WithdrawalMethodDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AhaButton btnConfirm, @NonNull AppCompatImageView imvClose,
            @NonNull RecyclerView rcvMethods) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.imvClose = imvClose;
        this.rcvMethods = rcvMethods;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawalMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_withdrawal_method, parent, false);
        // parent must not be null here. During inflation it was used only to build layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawalMethodDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup. For example, if imvClose is missing, id holds its
        // resource id, rcvMethods is never searched, and the message carries the name from
        // getResourceName.
        missingId: {
            id = R.id.btnConfirm;
            AhaButton btnConfirm = (AhaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.imvClose;
            AppCompatImageView imvClose = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imvClose == null) {
                break missingId;
            }

            id = R.id.rcvMethods;
            RecyclerView rcvMethods = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rcvMethods == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new WithdrawalMethodDialogBinding((LinearLayout) rootView, btnConfirm, imvClose,
                rcvMethods);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
