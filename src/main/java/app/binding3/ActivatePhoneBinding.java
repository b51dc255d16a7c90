/*
 * Abstract binding for the phone activation screen. It holds typed references to the code input,
 * phone text, resend row, countdown and back button, plus the included header's own binding, and
 * declares setters for five layout variables. A concrete subclass implements the setters and turns
 * the stored values into view updates. Callers get an instance through inflate and then feed
 * values in through the setters.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.InputCodeView;
import com.garrefen.userauth.R;
import com.garrefen.userauth.verification.ActivatePhoneActivity;

public abstract class ActivatePhoneBinding extends ViewDataBinding {
  @NonNull
  public final InputCodeView codeEdit;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final LayoutAuthenticateTopHeaderBinding layoutHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout resendLayout;

  @NonNull
  public final AppCompatTextView tvResend;

  @NonNull
  public final AppCompatTextView tvCountdown;

  /**
   * The variable values live in protected fields so the subclass setters can store them and its
   * rebind pass can read them; each stays null until its setter runs.
   */
  protected ActivatePhoneActivity mActivity;

  protected Long mTimeout;

  protected Boolean mResendVisible;

  protected String mPhoneNumber;

  protected CharSequence mHeaderTitle;

  protected ActivatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputCodeView codeEdit, AppCompatTextView tvPhone,
      LayoutAuthenticateTopHeaderBinding layoutHeader, AppCompatImageView ivBack,
      LinearLayout resendLayout, AppCompatTextView tvResend, AppCompatTextView tvCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.tvPhone = tvPhone;
    this.layoutHeader = layoutHeader;
    this.ivBack = ivBack;
    this.resendLayout = resendLayout;
    this.tvResend = tvResend;
    this.tvCountdown = tvCountdown;
  }

  @Nullable
  public CharSequence getHeaderTitle() {
    // Returns whatever was last passed to setHeaderTitle, or null before any call.
    return mHeaderTitle;
  }

  public abstract void setActivity(@Nullable ActivatePhoneActivity activity);

  public abstract void setTimeout(@Nullable Long timeout);

  public abstract void setResendVisible(@Nullable Boolean resendVisible);

  public abstract void setHeaderTitle(@Nullable CharSequence headerTitle);

  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @NonNull
  public static ActivatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach leave the returned root detached, so the caller must
    // install it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_activate_phone, null, false, component);
  }
}
