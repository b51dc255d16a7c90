/*
 * Binds the bank account screen's layout to typed fields: a LinearLayoutCompat root holding a
 * FrameLayout container and a Toolbar. inflate creates the view tree, and bind looks up each
 * required child by id, so a missing child fails the whole bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankAccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private BankAccountActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The root is added to parent afterwards only
    // when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.bank_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves the
    // id of the first missing view for the error below.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only below the
      // root; a root of another class throws ClassCastException here.
      return new BankAccountActivityBinding((LinearLayoutCompat) rootView, container, toolbar);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
