/*
 * Wraps the bank account instruction layout in a binding that holds typed references to its
 * add-account button, its logo text and an included bottom sheet. inflate builds the view tree
 * detached, adds it to the parent only when asked, then hands the root to bind. bind looks up each
 * required child by id and fails fast if one is absent. The root doubles as the container field,
 * so both fields refer to the same RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankAccountInstructionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addAccountBtn;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BottomSheetBinding instruction;

  @NonNull
  public final AppCompatTextView logo;

  private BankAccountInstructionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addAccountBtn, @NonNull RelativeLayout container,
      @NonNull BottomSheetBinding instruction, @NonNull AppCompatTextView logo) {
    this.rootView = rootView;
    this.addAccountBtn = addAccountBtn;
    this.container = container;
    this.instruction = instruction;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps one path for both
    // cases; a non-null parent still supplies layout params to the new root.
    View root = inflater.inflate(R.layout.bank_account_instruction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountInstructionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the resource that was searched for.
    missingId: {
      id = R.id.addAccountBtn;
      AppCompatTextView addAccountBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addAccountBtn == null) {
        break missingId;
      }

      // No lookup is done for container: it is the root cast to RelativeLayout, so a root of
      // another type throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.layout_instruction;
      View instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding class, and the lookups inside it are
      // handled by that class.
      BottomSheetBinding binding_instruction = BottomSheetBinding.bind(instruction);

      id = R.id.tvLogo;
      AppCompatTextView logo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new BankAccountInstructionBinding((RelativeLayout) rootView, addAccountBtn, container,
          binding_instruction, logo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message names the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
