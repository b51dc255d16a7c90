/*
 * Declares the view fields and bindable variables of the fee estimate layout for the data binding
 * library, and leaves the variable setters to a subclass.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.delivery.EstimateFeeFragment;

public abstract class EstimateFeeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView feeText;

  /**
   * Values of the layout's bindable variables. As reference fields they start as null until the
   * setters' implementations assign them.
   */
  protected String title;

  protected Integer maxCount;

  protected EstimateFeeFragment feeFragment;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * will track. The view arguments are stored in final fields and do not change afterwards.
   */
  protected EstimateFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout contentFrame, RecyclerView list,
      AppCompatTextView titleText, AppCompatTextView feeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.list = list;
    this.titleText = titleText;
    this.feeText = feeText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setMaxCount(@Nullable Integer maxCount);

  public abstract void setFeeFragment(@Nullable EstimateFeeFragment feeFragment);
}
