/*
 * Declares the data-binding holder for activity_web_view. It holds two nested bindings for
 * included bars, the container, toolbar and web view, plus the bindable enabled and title values.
 * Concrete subclasses implement the setters; the getters here only return what was stored. inflate
 * goes through ViewDataBinding.inflateInternal with no parent and no attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.R;
import com.garrefen.library.widget.TheWebView;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WvLightToolbarBinding appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TheWebView webView;

  /**
   * Boxed Boolean, so null is a third state apart from true and false, and getEnabled can return
   * null.
   */
  @Bindable
  protected Boolean enabled;

  @Bindable
  protected String title;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar, WvLightToolbarBinding appBar, FrameLayout container,
      Toolbar toolbar, TheWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.appBar = appBar;
    this.container = container;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component registered with DataBindingUtil, which may be null if
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, bindingComponent);
  }
}
