/*
 * Wraps the create-form screen layout. The inflate methods build its view tree, and bind looks up
 * each required child by id and hands them to the private constructor, which exposes them as
 * public final fields. bind either returns a complete instance or throws, so no field is null
 * afterwards. Views are looked up in a fixed order, and the first absent one stops the lookup and
 * names itself in the exception.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userprebooking.R;

public final class ActivityCreateFormBinding implements ViewBinding {

    /**
     * The layout's top-level view. bind casts the passed root to this type, so a layout whose root
     * is another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final FrameLayout contactBtn;

    @NonNull
    public final AhaEditText edtAddressDetails;

    @NonNull
    public final AhaEditText edtFormName;

    @NonNull
    public final AhaEditText edtSenderName;

    @NonNull
    public final AhaEditText edtSenderPhone;

    @NonNull
    public final AppCompatImageView imvStopPointType;

    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvStopPointLabel;

    /**
     * Only bind calls this, and only after every lookup has returned a view. That is what backs
     * the NonNull annotations on the fields.
     */
    private ActivityCreateFormBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull LinearLayout bottomLayout,
            @NonNull AppCompatTextView btnConfirm,
            @NonNull FrameLayout contactBtn,
            @NonNull AhaEditText edtAddressDetails,
            @NonNull AhaEditText edtFormName,
            @NonNull AhaEditText edtSenderName,
            @NonNull AhaEditText edtSenderPhone,
            @NonNull AppCompatImageView imvStopPointType,
            @NonNull LinearLayout layoutAddress,
            @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView tvAddress,
            @NonNull AppCompatTextView tvStopPointLabel) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.btnConfirm = btnConfirm;
        this.contactBtn = contactBtn;
        this.edtAddressDetails = edtAddressDetails;
        this.edtFormName = edtFormName;
        this.edtSenderName = edtSenderName;
        this.edtSenderPhone = edtSenderPhone;
        this.imvStopPointType = imvStopPointType;
        this.layoutAddress = layoutAddress;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvStopPointLabel = tvStopPointLabel;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Shortcut that passes no parent, so the layout root gets no layout params from a container
     * and nothing is attached.
     */
    @NonNull
    public static ActivityCreateFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. With true, inflate would return the parent and bind would search
        // the wrong view. The explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_create_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateFormBinding bind(@NonNull View rootView) {
        // Always holds the id currently being looked up, so after a break it names the view that
        // was missing.
        int id;
        // Each lookup breaks out of this labeled block on its first null. Reaching the end of the
        // block means every view was found.
        missingId:
        {
            id = R.id.bottomLayout;
            // findChildViewById searches under rootView. A view of the wrong type at this id fails
            // at this assignment with ClassCastException rather than returning null.
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.contactBtn;
            FrameLayout contactBtn = ViewBindings.findChildViewById(rootView, id);
            if (contactBtn == null) {
                break missingId;
            }

            id = R.id.edtAddressDetails;
            AhaEditText edtAddressDetails = ViewBindings.findChildViewById(rootView, id);
            if (edtAddressDetails == null) {
                break missingId;
            }

            id = R.id.edtFormName;
            AhaEditText edtFormName = ViewBindings.findChildViewById(rootView, id);
            if (edtFormName == null) {
                break missingId;
            }

            id = R.id.edtSenderName;
            AhaEditText edtSenderName = ViewBindings.findChildViewById(rootView, id);
            if (edtSenderName == null) {
                break missingId;
            }

            id = R.id.edtSenderPhone;
            AhaEditText edtSenderPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtSenderPhone == null) {
                break missingId;
            }

            id = R.id.imvStopPointType;
            AppCompatImageView imvStopPointType = ViewBindings.findChildViewById(rootView, id);
            if (imvStopPointType == null) {
                break missingId;
            }

            id = R.id.layoutAddress;
            LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvStopPointLabel;
            AppCompatTextView tvStopPointLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStopPointLabel == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded.
            return new ActivityCreateFormBinding((LinearLayoutCompat) rootView, bottomLayout,
                    btnConfirm, contactBtn, edtAddressDetails, edtFormName, edtSenderName,
                    edtSenderPhone, imvStopPointType, layoutAddress, toolbar, tvAddress,
                    tvStopPointLabel);
        }
        // Converts the numeric id into its resource name for the message. For example, if
        // tvAddress is absent, bottomLayout through toolbar were found, id equals R.id.tvAddress,
        // and the exception names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
