/*
 * Binds the transaction detail layout's seven child views to typed fields. inflate expands the
 * layout and calls bind. bind looks each id up in turn and either builds the holder or throws a
 * NullPointerException naming the first id it could not find. The fields then give callers direct
 * access to the amount, id, reason, status, time and type texts and to the reason container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;

public final class ActivityTransactionDetailBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the supplied view to LinearLayout, so any other root
   * type throws ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * The fields end in Text while the ids end in Txt. bind fills amountText from amountTxt, idText
   * from idTxt, and likewise for the rest.
   */
  public final AppCompatTextView amountText;

  public final AppCompatTextView idText;

  public final LinearLayout reasonLayout;

  public final AppCompatTextView reasonText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView typeText;

  private ActivityTransactionDetailBinding(LinearLayout rootView,
      AppCompatTextView amountText, AppCompatTextView idText,
      LinearLayout reasonLayout, AppCompatTextView reasonText,
      AppCompatTextView statusText, AppCompatTextView timeText,
      AppCompatTextView typeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.idText = idText;
    this.reasonLayout = reasonLayout;
    this.reasonText = reasonText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTransactionDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  public static ActivityTransactionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens explicitly afterwards, so bind
    // always receives the layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTransactionDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves this block with id set to the lookup that failed. Falling through to the
    // return means all seven views were found.
    missingId: {
      id = R.id.amountTxt;
      AppCompatTextView amountTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.idTxt;
      AppCompatTextView idTxt = ViewBindings.findChildViewById(rootView, id);
      if (idTxt == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reasonTxt;
      AppCompatTextView reasonTxt = ViewBindings.findChildViewById(rootView, id);
      if (reasonTxt == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      AppCompatTextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      AppCompatTextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.typeTxt;
      AppCompatTextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Six of them share the type
      // AppCompatTextView, so a swapped pair would still compile.
      return new ActivityTransactionDetailBinding((LinearLayout) rootView, amountTxt, idTxt,
          reasonLayout, reasonTxt, statusTxt, timeTxt, typeTxt);
    }
    // For example, if statusTxt is absent, the lookups for amountTxt through reasonTxt pass, id is
    // R.id.statusTxt, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
