/*
 * Base data binding for the suspend layout. It keeps the root LinearLayoutCompat and two text
 * views as final fields, set once by a subclass through the constructor, and declares no
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SuspendBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView suspendDescriptionText;

  @NonNull
  public final AppCompatTextView tvHelp;

  protected SuspendBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout, AppCompatTextView suspendDescriptionText,
      AppCompatTextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.suspendDescriptionText = suspendDescriptionText;
    this.tvHelp = tvHelp;
  }
}
