/*
 * Declares the typed view fields and the three bindable variables of a data-bound dialog layout.
 * setOrder, setCount and setTitle are left to a concrete subclass, which stores each value in the
 * matching protected field and rebinds. The static inflate methods create the binding through the
 * data binding library, which picks the concrete class for the layout and returns it cast to this
 * type.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.ServiceRequest;
import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget_v1.AhaNavigationBar;
import com.garrefen.userprebooking.R;

public abstract class DialogInputD2dInfoBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final AhaButton confirmButton;

  public final AppCompatImageView closeIcon;

  public final RecyclerView inputList;

  public final AhaNavigationBar navigationBar;

  public final AppCompatTextView titleTxt;

  public final AppCompatTextView descriptionTxt;

  /**
   * Protected so the implementing subclass can read the last value set when it binds. Callers
   * change these values only through the abstract setters.
   */
  protected ServiceRequest order;

  protected Integer count;

  protected String title;

  protected DialogInputD2dInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, AhaButton confirmButton, AppCompatImageView closeIcon,
      RecyclerView inputList, AhaNavigationBar navigationBar, AppCompatTextView titleTxt,
      AppCompatTextView descriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.inputList = inputList;
    this.navigationBar = navigationBar;
    this.titleTxt = titleTxt;
    this.descriptionTxt = descriptionTxt;
  }

  public abstract void setOrder(ServiceRequest order);

  public abstract void setCount(Integer count);

  public abstract void setTitle(String title);

  /**
   * Uses the default component set on DataBindingUtil. When attachToRoot is true, the inflated
   * view is added to root.
   */
  public static DialogInputD2dInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped. If the layout is bound to a class other than this
   * one, the cast fails with a ClassCastException.
   */
  @Deprecated
  public static DialogInputD2dInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DialogInputD2dInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input_d2d_info, root, attachToRoot, component);
  }
}
