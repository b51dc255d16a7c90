/*
 * Binds the top-up screen's layout to typed view references, with no binding expressions involved.
 * inflate expands the layout and hands its root to bind. bind looks up fourteen required children
 * by id and builds the holder only when all of them are found; otherwise it throws, naming the
 * first id it could not find. Callers reach the screen through getRoot and reach the toolbar,
 * balance, method list, step labels, amount labels and amount input through the public final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget.AhaEditText;
import com.garrefen.library.widget.AhaToolbar;
import com.garrefen.user.R;

public final class ActivityTopUpBinding implements ViewBinding {
  /**
   * This is the inflated layout's top view. bind casts the supplied root to LinearLayout, so a
   * layout whose root has another type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final AhaButton btnWithdrawal;

  public final LinearLayout currentBalanceLayout;

  public final AppCompatTextView currentBalanceTxt;

  public final RecyclerView methodList;

  /**
   * Holds the view with id selectedMethodTxt. bind also fills txtStepEnterAmount from step1Txt and
   * txtStepEnterMethod from step2Txt, so for these three fields the field names and layout ids
   * differ.
   */
  public final AppCompatTextView txtStepSelectMethod;

  public final AppCompatTextView txtStepEnterAmount;

  public final AppCompatTextView txtStepEnterMethod;

  public final AhaToolbar toolbar;

  public final ConstraintLayout topUpLayout;

  public final AppCompatTextView txtTopUpValue;

  /**
   * bind fills txtTopUpMaxValue, txtTopUpMidValue and txtTopUpMinValue from value1Txt, value2Txt
   * and value3Txt, in that order.
   */
  public final AppCompatTextView txtTopUpMaxValue;

  public final AppCompatTextView txtTopUpMidValue;

  public final AppCompatTextView txtTopUpMinValue;

  public final AhaEditText inputTopUpText;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every view is non-null.
   */
  private ActivityTopUpBinding(LinearLayout rootView,
      AhaButton btnWithdrawal, LinearLayout currentBalanceLayout,
      AppCompatTextView currentBalanceTxt, RecyclerView methodList,
      AppCompatTextView txtStepSelectMethod, AppCompatTextView txtStepEnterAmount,
      AppCompatTextView txtStepEnterMethod, AhaToolbar toolbar,
      ConstraintLayout topUpLayout, AppCompatTextView txtTopUpValue,
      AppCompatTextView txtTopUpMaxValue, AppCompatTextView txtTopUpMidValue,
      AppCompatTextView txtTopUpMinValue, AhaEditText inputTopUpText) {
    this.rootView = rootView;
    this.btnWithdrawal = btnWithdrawal;
    this.currentBalanceLayout = currentBalanceLayout;
    this.currentBalanceTxt = currentBalanceTxt;
    this.methodList = methodList;
    this.txtStepSelectMethod = txtStepSelectMethod;
    this.txtStepEnterAmount = txtStepEnterAmount;
    this.txtStepEnterMethod = txtStepEnterMethod;
    this.toolbar = toolbar;
    this.topUpLayout = topUpLayout;
    this.txtTopUpValue = txtTopUpValue;
    this.txtTopUpMaxValue = txtTopUpMaxValue;
    this.txtTopUpMidValue = txtTopUpMidValue;
    this.txtTopUpMinValue = txtTopUpMinValue;
    this.inputTopUpText = inputTopUpText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTopUpBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  public static ActivityTopUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view; the view is added explicitly below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTopUpBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path, with id
    // still holding the id that was not found. Reaching the return inside the block means all
    // fourteen lookups succeeded.
    missingId: {
      id = R.id.btnWithdrawal;
      // findChildViewById looks the id up below rootView and returns null when no such view
      // exists.
      AhaButton btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.currentBalanceLayout;
      LinearLayout currentBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceLayout == null) {
        break missingId;
      }

      id = R.id.currentBalanceTxt;
      AppCompatTextView currentBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceTxt == null) {
        break missingId;
      }

      id = R.id.methodList;
      RecyclerView methodList = ViewBindings.findChildViewById(rootView, id);
      if (methodList == null) {
        break missingId;
      }

      id = R.id.selectedMethodTxt;
      AppCompatTextView txtStepSelectMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtStepSelectMethod == null) {
        break missingId;
      }

      id = R.id.step1Txt;
      AppCompatTextView txtStepEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtStepEnterAmount == null) {
        break missingId;
      }

      id = R.id.step2Txt;
      AppCompatTextView txtStepEnterMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtStepEnterMethod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AhaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topUpLayout;
      ConstraintLayout topUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (topUpLayout == null) {
        break missingId;
      }

      id = R.id.topUpValueTxt;
      AppCompatTextView txtTopUpValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTopUpValue == null) {
        break missingId;
      }

      id = R.id.value1Txt;
      AppCompatTextView txtTopUpMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTopUpMaxValue == null) {
        break missingId;
      }

      id = R.id.value2Txt;
      AppCompatTextView txtTopUpMidValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTopUpMidValue == null) {
        break missingId;
      }

      id = R.id.value3Txt;
      AppCompatTextView txtTopUpMinValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTopUpMinValue == null) {
        break missingId;
      }

      id = R.id.valueEdit;
      AhaEditText inputTopUpText = ViewBindings.findChildViewById(rootView, id);
      if (inputTopUpText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Nine of them share the type
      // AppCompatTextView, so a swapped pair would still compile and bind the wrong views.
      return new ActivityTopUpBinding((LinearLayout) rootView, btnWithdrawal, currentBalanceLayout,
          currentBalanceTxt, methodList, txtStepSelectMethod, txtStepEnterAmount, txtStepEnterMethod, toolbar,
          topUpLayout, txtTopUpValue, txtTopUpMaxValue, txtTopUpMidValue, txtTopUpMinValue, inputTopUpText);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name for the message. For example, if valueEdit is absent, all thirteen earlier
    // lookups pass, id is R.id.valueEdit, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
