/*
 * Wraps the views of the activity_select_amount layout so callers reach them as typed fields
 * instead of repeated findViewById calls. Either inflate overload builds the view tree and hands
 * its root to bind. A caller can also call bind directly on a tree it already inflated. bind looks
 * up eleven child views by id and passes them with the root to the private constructor.
 * Construction only goes through bind, so an instance exists only when every view was found, and
 * the fields are final and never reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.user.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySelectAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final LinearLayoutCompat layoutAmountSuggestion;

  @NonNull
  public final CardView layoutBottom;

  @NonNull
  public final RecyclerView rcvAmount;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  @NonNull
  public final AppCompatTextView tvValue3;

  private ActivitySelectAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull View divider,
      @NonNull TextInputEditText edtAmount, @NonNull LinearLayoutCompat layoutAmountSuggestion,
      @NonNull CardView layoutBottom, @NonNull RecyclerView rcvAmount,
      @NonNull TextInputLayout tilAmount, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvValue1,
      @NonNull AppCompatTextView tvValue2, @NonNull AppCompatTextView tvValue3) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.divider = divider;
    this.edtAmount = edtAmount;
    this.layoutAmountSuggestion = layoutAmountSuggestion;
    this.layoutBottom = layoutBottom;
    this.rcvAmount = rcvAmount;
    this.tilAmount = tilAmount;
    this.toolbar = toolbar;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root stays the inflated layout's own view rather than
    // the parent. A given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_select_amount, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAmountBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; only a pass
    // where all eleven lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.btnContinue;
      // Each lookup searches below rootView and casts the result; a view with this id but a
      // different class throws ClassCastException instead of taking the missing-id path.
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      TextInputEditText edtAmount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.layoutAmountSuggestion;
      LinearLayoutCompat layoutAmountSuggestion = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountSuggestion == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      CardView layoutBottom = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rcvAmount;
      RecyclerView rcvAmount = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvAmount == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      AppCompatTextView tvValue1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      AppCompatTextView tvValue2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      AppCompatTextView tvValue3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so bind only accepts a root of that type.
      return new ActivitySelectAmountBinding((RelativeLayout) rootView, btnContinue, divider,
          edtAmount, layoutAmountSuggestion, layoutBottom, rcvAmount, tilAmount, toolbar, tvValue1,
          tvValue2, tvValue3);
    }
    // Turns the numeric id into its full resource name, e.g. a missing tvValue2 gives a message
    // ending in id/tvValue2, which points straight at the view to check in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
