/*
 * Inflates or wraps the dialog_nw_receive_cod layout and exposes its root LinearLayout and four
 * required children: one AhaButton and three AppCompatTextViews. bind looks the children up in a
 * fixed order. At the first one that is absent it stops and throws a NullPointerException naming
 * that view's resource, so a returned binding has every field set.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;

public final class ReceiveCodDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AhaButton addAccountBtn;

  @NonNull
  public final AppCompatTextView laterBtn;

  @NonNull
  public final AppCompatTextView nwCod1Txt;

  @NonNull
  public final AppCompatTextView nwCod3Txt;

  private ReceiveCodDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AhaButton addAccountBtn, @NonNull AppCompatTextView laterBtn,
      @NonNull AppCompatTextView nwCod1Txt, @NonNull AppCompatTextView nwCod3Txt) {
    this.rootView = rootView;
    this.addAccountBtn = addAccountBtn;
    this.laterBtn = laterBtn;
    this.nwCod1Txt = nwCod1Txt;
    this.nwCod3Txt = nwCod3Txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveCodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root as the layout's own top view, which
    // bind expects. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_nw_receive_cod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveCodDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The lookup order decides which view the error names: when several are missing, the first
      // of addAccountBtn, laterBtn, nwCOD1Txt and nwCOD3Txt is reported.
      id = R.id.addAccountBtn;
      AhaButton addAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAccountBtn == null) {
        break missingId;
      }

      id = R.id.laterBtn;
      AppCompatTextView laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.nwCOD1Txt;
      AppCompatTextView nwCod1Txt = ViewBindings.findChildViewById(rootView, id);
      if (nwCod1Txt == null) {
        break missingId;
      }

      id = R.id.nwCOD3Txt;
      AppCompatTextView nwCod3Txt = ViewBindings.findChildViewById(rootView, id);
      if (nwCod3Txt == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ReceiveCodDialogBinding((LinearLayout) rootView, addAccountBtn, laterBtn,
          nwCod1Txt, nwCod3Txt);
    }
    // Example: if only laterBtn is absent, id still holds R.id.laterBtn, so the message names that
    // entry and not the earlier addAccountBtn, which was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
