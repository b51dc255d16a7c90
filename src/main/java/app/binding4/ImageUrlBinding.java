/*
 * Abstract data-binding base for a single image view with one String variable, url, which a
 * concrete subclass stores in the protected field and binds through setUrl.
 */
package app.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageUrlBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  protected String url;

  protected ImageUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setUrl(String url);
}
