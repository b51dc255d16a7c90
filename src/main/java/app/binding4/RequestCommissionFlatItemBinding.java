/*
 * Binds a list-item layout with a ConstraintLayout root. The root holds an add-button text, a
 * content LinearLayout, a left line view, a TextViewSelection price field, a name text and two
 * icons. inflate builds the view unattached and passes it to bind. bind finds the seven children
 * by id in a fixed order and throws with the first missing id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.TextViewSelection;
import com.garrefen.userprebooking.R;

public final class RequestCommissionFlatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfAddBtn;

  @NonNull
  public final LinearLayout cfLayoutContent;

  @NonNull
  public final View cfLeftLine;

  @NonNull
  public final TextViewSelection cfPriceTxt;

  @NonNull
  public final AppCompatTextView cfRequestName;

  @NonNull
  public final AppCompatImageView cfServiceIcon;

  @NonNull
  public final AppCompatImageView infoImg;

  private RequestCommissionFlatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfAddBtn, @NonNull LinearLayout cfLayoutContent,
      @NonNull View cfLeftLine, @NonNull TextViewSelection cfPriceTxt,
      @NonNull AppCompatTextView cfRequestName, @NonNull AppCompatImageView cfServiceIcon,
      @NonNull AppCompatImageView infoImg) {
    this.rootView = rootView;
    this.cfAddBtn = cfAddBtn;
    this.cfLayoutContent = cfLayoutContent;
    this.cfLeftLine = cfLeftLine;
    this.cfPriceTxt = cfPriceTxt;
    this.cfRequestName = cfRequestName;
    this.cfServiceIcon = cfServiceIcon;
    this.infoImg = infoImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestCommissionFlatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root that bind casts. Attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.request_commisstion_flat_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestCommissionFlatItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the first view
    // that was not found. For example, a missing cfPriceTxt stops the block after three successful
    // lookups.
    missingId: {
      id = R.id.cfAddBtn;
      AppCompatTextView cfAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfAddBtn == null) {
        break missingId;
      }

      id = R.id.cfLayoutContent;
      LinearLayout cfLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (cfLayoutContent == null) {
        break missingId;
      }

      id = R.id.cfLeftLine;
      View cfLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (cfLeftLine == null) {
        break missingId;
      }

      id = R.id.cfPriceTxt;
      TextViewSelection cfPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (cfPriceTxt == null) {
        break missingId;
      }

      id = R.id.cfRequestName;
      AppCompatTextView cfRequestName = ViewBindings.findChildViewById(rootView, id);
      if (cfRequestName == null) {
        break missingId;
      }

      id = R.id.cfServiceIcon;
      AppCompatImageView cfServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfServiceIcon == null) {
        break missingId;
      }

      id = R.id.infoImg;
      AppCompatImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast requires the item root to be a
      // ConstraintLayout.
      return new RequestCommissionFlatItemBinding((ConstraintLayout) rootView, cfAddBtn,
          cfLayoutContent, cfLeftLine, cfPriceTxt, cfRequestName, cfServiceIcon, infoImg);
    }
    // Turns the id left by the failed step into its package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
