/*
 * Holds a single TextView reference, notificationTxt, supplied by a subclass constructor.
 */
package app.userprofile.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class NotificationTextBinding extends ViewDataBinding {
  @NonNull
  final public TextView notificationTxt;

  protected NotificationTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notificationTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationTxt = notificationTxt;
  }
}
