/*
 * Gives typed access to a LinearLayout-rooted layout with four required children: a settings
 * button, a close image, a save text and a title text. bind looks up each child in a fixed order
 * and stops at the first one that is null. inflate adds the root to the parent itself only when
 * asked, then hands the root to bind. A binding is only ever built with all four views present;
 * otherwise bind throws a NullPointerException that names the id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.R;

public final class DialogStoragePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton appSettingsBtn;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView saveBtn;

  @NonNull
  public final AppCompatTextView titleTxt;

  private DialogStoragePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton appSettingsBtn, @NonNull AppCompatImageView closeBtn,
      @NonNull AppCompatTextView saveBtn, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.appSettingsBtn = appSettingsBtn;
    this.closeBtn = closeBtn;
    this.saveBtn = saveBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the value returned is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_storage_permission, parent, false);
    if (attachToParent) {
      // Because addView is called on parent directly, attachToParent set to true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoragePermissionBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so it always names the check that just ran. For
      // example, if appSettingsBtn and closeBtn resolve but saveBtn does not, id is R.id.saveBtn
      // at the break and the message reports that id.
      id = R.id.appSettingsBtn;
      AppCompatButton appSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // This point is reached only after all four lookups return non-null, which holds up the
      // NonNull promise on every public field.
      return new DialogStoragePermissionBinding((LinearLayout) rootView, appSettingsBtn, closeBtn,
          saveBtn, titleTxt);
    }
    // getResourceName returns a name of the form package:id/entry, which the message appends after
    // its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
