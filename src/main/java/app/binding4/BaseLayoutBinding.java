/*
 * Abstract data-binding base that holds one LinearLayoutCompat container passed in by the subclass
 * constructor and leaves the text setter to subclasses, with mText as its nullable backing field.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.LinearLayoutCompat container;

  protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  protected String mText;
}
