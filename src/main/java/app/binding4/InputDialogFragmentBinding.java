/*
 * View binding for an input dialog layout with a title, subtitle, close icon, text input, photo
 * list and save button. inflate builds the layout and hands its root to bind. bind looks up the
 * six views by id in a fixed order and throws on the first one that is absent, naming it; on
 * success the private constructor stores the views in final fields. Only the three-argument
 * inflate exists, so callers always state the parent and whether to attach.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userprebooking.R;

public final class InputDialogFragmentBinding implements ViewBinding {

    /**
     * bind casts the given root to LinearLayout, so a layout with a different outer element fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView closeBtn;

    /**
     * Declared as a custom edit text type. The found view is cast to it on assignment in bind, so
     * the layout must use that class for this id.
     */
    @NonNull
    public final AhaEditText inputEdit;

    /**
     * The photo list has no adapter set here; the caller attaches one.
     */
    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final AhaButton saveBtn;

    @NonNull
    public final AppCompatTextView subTitleTxt;

    @NonNull
    public final AppCompatTextView titleTxt;

    private InputDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeBtn,
            @NonNull AhaEditText inputEdit, @NonNull RecyclerView photoList, @NonNull AhaButton saveBtn,
            @NonNull AppCompatTextView subTitleTxt, @NonNull AppCompatTextView titleTxt) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.inputEdit = inputEdit;
        this.photoList = photoList;
        this.saveBtn = saveBtn;
        this.subTitleTxt = subTitleTxt;
        this.titleTxt = titleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static InputDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating keeps the layout's own root as the view handed to
        // bind, rather than the parent.
        View root = inflater.inflate(R.layout.input_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each assignment casts the found view implicitly. An id bound to another view class throws
     * ClassCastException rather than being reported as missing.
     */
    @NonNull
    public static InputDialogFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this block leaves id on the failed lookup, and the statements after it
        // run only on that path.
        missingId: {
            id = R.id.closeBtn;
            AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.inputEdit;
            AhaEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.photoList;
            RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            AhaButton saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.subTitleTxt;
            AppCompatTextView subTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTxt == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }

            // Reached only after all six lookups return views, so no field of the result is null.
            return new InputDialogFragmentBinding((LinearLayout) rootView, closeBtn, inputEdit,
                    photoList, saveBtn, subTitleTxt, titleTxt);
        }
        // Example: if the layout lacks subTitleTxt, id holds R.id.subTitleTxt and the message ends
        // with that id's resource name, and titleTxt is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
