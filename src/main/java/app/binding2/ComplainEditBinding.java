/*
 * Abstract binding for a layout whose only exposed view is the complain_edit EditText, which the
 * constructor stores for a subclass to supply.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class ComplainEditBinding extends ViewDataBinding {
  public final EditText complainEdit;

  protected ComplainEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText complainEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complainEdit = complainEdit;
  }
}
