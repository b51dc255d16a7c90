/*
 * Declares the data-binding base type for the create-order fragment layout. It holds final fields
 * for the layout's views, a binding for an included layout, and a slot for an action handler. The
 * static inflate methods pass the layout id to ViewDataBinding.inflateInternal and cast the result
 * to this type. Because the class is abstract and its constructor protected, every instance is a
 * subclass, which supplies the views and implements setAction.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;

/**
 * Fields carry no nullness annotations, and nothing here checks the views a subclass passes in.
 */
public abstract class FragmentCreateOrderAhatruckBinding extends ViewDataBinding {

  /**
   * The four Barrier fields, and the Guideline further down, are ConstraintLayout helpers that
   * position other views and draw nothing themselves.
   */
  public final Barrier barrier1;

  public final Barrier barrier2;

  public final Barrier barrier3;

  public final Barrier barrier4;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final AppCompatImageView imageView1;

  public final AhaButton ahaButton;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final ConstraintLayout constraintLayout4;

  public final MotionLayout motionLayout;

  public final CardView cardView;

  public final Guideline guideline;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  public final AppCompatImageView imageView5;

  public final AppCompatImageView imageView6;

  /**
   * Typed ActionItemBinding and passed in by the subclass in the same way as the view fields.
   */
  public final ActionItemBinding includedBinding;

  public final NestedScrollView nestedScrollView;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  public final AppCompatTextView textView8;

  public final AppCompatTextView textView9;

  public final AppCompatTextView textView10;

  public final AppCompatTextView textView11;

  public final AppCompatTextView textView12;

  public final AppCompatTextView textView13;

  public final AppCompatTextView textView14;

  public final AppCompatTextView textView15;

  public final AppCompatTextView textView16;

  public final AppCompatTextView textView17;

  public final View view1;

  public final View view2;

  public final View view3;

  public final View view4;

  public final View view5;

  /**
   * Takes a function from View to Unit. Because the method is abstract, each concrete binding
   * decides what setting it does, and actionHandler below is the protected slot available for the
   * value.
   */
  public abstract void setAction(kotlin.jvm.functions.Function1<View, kotlin.Unit> actionHandler);

  /**
   * Java leaves this null until something assigns it, so code reading it must allow for null.
   */
  protected kotlin.jvm.functions.Function1<View, kotlin.Unit> actionHandler;

  /**
   * Runs only from a subclass. The first three arguments go unchanged to ViewDataBinding, and the
   * rest are stored in the fields of the same name.
   */
  protected FragmentCreateOrderAhatruckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, Barrier barrier2, Barrier barrier3, Barrier barrier4, AppCompatTextView textView1,
      AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
      AppCompatImageView imageView1, AhaButton ahaButton, ConstraintLayout constraintLayout1,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      MotionLayout motionLayout, CardView cardView, Guideline guideline, AppCompatImageView imageView2,
      AppCompatImageView imageView3, AppCompatImageView imageView4, AppCompatImageView imageView5,
      AppCompatImageView imageView6, ActionItemBinding includedBinding, NestedScrollView nestedScrollView,
      AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7,
      AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10,
      AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13,
      AppCompatTextView textView14, AppCompatTextView textView15, AppCompatTextView textView16,
      AppCompatTextView textView17, View view1, View view2, View view3, View view4, View view5) {
    // Must come first, as Java requires. ViewDataBinding uses _localFieldCount to size its storage
    // for observed local fields, so the value must match what the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView1 = imageView1;
    this.ahaButton = ahaButton;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.motionLayout = motionLayout;
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.includedBinding = includedBinding;
    this.nestedScrollView = nestedScrollView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app has set one, then
   * delegates to the four-argument form.
   */
  public static FragmentCreateOrderAhatruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; prefer the three-argument form. root and attachToRoot pass straight through to
   * inflateInternal. The cast assumes the binding produced for this layout extends this class and
   * fails with ClassCastException if it does not.
   */
  @Deprecated
  public static FragmentCreateOrderAhatruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCreateOrderAhatruckBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_create_order_ahatruck, root, attachToRoot, component);
  }
}
