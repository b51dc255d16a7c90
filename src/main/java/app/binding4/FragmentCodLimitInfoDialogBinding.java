/*
 * Binds the fragment_cod_limit_info_dialog layout. inflate builds the view tree, and bind resolves
 * its three required children by id and returns them as public fields on a LinearLayout root, or
 * throws if one is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;

public final class FragmentCodLimitInfoDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AhaButton closeBtn;

    @NonNull
    public final AppCompatTextView saveBtn;

    @NonNull
    public final RecyclerView serviceList;

    private FragmentCodLimitInfoDialogBinding(
            @NonNull LinearLayout root,
            @NonNull AhaButton closeBtn,
            @NonNull AppCompatTextView saveBtn,
            @NonNull RecyclerView serviceList) {
        this.root = root;
        this.closeBtn = closeBtn;
        this.saveBtn = saveBtn;
        this.serviceList = serviceList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCodLimitInfoDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is left to addView so that bind
        // receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.fragment_cod_limit_info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCodLimitInfoDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits at the first missing view, with id still holding that view's id.
        missingId:
        {
            id = R.id.closeBtn;
            AhaButton closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            AppCompatTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.serviceList;
            RecyclerView serviceList = ViewBindings.findChildViewById(rootView, id);
            if (serviceList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentCodLimitInfoDialogBinding((LinearLayout) rootView, closeBtn, saveBtn,
                    serviceList);
        }
        // For example, if saveBtn is absent, closeBtn was already found, id is R.id.saveBtn, and
        // the message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
