/*
 * View binding for the dialog_ask_link_payment layout. inflate builds the view tree and hands it
 * to bind, which looks up each required child by id and packs the views into an immutable holder
 * whose root is a LinearLayout. Any missing child aborts bind with a NullPointerException naming
 * that id, so a layout edit that drops or renames one of these ids fails at bind time, not later.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAskLinkPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnClose;

    @NonNull
    public final AppCompatButton btnLink;

    @NonNull
    public final AppCompatImageView imvLinkLogo;

    @NonNull
    public final AppCompatTextView tvLinkDescription;

    @NonNull
    public final AppCompatTextView tvLinkTitle;

    private DialogAskLinkPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnLink,
            @NonNull AppCompatImageView imvLinkLogo,
            @NonNull AppCompatTextView tvLinkDescription, @NonNull AppCompatTextView tvLinkTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnLink = btnLink;
        this.imvLinkLogo = imvLinkLogo;
        this.tvLinkDescription = tvLinkDescription;
        this.tvLinkTitle = tvLinkTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAskLinkPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params, and attaching is
        // done by hand below; attachToParent true with a null parent fails at addView, so callers
        // that attach must pass a parent.
        View root = inflater.inflate(R.layout.dialog_ask_link_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAskLinkPaymentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id is set
        // before each lookup, so after a break it holds the first missing view's id, checked in
        // the order btnClose, btnLink, imvLinkLogo, tvLinkDescription, tvLinkTitle.
        missingId: {
            id = R.id.btnClose;
            AppCompatButton btnClose = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnLink;
            AppCompatButton btnLink = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLink == null) {
                break missingId;
            }

            id = R.id.imvLinkLogo;
            AppCompatImageView imvLinkLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvLinkLogo == null) {
                break missingId;
            }

            id = R.id.tvLinkDescription;
            AppCompatTextView tvLinkDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLinkDescription == null) {
                break missingId;
            }

            id = R.id.tvLinkTitle;
            AppCompatTextView tvLinkTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLinkTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a tree whose root is another type
            // throws ClassCastException.
            return new DialogAskLinkPaymentBinding((LinearLayout) rootView, btnClose, btnLink,
                    imvLinkLogo, tvLinkDescription, tvLinkTitle);
        }
        // getResourceName turns the stored id into its full package:type/entry name, so the
        // message points at the exact absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
