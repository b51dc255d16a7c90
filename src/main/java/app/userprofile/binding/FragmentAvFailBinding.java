/*
 * Declares the typed holder for the fragment_av_fail layout, exposing a continue button and a text
 * view for the failure reason. Its inflate pair works like the other layout holders here: the
 * short form supplies the default binding component and the long form has inflateInternal inflate
 * R.layout.fragment_av_fail and return the concrete binding. Subclasses must pass the button first
 * and the text view second.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

public abstract class FragmentAvFailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final AppCompatTextView failedReasonTxt;

  /**
   * localFieldCount goes straight to ViewDataBinding, which uses it as the number of observable
   * fields it tracks for this binding.
   */
  protected FragmentAvFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton continueBtn, AppCompatTextView failedReasonTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.failedReasonTxt = failedReasonTxt;
  }

  @NonNull
  public static FragmentAvFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one was set with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAvFailBinding>inflateInternal(inflater, R.layout.fragment_av_fail, root, attachToRoot, component);
  }
}
