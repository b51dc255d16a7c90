/*
 * Binds the dialog_service_suggestion layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up eleven required child views by id and passes them, with
 * the root cast to LinearLayout, to the private constructor. The views form an origin group and an
 * optimize group, each with image, name, fee and time, plus a description and two buttons, all
 * exposed as public final fields. Lookup stops at the first absent id and throws, so a binding
 * object exists only when every view was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.userprebooking.R;

public final class DialogServiceSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView closeBtn;

  @NonNull
  public final AppCompatTextView optimizeBtn;

  @NonNull
  public final AppCompatTextView optimizeFeeTxt;

  @NonNull
  public final AppCompatImageView optimizeServiceImg;

  @NonNull
  public final AppCompatTextView optimizeServiceNameTxt;

  @NonNull
  public final AppCompatTextView optimizeTimeTxt;

  /**
   * This is the only HtmlTextView field. Assigning the lookup result to this type casts it, so the
   * view under this id must be of a compatible class.
   */
  @NonNull
  public final HtmlTextView optimizedDescriptionTxt;

  @NonNull
  public final AppCompatTextView originFeeTxt;

  @NonNull
  public final AppCompatImageView originServiceImg;

  @NonNull
  public final AppCompatTextView originServiceNameTxt;

  @NonNull
  public final AppCompatTextView originTimeTxt;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument really is
   * non-null as annotated.
   */
  private DialogServiceSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView closeBtn, @NonNull AppCompatTextView optimizeBtn,
      @NonNull AppCompatTextView optimizeFeeTxt, @NonNull AppCompatImageView optimizeServiceImg,
      @NonNull AppCompatTextView optimizeServiceNameTxt,
      @NonNull AppCompatTextView optimizeTimeTxt,
      @NonNull HtmlTextView optimizedDescriptionTxt, @NonNull AppCompatTextView originFeeTxt,
      @NonNull AppCompatImageView originServiceImg,
      @NonNull AppCompatTextView originServiceNameTxt,
      @NonNull AppCompatTextView originTimeTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.optimizeBtn = optimizeBtn;
    this.optimizeFeeTxt = optimizeFeeTxt;
    this.optimizeServiceImg = optimizeServiceImg;
    this.optimizeServiceNameTxt = optimizeServiceNameTxt;
    this.optimizeTimeTxt = optimizeTimeTxt;
    this.optimizedDescriptionTxt = optimizedDescriptionTxt;
    this.originFeeTxt = originFeeTxt;
    this.originServiceImg = originServiceImg;
    this.originServiceNameTxt = originServiceNameTxt;
    this.originTimeTxt = originTimeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent. Attaching by hand afterwards means bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_service_suggestion, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceSuggestionBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the first view that was
    // not found, and the error message below reports that view.
    int id;
    // Every failed lookup breaks out of this labeled block. The block's last statement returns, so
    // control reaches the code after it only through a break.
    missingId: {
      id = R.id.closeBtn;
      AppCompatTextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.optimizeBtn;
      AppCompatTextView optimizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (optimizeBtn == null) {
        break missingId;
      }

      id = R.id.optimizeFeeTxt;
      AppCompatTextView optimizeFeeTxt = ViewBindings.findChildViewById(rootView, id);
      if (optimizeFeeTxt == null) {
        break missingId;
      }

      id = R.id.optimizeServiceImg;
      AppCompatImageView optimizeServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (optimizeServiceImg == null) {
        break missingId;
      }

      id = R.id.optimizeServiceNameTxt;
      AppCompatTextView optimizeServiceNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (optimizeServiceNameTxt == null) {
        break missingId;
      }

      id = R.id.optimizeTimeTxt;
      AppCompatTextView optimizeTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (optimizeTimeTxt == null) {
        break missingId;
      }

      id = R.id.optimizedDescriptionTxt;
      HtmlTextView optimizedDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (optimizedDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.originFeeTxt;
      AppCompatTextView originFeeTxt = ViewBindings.findChildViewById(rootView, id);
      if (originFeeTxt == null) {
        break missingId;
      }

      id = R.id.originServiceImg;
      AppCompatImageView originServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (originServiceImg == null) {
        break missingId;
      }

      id = R.id.originServiceNameTxt;
      AppCompatTextView originServiceNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (originServiceNameTxt == null) {
        break missingId;
      }

      id = R.id.originTimeTxt;
      AppCompatTextView originTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (originTimeTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class fails here
      // with ClassCastException.
      return new DialogServiceSuggestionBinding((LinearLayout) rootView, closeBtn, optimizeBtn,
          optimizeFeeTxt, optimizeServiceImg, optimizeServiceNameTxt, optimizeTimeTxt,
          optimizedDescriptionTxt, originFeeTxt, originServiceImg, originServiceNameTxt,
          originTimeTxt);
    }
    // getResourceName turns the numeric id into its resource name. For example, if optimizeFeeTxt
    // is missing, the message names it even when later views such as originTimeTxt are also
    // absent, because lookups run in a fixed order and stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
