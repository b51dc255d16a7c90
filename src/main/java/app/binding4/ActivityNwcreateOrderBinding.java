/*
 * Keeps direct references to the order-creation screen's views so callers can reach them without
 * repeated lookups. A binding comes from inflate, which builds the layout from its resource, or
 * from bind, which wraps a view tree that already exists. Both paths end in bind, which looks up
 * eighteen child views by id and fails on the first one that is absent. The private constructor
 * sets every field once, and getRoot returns the outer view.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;

public final class ActivityNwcreateOrderBinding implements ViewBinding {

    /**
     * Outer view of the layout. bind casts the root it receives to LinearLayout, so the layout's
     * outermost element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under the id bookBtn, not btnBook, so searching the layout for the field name will
     * not find it.
     */
    @NonNull
    public final AppCompatButton btnBook;

    @NonNull
    public final AppCompatImageView imvFeeInfo;

    @NonNull
    public final AppCompatTextView infoTxt;

    @NonNull
    public final LinearLayoutCompat layoutBottom;

    @NonNull
    public final LinearLayout layoutServerFee;

    /**
     * Both RecyclerView fields are only found and stored here; no adapter or layout manager is
     * set, so the caller must supply them.
     */
    @NonNull
    public final RecyclerView nwPathList;

    @NonNull
    public final AppCompatImageView paymentImg;

    @NonNull
    public final LinearLayout paymentLayout;

    @NonNull
    public final AppCompatTextView paymentMethodTxt;

    @NonNull
    public final ProgressBar progressBarEstimateFee;

    @NonNull
    public final LinearLayout promoLayout;

    @NonNull
    public final RecyclerView requestList;

    @NonNull
    public final AppCompatTextView serviceFeeTxt;

    @NonNull
    public final FrameLayout timeLayout;

    @NonNull
    public final AppCompatTextView timeTxt;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvOriginFee;

    @NonNull
    public final AppCompatTextView tvTotalPriceText;

    /**
     * Private, so every instance comes from bind, which reaches this call only after all eighteen
     * lookups have returned a view.
     */
    private ActivityNwcreateOrderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnBook,
            @NonNull AppCompatImageView imvFeeInfo, @NonNull AppCompatTextView infoTxt,
            @NonNull LinearLayoutCompat layoutBottom, @NonNull LinearLayout layoutServerFee,
            @NonNull RecyclerView nwPathList, @NonNull AppCompatImageView paymentImg,
            @NonNull LinearLayout paymentLayout, @NonNull AppCompatTextView paymentMethodTxt,
            @NonNull ProgressBar progressBarEstimateFee, @NonNull LinearLayout promoLayout,
            @NonNull RecyclerView requestList, @NonNull AppCompatTextView serviceFeeTxt,
            @NonNull FrameLayout timeLayout, @NonNull AppCompatTextView timeTxt, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView tvOriginFee, @NonNull AppCompatTextView tvTotalPriceText) {
        this.rootView = rootView;
        this.btnBook = btnBook;
        this.imvFeeInfo = imvFeeInfo;
        this.infoTxt = infoTxt;
        this.layoutBottom = layoutBottom;
        this.layoutServerFee = layoutServerFee;
        this.nwPathList = nwPathList;
        this.paymentImg = paymentImg;
        this.paymentLayout = paymentLayout;
        this.paymentMethodTxt = paymentMethodTxt;
        this.progressBarEstimateFee = progressBarEstimateFee;
        this.promoLayout = promoLayout;
        this.requestList = requestList;
        this.serviceFeeTxt = serviceFeeTxt;
        this.timeLayout = timeLayout;
        this.timeTxt = timeTxt;
        this.toolbar = toolbar;
        this.tvOriginFee = tvOriginFee;
        this.tvTotalPriceText = tvTotalPriceText;
    }

    /**
     * Returns the same LinearLayout that bind received; this is the view to pass to setContentView
     * or to add to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNwcreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, otherwise parent.addView below throws
     * a NullPointerException.
     */
    @NonNull
    public static ActivityNwcreateOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachment off lets the inflater build layout params from parent,
        // and leaves attaching to the explicit addView call.
        View root = inflater.inflate(R.layout.activity_nwcreate_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been attached, so a missing view still throws even though
        // the root is already inside parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout whose descendants carry all eighteen ids, and
     * each found view must fit the declared field type, or the implicit cast throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityNwcreateOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labelled block is the single exit for failures: each null result breaks out with id
        // still holding the id just tried, so the code after the block runs only on failure.
        missingId: {
            // Lookups run in a fixed order and the first break ends the search. If both bookBtn
            // and toolbar are absent, only bookBtn is reported.
            id = R.id.bookBtn;
            AppCompatButton btnBook = ViewBindings.findChildViewById(rootView, id);
            if (btnBook == null) {
                break missingId;
            }

            id = R.id.imvFeeInfo;
            AppCompatImageView imvFeeInfo = ViewBindings.findChildViewById(rootView, id);
            if (imvFeeInfo == null) {
                break missingId;
            }

            id = R.id.infoTxt;
            AppCompatTextView infoTxt = ViewBindings.findChildViewById(rootView, id);
            if (infoTxt == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutServerFee;
            LinearLayout layoutServerFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutServerFee == null) {
                break missingId;
            }

            id = R.id.nwPathList;
            RecyclerView nwPathList = ViewBindings.findChildViewById(rootView, id);
            if (nwPathList == null) {
                break missingId;
            }

            id = R.id.paymentImg;
            AppCompatImageView paymentImg = ViewBindings.findChildViewById(rootView, id);
            if (paymentImg == null) {
                break missingId;
            }

            id = R.id.paymentLayout;
            LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentLayout == null) {
                break missingId;
            }

            id = R.id.paymentMethodTxt;
            AppCompatTextView paymentMethodTxt = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodTxt == null) {
                break missingId;
            }

            id = R.id.progressBarEstimateFee;
            ProgressBar progressBarEstimateFee = ViewBindings.findChildViewById(rootView, id);
            if (progressBarEstimateFee == null) {
                break missingId;
            }

            id = R.id.promoLayout;
            LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoLayout == null) {
                break missingId;
            }

            id = R.id.requestList;
            RecyclerView requestList = ViewBindings.findChildViewById(rootView, id);
            if (requestList == null) {
                break missingId;
            }

            id = R.id.serviceFeeTxt;
            AppCompatTextView serviceFeeTxt = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeeTxt == null) {
                break missingId;
            }

            id = R.id.timeLayout;
            FrameLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.timeTxt;
            AppCompatTextView timeTxt = ViewBindings.findChildViewById(rootView, id);
            if (timeTxt == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvOriginFee;
            AppCompatTextView tvOriginFee = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginFee == null) {
                break missingId;
            }

            id = R.id.tvTotalPriceText;
            AppCompatTextView tvTotalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPriceText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityNwcreateOrderBinding((LinearLayout) rootView, btnBook, imvFeeInfo,
                    infoTxt, layoutBottom, layoutServerFee, nwPathList, paymentImg, paymentLayout,
                    paymentMethodTxt, progressBarEstimateFee, promoLayout, requestList, serviceFeeTxt,
                    timeLayout, timeTxt, toolbar, tvOriginFee, tvTotalPriceText);
        }
        // getResourceName turns the numeric id into its full name in the form package:type/entry,
        // for example one ending in id/toolbar when the toolbar lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partly filled binding, so no field of a returned binding
        // is ever null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
