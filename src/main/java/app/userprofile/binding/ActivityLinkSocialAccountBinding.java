/*
 * Holds typed references to the six views of the activity_link_social_account layout, including a
 * Facebook LoginButton, and inflates that layout through the data binding library. Each field is
 * set once in the constructor from views a concrete subclass resolves, and inflate returns the
 * binding under this abstract type.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;
import com.facebook.login.widget.LoginButton;

public abstract class ActivityLinkSocialAccountBinding extends ViewDataBinding {
  public final AppCompatTextView tvTitle;

  public final AppCompatImageView ivIcon;

  public final LoginButton btnFacebook;

  public final LinearLayout layoutRoot;

  public final LinearLayout layoutContent;

  public final AppCompatTextView tvDescription;

  /**
   * The arguments are stored as given, with no null checks, and never change afterwards.
   */
  protected ActivityLinkSocialAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvTitle, AppCompatImageView ivIcon,
      LoginButton btnFacebook, LinearLayout layoutRoot, LinearLayout layoutContent,
      AppCompatTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.btnFacebook = btnFacebook;
    this.layoutRoot = layoutRoot;
    this.layoutContent = layoutContent;
    this.tvDescription = tvDescription;
  }

  /**
   * Uses the default component from DataBindingUtil, null if none was registered.
   */
  public static ActivityLinkSocialAccountBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinkSocialAccountBinding inflateWithComponent(
      LayoutInflater inflater, Object _bindingComponent) {
    // The root is inflated without a parent and not attached, so the caller adds it; the cast
    // relies on this resource mapping to this binding type.
    return (ActivityLinkSocialAccountBinding)inflateInternal(inflater, R.layout.activity_link_social_account, null, false, _bindingComponent);
  }
}
