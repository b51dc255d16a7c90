/*
 * View binding for the dialog_save_draft_order layout. inflate creates the view tree, and bind
 * resolves the edit text and four text views by id into a final holder whose root is a
 * LinearLayoutCompat. The holder exposes that same root again as draftOrderContainer, so both
 * references point at one object. A missing child makes bind throw a NullPointerException carrying
 * that child's resource name.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSaveDraftOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AhaEditText edtDraftOrderName;

    /**
     * Same object as the private root; it is taken from the root view rather than found by id, so
     * it can never cause a missing-id error.
     */
    @NonNull
    public final LinearLayoutCompat draftOrderContainer;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvDialogDescription;

    @NonNull
    public final AppCompatTextView tvDialogTitle;

    @NonNull
    public final AppCompatTextView tvSave;

    private DialogSaveDraftOrderBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AhaEditText edtDraftOrderName,
            @NonNull LinearLayoutCompat draftOrderContainer, @NonNull AppCompatTextView tvCancel,
            @NonNull AppCompatTextView tvDialogDescription,
            @NonNull AppCompatTextView tvDialogTitle, @NonNull AppCompatTextView tvSave) {
        this.rootView = rootView;
        this.edtDraftOrderName = edtDraftOrderName;
        this.draftOrderContainer = draftOrderContainer;
        this.tvCancel = tvCancel;
        this.tvDialogDescription = tvDialogDescription;
        this.tvDialogTitle = tvDialogTitle;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveDraftOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the explicit addView attaches when
        // asked, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_save_draft_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveDraftOrderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so breaking out leaves id naming the first absent view,
        // tried in this order: edtDraftOrderName, tvCancel, tvDialogDescription, tvDialogTitle,
        // tvSave.
        missingId: {
            id = R.id.edtDraftOrderName;
            AhaEditText edtDraftOrderName = (AhaEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtDraftOrderName == null) {
                break missingId;
            }

            // No lookup is done here; the cast throws ClassCastException if the layout root is not
            // a LinearLayoutCompat.
            LinearLayoutCompat draftOrderContainer = (LinearLayoutCompat) rootView;

            id = R.id.tvCancel;
            AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDialogDescription;
            AppCompatTextView tvDialogDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDescription == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            AppCompatTextView tvDialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tvSave;
            AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // draftOrderContainer is passed twice, once as the root returned by getRoot and once
            // as the public container field.
            return new DialogSaveDraftOrderBinding(draftOrderContainer, edtDraftOrderName,
                    draftOrderContainer, tvCancel, tvDialogDescription, tvDialogTitle, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
