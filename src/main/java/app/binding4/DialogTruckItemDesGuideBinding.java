/*
 * View-binding holder for a dialog layout with a LinearLayout root and two text views, created
 * either by inflate or by calling bind on an existing view.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.userprebooking.R;

public final class DialogTruckItemDesGuideBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView confirmBtn;

  public final AppCompatTextView titleTxt;

  private DialogTruckItemDesGuideBinding(LinearLayout rootView,
      AppCompatTextView confirmBtn, AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTruckItemDesGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and adding
    // the view afterwards keeps root as the view that bind wraps. parent must not be null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_truck_item_des_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming confirmBtn or titleTxt, whichever is missing first in
   * that order. rootView must be a LinearLayout for the final cast.
   */
  public static DialogTruckItemDesGuideBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      AppCompatTextView confirmBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new DialogTruckItemDesGuideBinding((LinearLayout) rootView, confirmBtn, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
