/*
 * Holds typed references to the date range dialog's controls so a dialog can set the start and end
 * labels and wire up its buttons. inflate produces the view tree and passes it to bind. bind
 * resolves six children in a fixed order and throws with the resource name of the first one
 * missing. The root must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;

public final class DateRangeDialogBinding implements ViewBinding {
    @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatButton btnApplyCode;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeBtn;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView endDateTxt;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView saveBtn;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView startDateTxt;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTxt;

  private DateRangeDialogBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton btnApplyCode,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView closeBtn,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView endDateTxt,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView saveBtn,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView startDateTxt,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.btnApplyCode = btnApplyCode;
    this.closeBtn = closeBtn;
    this.endDateTxt = endDateTxt;
    this.saveBtn = saveBtn;
    this.startDateTxt = startDateTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DateRangeDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters, and attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DateRangeDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Breaking out with the last assigned id lets one throw site serve all six lookups, and the
    // message names the first view that failed.
    missingId: {
      id = R.id.btnApplyCode;
      androidx.appcompat.widget.AppCompatButton btnApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCode == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      androidx.appcompat.widget.AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.endDateTxt;
      androidx.appcompat.widget.AppCompatTextView endDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (endDateTxt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      androidx.appcompat.widget.AppCompatTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.startDateTxt;
      androidx.appcompat.widget.AppCompatTextView startDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (startDateTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      androidx.appcompat.widget.AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's declared type; any other root class throws
      // ClassCastException.
      return new DateRangeDialogBinding((LinearLayout) rootView, btnApplyCode, closeBtn, endDateTxt,
          saveBtn, startDateTxt, titleTxt);
    }
    // Only reached through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
