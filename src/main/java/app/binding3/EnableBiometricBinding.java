/*
 * Abstract binding for the biometric enabling fragment layout. It exposes the password input,
 * icon, title, subtitle and description views and two variables, a fragment and a password string.
 * The subclass implements the setters and pushes the password into the description view. inflate
 * takes a parent and an attach flag so the fragment can inflate into its container.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.InputCodeView;
import com.garrefen.userauth.R;
import com.garrefen.userauth.password.EnableBiometricFragment;

public abstract class EnableBiometricBinding extends ViewDataBinding {
  @NonNull
  public final InputCodeView edtPassword;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected EnableBiometricFragment mFragment;

  /**
   * The subclass writes this value into tvDescription and reaches it through the message variable
   * id.
   */
  protected String mPassword;

  protected EnableBiometricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputCodeView edtPassword, AppCompatImageView ivIcon, AppCompatTextView tvDescription,
      AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPassword = edtPassword;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setFragment(@Nullable EnableBiometricFragment fragment);

  @Nullable
  public String getPassword() {
    // Returns the last value passed to setPassword, or null before any call.
    return mPassword;
  }

  public abstract void setPassword(@Nullable String password);

  @NonNull
  public static EnableBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnableBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_enable_biometric, root, attachToRoot, component);
  }
}
