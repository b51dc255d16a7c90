/*
 * Base data binding class for an input row layout. It exposes the row's checkbox, edit text,
 * container and label, plus three bindable variables whose setters a subclass implements. Callers
 * create it through inflate, which resolves the concrete binding for item_input_d2d_info through
 * the data binding library.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userprebooking.R;

import app.d2d.ui.RouteStopDialog;

 public abstract class ItemInputD2dInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AhaEditText input;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Row data from RouteStopDialog.RouteStopAdapter, kept together with type and count. All three
   * stay null until a subclass setter assigns them.
   */
  protected RouteStopDialog.RouteStopAdapter.ItemData item;

  protected Integer type;

  protected Integer count;

  protected ItemInputD2dInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AhaEditText input, FrameLayout inputContainer,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.input = input;
    this.inputContainer = inputContainer;
    this.label = label;
  }

  public abstract void setItem(@Nullable RouteStopDialog.RouteStopAdapter.ItemData item);

  public abstract void setType(@Nullable Integer type);

  public abstract void setCount(@Nullable Integer count);

  @NonNull
  public static ItemInputD2dInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputD2dInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true. It
    // returns the binding that the data binding mapper creates for that layout.
    return ViewDataBinding.<ItemInputD2dInfoBinding>inflateInternal(inflater, R.layout.item_input_d2d_info, root, attachToRoot, component);
  }
}
