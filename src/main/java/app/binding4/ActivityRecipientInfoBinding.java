/*
 * Holds typed references to the views of the activity_recipient_info layout, so callers can reach
 * them without repeated id lookups. Callers get an instance only through inflate or bind. inflate
 * builds the view tree from the layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each required child by id in a fixed order. It then either passes all of
 * them to the private constructor or throws, naming the first one it could not find. Once built,
 * the instance keeps no state beyond the final view fields it exposes.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget.AhaEditText;
import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.ItemDescriptionView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can ask for the root view through getRoot. Each public
 * field is one child of that root, read from the layout id of the same name.
 */
public final class ActivityRecipientInfoBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. It is the rootView passed to bind, cast to
     * LinearLayoutCompat, so the layout's top element must be of that type.
     */
    @NonNull
    private final LinearLayoutCompat root;

    /**
     * This and each public field below is non-null once the constructor has run, because bind
     * throws before construction when any lookup fails.
     */
    @NonNull
    public final RecyclerView addressLevelList;

    @NonNull
    public final AppCompatTextView addressLine2Txt;

    @NonNull
    public final AppCompatTextView addressTxt;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final FloatingActionButton btnReportLocation;

    @NonNull
    public final AppCompatCheckBox cbxD2D;

    @NonNull
    public final AhaEditText codEdit;

    @NonNull
    public final AhaButton confirmBtn;

    @NonNull
    public final FrameLayout contactBtn;

    /**
     * Typed only as View, so callers get no widget-specific methods from this field and must cast
     * if they need them.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final AhaEditText edtAddressDetails;

    @NonNull
    public final AhaEditText edtBuildingName;

    @NonNull
    public final AhaEditText edtFloorNumber;

    @NonNull
    public final AppCompatImageView imvD2D;

    @NonNull
    public final AppCompatImageView imvPolicy;

    @NonNull
    public final AppCompatImageView imvVerify;

    @NonNull
    public final AppCompatTextView infoTitleTxt;

    @NonNull
    public final ItemDescriptionView itemDescription;

    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final ConstraintLayout layoutAskVerify;

    @NonNull
    public final RelativeLayout layoutD2D;

    @NonNull
    public final LinearLayout layoutD2DMoreInfo;

    @NonNull
    public final ConstraintLayout layoutPolicy;

    @NonNull
    public final LinearLayout levelLayout;

    @NonNull
    public final LinearLayoutCompat lnItemDescription;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final CardView mapsCardView;

    @NonNull
    public final AhaEditText nameEdit;

    @NonNull
    public final AppCompatTextView ourPolicyLabel;

    @NonNull
    public final AhaEditText phoneEdit;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvAskVerify;

    @NonNull
    public final AppCompatTextView tvAutoFill;

    @NonNull
    public final AppCompatTextView tvCodPolicy;

    @NonNull
    public final AppCompatTextView tvD2D;

    @NonNull
    public final AppCompatTextView tvD2DPrice;

    @NonNull
    public final HtmlTextView tvPolicyLearnMore;

    @NonNull
    public final AppCompatTextView tvStopPointLabel;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    @NonNull
    public final AppCompatTextView tvVerifyNow;

    /**
     * Private, so bind is the only place that creates an instance. It stores each argument in the
     * field of the same name and does no checks of its own, leaving the null checks to bind. The
     * parameter order must match the argument order in bind. Many parameters share a type, such as
     * the AppCompatTextViews and AhaEditTexts, so a swap would still compile but wire the wrong
     * view to a field.
     */
    private ActivityRecipientInfoBinding(
        @NonNull LinearLayoutCompat root,
        @NonNull RecyclerView addressLevelList,
        @NonNull AppCompatTextView addressLine2Txt,
        @NonNull AppCompatTextView addressTxt,
        @NonNull LinearLayout bottomLayout,
        @NonNull FloatingActionButton btnReportLocation,
        @NonNull AppCompatCheckBox cbxD2D,
        @NonNull AhaEditText codEdit,
        @NonNull AhaButton confirmBtn,
        @NonNull FrameLayout contactBtn,
        @NonNull View dividerBottom,
        @NonNull AhaEditText edtAddressDetails,
        @NonNull AhaEditText edtBuildingName,
        @NonNull AhaEditText edtFloorNumber,
        @NonNull AppCompatImageView imvD2D,
        @NonNull AppCompatImageView imvPolicy,
        @NonNull AppCompatImageView imvVerify,
        @NonNull AppCompatTextView infoTitleTxt,
        @NonNull ItemDescriptionView itemDescription,
        @NonNull LinearLayout layoutAddress,
        @NonNull ConstraintLayout layoutAskVerify,
        @NonNull RelativeLayout layoutD2D,
        @NonNull LinearLayout layoutD2DMoreInfo,
        @NonNull ConstraintLayout layoutPolicy,
        @NonNull LinearLayout levelLayout,
        @NonNull LinearLayoutCompat lnItemDescription,
        @NonNull FrameLayout mapContainer,
        @NonNull CardView mapsCardView,
        @NonNull AhaEditText nameEdit,
        @NonNull AppCompatTextView ourPolicyLabel,
        @NonNull AhaEditText phoneEdit,
        @NonNull Toolbar toolbar,
        @NonNull AppCompatTextView tvAskVerify,
        @NonNull AppCompatTextView tvAutoFill,
        @NonNull AppCompatTextView tvCodPolicy,
        @NonNull AppCompatTextView tvD2D,
        @NonNull AppCompatTextView tvD2DPrice,
        @NonNull HtmlTextView tvPolicyLearnMore,
        @NonNull AppCompatTextView tvStopPointLabel,
        @NonNull AppCompatTextView tvToolbarTitle,
        @NonNull AppCompatTextView tvVerifyNow
    ) {
        this.root = root;
        this.addressLevelList = addressLevelList;
        this.addressLine2Txt = addressLine2Txt;
        this.addressTxt = addressTxt;
        this.bottomLayout = bottomLayout;
        this.btnReportLocation = btnReportLocation;
        this.cbxD2D = cbxD2D;
        this.codEdit = codEdit;
        this.confirmBtn = confirmBtn;
        this.contactBtn = contactBtn;
        this.dividerBottom = dividerBottom;
        this.edtAddressDetails = edtAddressDetails;
        this.edtBuildingName = edtBuildingName;
        this.edtFloorNumber = edtFloorNumber;
        this.imvD2D = imvD2D;
        this.imvPolicy = imvPolicy;
        this.imvVerify = imvVerify;
        this.infoTitleTxt = infoTitleTxt;
        this.itemDescription = itemDescription;
        this.layoutAddress = layoutAddress;
        this.layoutAskVerify = layoutAskVerify;
        this.layoutD2D = layoutD2D;
        this.layoutD2DMoreInfo = layoutD2DMoreInfo;
        this.layoutPolicy = layoutPolicy;
        this.levelLayout = levelLayout;
        this.lnItemDescription = lnItemDescription;
        this.mapContainer = mapContainer;
        this.mapsCardView = mapsCardView;
        this.nameEdit = nameEdit;
        this.ourPolicyLabel = ourPolicyLabel;
        this.phoneEdit = phoneEdit;
        this.toolbar = toolbar;
        this.tvAskVerify = tvAskVerify;
        this.tvAutoFill = tvAutoFill;
        this.tvCodPolicy = tvCodPolicy;
        this.tvD2D = tvD2D;
        this.tvD2DPrice = tvD2DPrice;
        this.tvPolicyLearnMore = tvPolicyLearnMore;
        this.tvStopPointLabel = tvStopPointLabel;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvVerifyNow = tvVerifyNow;
    }

    /**
     * Narrows the interface's View return type to LinearLayoutCompat, so callers that need
     * layout-specific methods on the root need no cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflates without a parent. With a null parent, LayoutInflater ignores the root element's
     * layout attributes, and nothing is attached to any container.
     */
    @NonNull
    public static ActivityRecipientInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot set to false even when attachToParent is true. The parent is used
     * only to build fitting layout params, and the tree is attached afterwards with a plain
     * addView. When attachToParent is true, parent must be non-null, because addView is called on
     * it directly.
     */
    @NonNull
    public static ActivityRecipientInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated here must contain a view for every id bind looks up; if any is
        // absent, bind throws instead of returning.
        View root = inflater.inflate(R.layout.activity_recipient_info, parent, false);
        // The tree is added to parent before bind runs, so it is already attached when bind checks
        // the views.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only one from inflate, as long as the tree holds a
     * view for every id below and its root is a LinearLayoutCompat. Lookups run in field order and
     * stop at the first miss. A call therefore reports at most one missing id, even when several
     * views are absent.
     */
    @NonNull
    public static ActivityRecipientInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        // The labeled block is a single exit for all failures. Each null check breaks out of it,
        // and only the path where all 40 lookups succeed reaches the return inside it.
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that
            // failed. Setting it after the lookup would make the error name the previous view
            // instead.
            id = R.id.addressLevelList;
            // findChildViewById returns null rather than throwing when no view with the id exists.
            // Its generic return type lets the result be assigned straight to the expected widget
            // type. If the view found has a different class, the implicit cast at the assignment
            // throws ClassCastException instead of reaching the null check.
            RecyclerView addressLevelList = ViewBindings.findChildViewById(rootView, id);
            if (addressLevelList == null) {
                break missingId;
            }

            id = R.id.addressLine2Txt;
            AppCompatTextView addressLine2Txt = ViewBindings.findChildViewById(rootView, id);
            if (addressLine2Txt == null) {
                break missingId;
            }

            id = R.id.addressTxt;
            AppCompatTextView addressTxt = ViewBindings.findChildViewById(rootView, id);
            if (addressTxt == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btnReportLocation;
            FloatingActionButton btnReportLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnReportLocation == null) {
                break missingId;
            }

            id = R.id.cbxD2D;
            AppCompatCheckBox cbxD2D = ViewBindings.findChildViewById(rootView, id);
            if (cbxD2D == null) {
                break missingId;
            }

            id = R.id.codEdit;
            AhaEditText codEdit = ViewBindings.findChildViewById(rootView, id);
            if (codEdit == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            AhaButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.contactBtn;
            FrameLayout contactBtn = ViewBindings.findChildViewById(rootView, id);
            if (contactBtn == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.edtAddressDetails;
            AhaEditText edtAddressDetails = ViewBindings.findChildViewById(rootView, id);
            if (edtAddressDetails == null) {
                break missingId;
            }

            id = R.id.edtBuildingName;
            AhaEditText edtBuildingName = ViewBindings.findChildViewById(rootView, id);
            if (edtBuildingName == null) {
                break missingId;
            }

            id = R.id.edtFloorNumber;
            AhaEditText edtFloorNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtFloorNumber == null) {
                break missingId;
            }

            id = R.id.imvD2D;
            AppCompatImageView imvD2D = ViewBindings.findChildViewById(rootView, id);
            if (imvD2D == null) {
                break missingId;
            }

            id = R.id.imvPolicy;
            AppCompatImageView imvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (imvPolicy == null) {
                break missingId;
            }

            id = R.id.imvVerify;
            AppCompatImageView imvVerify = ViewBindings.findChildViewById(rootView, id);
            if (imvVerify == null) {
                break missingId;
            }

            id = R.id.infoTitleTxt;
            AppCompatTextView infoTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (infoTitleTxt == null) {
                break missingId;
            }

            // ItemDescriptionView is a custom view type, so the view with this id must be that
            // class or a subclass for the assignment to succeed.
            id = R.id.itemDescription;
            ItemDescriptionView itemDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemDescription == null) {
                break missingId;
            }

            id = R.id.layoutAddress;
            LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layoutAskVerify;
            ConstraintLayout layoutAskVerify = ViewBindings.findChildViewById(rootView, id);
            if (layoutAskVerify == null) {
                break missingId;
            }

            id = R.id.layoutD2D;
            RelativeLayout layoutD2D = ViewBindings.findChildViewById(rootView, id);
            if (layoutD2D == null) {
                break missingId;
            }

            id = R.id.layoutD2DMoreInfo;
            LinearLayout layoutD2DMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutD2DMoreInfo == null) {
                break missingId;
            }

            id = R.id.layoutPolicy;
            ConstraintLayout layoutPolicy = ViewBindings.findChildViewById(rootView, id);
            if (layoutPolicy == null) {
                break missingId;
            }

            id = R.id.levelLayout;
            LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
            if (levelLayout == null) {
                break missingId;
            }

            id = R.id.lnItemDescription;
            LinearLayoutCompat lnItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (lnItemDescription == null) {
                break missingId;
            }

            id = R.id.mapContainer;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.mapsCardView;
            CardView mapsCardView = ViewBindings.findChildViewById(rootView, id);
            if (mapsCardView == null) {
                break missingId;
            }

            id = R.id.nameEdit;
            AhaEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.ourPolicyLabel;
            AppCompatTextView ourPolicyLabel = ViewBindings.findChildViewById(rootView, id);
            if (ourPolicyLabel == null) {
                break missingId;
            }

            id = R.id.phoneEdit;
            AhaEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAskVerify;
            AppCompatTextView tvAskVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvAskVerify == null) {
                break missingId;
            }

            id = R.id.tvAutoFill;
            AppCompatTextView tvAutoFill = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoFill == null) {
                break missingId;
            }

            id = R.id.tvCodPolicy;
            AppCompatTextView tvCodPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvCodPolicy == null) {
                break missingId;
            }

            id = R.id.tvD2D;
            AppCompatTextView tvD2D = ViewBindings.findChildViewById(rootView, id);
            if (tvD2D == null) {
                break missingId;
            }

            id = R.id.tvD2DPrice;
            AppCompatTextView tvD2DPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvD2DPrice == null) {
                break missingId;
            }

            id = R.id.tvPolicyLearnMore;
            HtmlTextView tvPolicyLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicyLearnMore == null) {
                break missingId;
            }

            id = R.id.tvStopPointLabel;
            AppCompatTextView tvStopPointLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStopPointLabel == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvVerifyNow;
            AppCompatTextView tvVerifyNow = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyNow == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast of rootView throws
            // ClassCastException if the layout root is some other type, a separate failure from
            // the missing-view error below.
            return new ActivityRecipientInfoBinding((LinearLayoutCompat) rootView, addressLevelList,
                addressLine2Txt, addressTxt, bottomLayout, btnReportLocation, cbxD2D, codEdit,
                confirmBtn, contactBtn, dividerBottom, edtAddressDetails, edtBuildingName,
                edtFloorNumber, imvD2D, imvPolicy, imvVerify, infoTitleTxt, itemDescription,
                layoutAddress, layoutAskVerify, layoutD2D, layoutD2DMoreInfo, layoutPolicy,
                levelLayout, lnItemDescription, mapContainer, mapsCardView, nameEdit, ourPolicyLabel,
                phoneEdit, toolbar, tvAskVerify, tvAutoFill, tvCodPolicy, tvD2D, tvD2DPrice,
                tvPolicyLearnMore, tvStopPointLabel, tvToolbarTitle, tvVerifyNow);
        }
        // Reached only through a break. getResourceName turns the numeric id into a full resource
        // name of the form package:id/entry. For example, a missing address line view is reported
        // by a name ending in id/addressLine2Txt instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, rather than returning null, means callers never receive a binding with absent
        // views and need not null-check its fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
