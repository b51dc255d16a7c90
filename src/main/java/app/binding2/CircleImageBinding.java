/*
 * Holds the single avatar view of a one-view layout. A subclass passes the view in once through
 * the constructor, and the field is fixed for the life of the binding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.CircleImageView;

public abstract class CircleImageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  protected CircleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }
}
