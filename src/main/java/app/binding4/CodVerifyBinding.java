/*
 * Holds references to the views of a layout whose root is a LinearLayout: fourteen public final
 * view fields, one of which (contentLayout) is the root itself. The static bind method looks up
 * each of the other thirteen views by resource id in a fixed order. It constructs the holder only
 * when every lookup succeeds, and otherwise throws a NullPointerException naming the first id it
 * could not find. The holder keeps no other state: after binding, callers read the fields
 * directly.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.library.widget.AhaEditText;
import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.userprebooking.R;

public final class CodVerifyBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot. contentLayout refers to the same view object.
   */
  private final LinearLayout rootView;

  public final ComposeView codDescriptionView;

  public final AhaEditText codEdit;

  public final LinearLayoutCompat codHeadline;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  public final LinearLayout contentLayout;

  public final AppCompatImageView imvNext;

  public final AppCompatImageView imvPolicy;

  public final AppCompatImageView imvVerify;

  public final AppCompatImageView infoIcon;

  public final ConstraintLayout layoutAskVerify;

  public final ConstraintLayout layoutPolicy;

  public final AppCompatTextView ourPolicyLabel;

  public final AppCompatTextView tvAskVerify;

  public final AppCompatTextView tvCodPolicy;

  public final HtmlTextView tvPolicyLearnMore;

  /**
   * Private so that instances only come from bind, which has already checked every looked-up view
   * for null.
   */
  private CodVerifyBinding(LinearLayout rootView, ComposeView codDescriptionView,
      AhaEditText codEdit, LinearLayoutCompat codHeadline,
      LinearLayout contentLayout, AppCompatImageView imvNext,
      AppCompatImageView imvPolicy, AppCompatImageView imvVerify,
      AppCompatImageView infoIcon, ConstraintLayout layoutAskVerify,
      ConstraintLayout layoutPolicy, AppCompatTextView ourPolicyLabel,
      AppCompatTextView tvAskVerify, AppCompatTextView tvCodPolicy,
      HtmlTextView tvPolicyLearnMore) {
    this.rootView = rootView;
    this.codDescriptionView = codDescriptionView;
    this.codEdit = codEdit;
    this.codHeadline = codHeadline;
    this.contentLayout = contentLayout;
    this.imvNext = imvNext;
    this.imvPolicy = imvPolicy;
    this.imvVerify = imvVerify;
    this.infoIcon = infoIcon;
    this.layoutAskVerify = layoutAskVerify;
    this.layoutPolicy = layoutPolicy;
    this.ourPolicyLabel = ourPolicyLabel;
    this.tvAskVerify = tvAskVerify;
    this.tvCodPolicy = tvCodPolicy;
    this.tvPolicyLearnMore = tvPolicyLearnMore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout. It is cast once the first three lookups succeed, so another
   * root type fails with a ClassCastException rather than the missing-view message.
   */
  public static CodVerifyBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error path while id
    // still holds the failing id. For example, if imvPolicy and tvCodPolicy are both absent, the
    // message names imvPolicy, because it is looked up first.
    missingId: {
      id = R.id.codDescriptionView;
      ComposeView codDescriptionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codDescriptionView == null) {
        break missingId;
      }

      id = R.id.codEdit;
      AhaEditText codEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codEdit == null) {
        break missingId;
      }

      id = R.id.codHeadline;
      LinearLayoutCompat codHeadline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codHeadline == null) {
        break missingId;
      }

      // The root itself fills contentLayout, so this step needs no lookup and no null check.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.imvNext;
      AppCompatImageView imvNext = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvNext == null) {
        break missingId;
      }

      id = R.id.imvPolicy;
      AppCompatImageView imvPolicy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvPolicy == null) {
        break missingId;
      }

      id = R.id.imvVerify;
      AppCompatImageView imvVerify = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvVerify == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.layoutAskVerify;
      ConstraintLayout layoutAskVerify = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutAskVerify == null) {
        break missingId;
      }

      id = R.id.layoutPolicy;
      ConstraintLayout layoutPolicy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicy == null) {
        break missingId;
      }

      id = R.id.ourPolicyLabel;
      AppCompatTextView ourPolicyLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ourPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvAskVerify;
      AppCompatTextView tvAskVerify = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAskVerify == null) {
        break missingId;
      }

      id = R.id.tvCodPolicy;
      AppCompatTextView tvCodPolicy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCodPolicy == null) {
        break missingId;
      }

      id = R.id.tvPolicyLearnMore;
      HtmlTextView tvPolicyLearnMore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyLearnMore == null) {
        break missingId;
      }

      return new CodVerifyBinding((LinearLayout) rootView, codDescriptionView, codEdit, codHeadline,
          contentLayout, imvNext, imvPolicy, imvVerify, infoIcon, layoutAskVerify, layoutPolicy,
          ourPolicyLabel, tvAskVerify, tvCodPolicy, tvPolicyLearnMore);
    }
    // getResourceName gives the id in package:type/name form, so the message names the exact
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
