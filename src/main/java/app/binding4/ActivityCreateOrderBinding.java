/*
 * Holds typed references to the views of the create-order layout, so callers can reach each one
 * without their own lookups. A binding comes from one of the two inflate methods, which both end
 * in bind, or from calling bind directly on a view tree that is already inflated. bind finds each
 * required child by id and passes all of them, with the root, to the private constructor, so a
 * returned binding has every field filled. If any child is absent, no binding is made and a
 * NullPointerException naming that id is thrown instead.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;

/**
 * Implements ViewBinding so code that only knows that interface can still call getRoot. All
 * references are final and set once in the constructor, so the binding never changes after bind
 * returns.
 */
public final class ActivityCreateOrderBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bookButton;

  @NonNull
  public final AppCompatTextView codValueText;

  @NonNull
  public final AppCompatCheckBox insuranceCheckBox;

  @NonNull
  public final AppCompatTextView insuranceDescriptionText;

  @NonNull
  public final AppCompatTextView insurancePriceText;

  @NonNull
  public final AppCompatTextView insuranceTitleText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final View itemDescriptionDivider;

  @NonNull
  public final AppCompatTextView itemDescriptionsText;

  @NonNull
  public final AppCompatTextView itemDescriptionsValueText;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * Filled from the progressBarEstimateFee id. Several fields use wording that differs from their
   * ids, so when renaming either one, match them through the lookups in bind rather than by name.
   */
  @NonNull
  public final ProgressBar feeProgressBar;

  @NonNull
  public final ConstraintLayout insuranceLayout;

  @NonNull
  public final ConstraintLayout itemDescriptionsLayout;

  @NonNull
  public final AppCompatImageView paymentImage;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final AppCompatTextView paymentMethodText;

  @NonNull
  public final AppCompatImageView remarksImage;

  @NonNull
  public final AppCompatImageView editRemarksImage;

  @NonNull
  public final AppCompatImageView feeInfoImage;

  @NonNull
  public final ConstraintLayout remarksLayout;

  @NonNull
  public final AppCompatImageView schedulerImage;

  @NonNull
  public final AppCompatImageView insuranceImage;

  @NonNull
  public final AppCompatImageView insuranceInfoImage;

  @NonNull
  public final AppCompatImageView itemDescriptionsImage;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final AppCompatImageView arrowRightImage;

  @NonNull
  public final AppCompatImageView arrowRightIdImage;

  /**
   * This is a text view, not a button class: bind casts the remarksBtn view to AppCompatTextView,
   * so the layout must use that class or a subclass of it for this id.
   */
  @NonNull
  public final AppCompatTextView remarksButton;

  @NonNull
  public final RecyclerView requestList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from the layoutServerFee id, so its name does not match its id.
   */
  @NonNull
  public final LinearLayout serverFeeLayout;

  @NonNull
  public final AppCompatImageView serviceImage;

  @NonNull
  public final AppCompatTextView serviceFeeText;

  @NonNull
  public final FrameLayout timeLayout;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as a plain View because bind reads it without a cast, so any view class satisfies
   * this id.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView numberDropOffText;

  @NonNull
  public final AppCompatTextView originFeeText;

  @NonNull
  public final AppCompatTextView totalPriceText;

  @NonNull
  public final AppCompatTextView viewOrderText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. It stores references and does no checks of its own. The parameter order differs from
   * bind's lookup order, so when adding a view, match arguments by name and not by position.
   */
  private ActivityCreateOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bookButton, @NonNull AppCompatTextView codValueText,
      @NonNull AppCompatCheckBox insuranceCheckBox,
      @NonNull AppCompatTextView insuranceDescriptionText,
      @NonNull AppCompatTextView insurancePriceText,
      @NonNull AppCompatTextView insuranceTitleText, @NonNull AppCompatTextView infoText,
      @NonNull View itemDescriptionDivider, @NonNull AppCompatTextView itemDescriptionsText,
      @NonNull AppCompatTextView itemDescriptionsValueText,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull ConstraintLayout detailsLayout,
      @NonNull ProgressBar feeProgressBar, @NonNull ConstraintLayout insuranceLayout,
      @NonNull ConstraintLayout itemDescriptionsLayout, @NonNull AppCompatImageView paymentImage,
      @NonNull LinearLayout paymentLayout, @NonNull AppCompatTextView paymentMethodText,
      @NonNull AppCompatImageView remarksImage, @NonNull AppCompatImageView editRemarksImage,
      @NonNull AppCompatImageView feeInfoImage, @NonNull ConstraintLayout remarksLayout,
      @NonNull AppCompatImageView schedulerImage, @NonNull AppCompatImageView insuranceImage,
      @NonNull AppCompatImageView insuranceInfoImage,
      @NonNull AppCompatImageView itemDescriptionsImage, @NonNull LinearLayout promoLayout,
      @NonNull AppCompatImageView arrowRightImage, @NonNull AppCompatImageView arrowRightIdImage,
      @NonNull AppCompatTextView remarksButton, @NonNull RecyclerView requestList,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout serverFeeLayout,
      @NonNull AppCompatImageView serviceImage, @NonNull AppCompatTextView serviceFeeText,
      @NonNull FrameLayout timeLayout, @NonNull AppCompatTextView timeText,
      @NonNull Toolbar toolbar, @NonNull View topDivider,
      @NonNull AppCompatTextView numberDropOffText, @NonNull AppCompatTextView originFeeText,
      @NonNull AppCompatTextView totalPriceText, @NonNull AppCompatTextView viewOrderText) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.codValueText = codValueText;
    this.insuranceCheckBox = insuranceCheckBox;
    this.insuranceDescriptionText = insuranceDescriptionText;
    this.insurancePriceText = insurancePriceText;
    this.insuranceTitleText = insuranceTitleText;
    this.infoText = infoText;
    this.itemDescriptionDivider = itemDescriptionDivider;
    this.itemDescriptionsText = itemDescriptionsText;
    this.itemDescriptionsValueText = itemDescriptionsValueText;
    this.bottomLayout = bottomLayout;
    this.detailsLayout = detailsLayout;
    this.feeProgressBar = feeProgressBar;
    this.insuranceLayout = insuranceLayout;
    this.itemDescriptionsLayout = itemDescriptionsLayout;
    this.paymentImage = paymentImage;
    this.paymentLayout = paymentLayout;
    this.paymentMethodText = paymentMethodText;
    this.remarksImage = remarksImage;
    this.editRemarksImage = editRemarksImage;
    this.feeInfoImage = feeInfoImage;
    this.remarksLayout = remarksLayout;
    this.schedulerImage = schedulerImage;
    this.insuranceImage = insuranceImage;
    this.insuranceInfoImage = insuranceInfoImage;
    this.itemDescriptionsImage = itemDescriptionsImage;
    this.promoLayout = promoLayout;
    this.arrowRightImage = arrowRightImage;
    this.arrowRightIdImage = arrowRightIdImage;
    this.remarksButton = remarksButton;
    this.requestList = requestList;
    this.scrollView = scrollView;
    this.serverFeeLayout = serverFeeLayout;
    this.serviceImage = serviceImage;
    this.serviceFeeText = serviceFeeText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.numberDropOffText = numberDropOffText;
    this.originFeeText = originFeeText;
    this.totalPriceText = totalPriceText;
    this.viewOrderText = viewOrderText;
  }

  /**
   * Returns the same root view that was passed to bind, already narrowed to ConstraintLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching. With a null parent the inflater
   * cannot turn the root's layout_ attributes into LayoutParams, so the caller must set those when
   * it adds the root to a container.
   */
  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching is requested, so parent only supplies the
   * LayoutParams for the root. If the inflater attached it, the inflater would return parent
   * instead of the layout's own root, and the cast in bind would fail. attachToParent true needs a
   * non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_order, parent, false);
    // The root is added before bind runs, so if a child is missing the exception is thrown after
    // the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree. rootView must be the layout's ConstraintLayout root, and each id is
   * searched for among the views beneath it.
   */
  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // Leaving this labeled block through a break skips the constructor call and goes to the error
    // path. id is assigned before each lookup, so it still holds the failing id when the block is
    // left. Example: if bookBtn is found but cbxInsurance is not, the second break leaves id equal
    // to R.id.cbxInsurance, and no later lookup runs.
    missingId: {
      // Lookups follow the alphabetical order of the id names, not the field order. When several
      // views are absent, the exception names only the one whose id sorts first, so fixing that
      // one may reveal the next.
      id = R.id.bookBtn;
      // findChildViewById returns null when no view has the id, and casting null passes it through
      // unchanged. A view that has the id but is of a different class fails the cast with
      // ClassCastException instead of being reported as missing.
      AppCompatButton bookButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.cbxInsurance;
      AppCompatCheckBox insuranceCheckBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (insuranceCheckBox == null) {
        break missingId;
      }

      id = R.id.clRemarks;
      ConstraintLayout remarksLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.imvArrowRight;
      AppCompatImageView arrowRightImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowRightImage == null) {
        break missingId;
      }

      id = R.id.imvArrowRightID;
      AppCompatImageView arrowRightIdImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowRightIdImage == null) {
        break missingId;
      }

      id = R.id.imvEditRemarks;
      AppCompatImageView editRemarksImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editRemarksImage == null) {
        break missingId;
      }

      id = R.id.imvFeeInfo;
      AppCompatImageView feeInfoImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feeInfoImage == null) {
        break missingId;
      }

      id = R.id.imvInsurance;
      AppCompatImageView insuranceImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (insuranceImage == null) {
        break missingId;
      }

      id = R.id.imvInsuranceInfo;
      AppCompatImageView insuranceInfoImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (insuranceInfoImage == null) {
        break missingId;
      }

      id = R.id.imvItemDescriptions;
      AppCompatImageView itemDescriptionsImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionsImage == null) {
        break missingId;
      }

      id = R.id.imvRemarks;
      AppCompatImageView remarksImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remarksImage == null) {
        break missingId;
      }

      id = R.id.imvScheduler;
      AppCompatImageView schedulerImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (schedulerImage == null) {
        break missingId;
      }

      id = R.id.imvService;
      AppCompatImageView serviceImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.infoTxt;
      AppCompatTextView infoText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.itemDescriptionDivider;
      // No cast here, so only the presence of the id is checked.
      View itemDescriptionDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionDivider == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayoutCompat bottomLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      ConstraintLayout detailsLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.layoutInsurance;
      ConstraintLayout insuranceLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

      id = R.id.layoutItemDescriptions;
      ConstraintLayout itemDescriptionsLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionsLayout == null) {
        break missingId;
      }

      id = R.id.layoutServerFee;
      LinearLayout serverFeeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serverFeeLayout == null) {
        break missingId;
      }

      id = R.id.paymentImg;
      AppCompatImageView paymentImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayout paymentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodTxt;
      AppCompatTextView paymentMethodText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      // Another naming mismatch: this id fills feeProgressBar, just as layoutServerFee fills
      // serverFeeLayout above.
      id = R.id.progressBarEstimateFee;
      ProgressBar feeProgressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feeProgressBar == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      LinearLayout promoLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      // Cast to AppCompatTextView, which matches the field type even though the id name ends in
      // Btn.
      id = R.id.remarksBtn;
      AppCompatTextView remarksButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remarksButton == null) {
        break missingId;
      }

      id = R.id.requestList;
      RecyclerView requestList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (requestList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serviceFeeTxt;
      AppCompatTextView serviceFeeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeText == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      FrameLayout timeLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      AppCompatTextView timeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topDivider;
      // Like the divider above, this view is taken uncast, so any class works for this id.
      View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvCodValue;
      AppCompatTextView codValueText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codValueText == null) {
        break missingId;
      }

      id = R.id.tvInsuranceDescription;
      AppCompatTextView insuranceDescriptionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (insuranceDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvInsurancePrice;
      AppCompatTextView insurancePriceText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (insurancePriceText == null) {
        break missingId;
      }

      id = R.id.tvInsuranceTitle;
      AppCompatTextView insuranceTitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitleText == null) {
        break missingId;
      }

      id = R.id.tvItemDescriptions;
      AppCompatTextView itemDescriptionsText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionsText == null) {
        break missingId;
      }

      id = R.id.tvItemDescriptionsValue;
      AppCompatTextView itemDescriptionsValueText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionsValueText == null) {
        break missingId;
      }

      id = R.id.tvNumberDropOff;
      AppCompatTextView numberDropOffText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (numberDropOffText == null) {
        break missingId;
      }

      id = R.id.tvOriginFee;
      AppCompatTextView originFeeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (originFeeText == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceText;
      AppCompatTextView totalPriceText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.tvViewOrder;
      AppCompatTextView viewOrderText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewOrderText == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root is cast only at this point, after
      // the children, so a root of the wrong class is caught only once every child exists.
      return new ActivityCreateOrderBinding((ConstraintLayout) rootView, bookButton, codValueText,
          insuranceCheckBox, insuranceDescriptionText, insurancePriceText, insuranceTitleText,
          infoText, itemDescriptionDivider, itemDescriptionsText, itemDescriptionsValueText,
          bottomLayout, detailsLayout, feeProgressBar, insuranceLayout, itemDescriptionsLayout,
          paymentImage, paymentLayout, paymentMethodText, remarksImage, editRemarksImage,
          feeInfoImage, remarksLayout, schedulerImage, insuranceImage, insuranceInfoImage,
          itemDescriptionsImage, promoLayout, arrowRightImage, arrowRightIdImage, remarksButton,
          requestList, scrollView, serverFeeLayout, serviceImage, serviceFeeText, timeLayout,
          timeText, toolbar, topDivider, numberDropOffText, originFeeText, totalPriceText,
          viewOrderText);
    }
    // Runs only after a break. getResourceName turns the stored int id into its full
    // package:type/entry name for the message, using rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a partly filled binding and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
