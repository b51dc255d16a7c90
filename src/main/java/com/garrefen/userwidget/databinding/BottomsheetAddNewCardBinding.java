/*
 * Abstract data-binding base for the add-card bottom sheet. It exposes sixteen typed views and one
 * bindable variable, a Kotlin `View -> Unit` callback held in `mAction`. The subclass writes the
 * variable through `setAction` and reads it when a click arrives. The static factories pair the
 * layout id with a binding component, and the overloads without a component use
 * `DataBindingUtil.getDefaultComponent()`. The protected constructor receives views the subclass
 * has already located, and the result of each factory is cast to this type.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BottomsheetAddNewCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAddCard;

  /**
   * `dCenter`, `dTop` and `vTop` are typed as plain `View`, so only the base `View` API is
   * available on them without a cast.
   */
  @NonNull
  public final View dCenter;

  @NonNull
  public final View dTop;

  @NonNull
  public final AppCompatImageView ivATMCard;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivICard;

  @NonNull
  public final LinearLayoutCompat lnLinkCardNote;

  @NonNull
  public final RadioButton rbATMCard;

  @NonNull
  public final RadioButton rbICard;

  @NonNull
  public final AppCompatTextView tvATMCard;

  @NonNull
  public final AppCompatTextView tvATMCardDes;

  @NonNull
  public final AppCompatTextView tvICard;

  @NonNull
  public final AppCompatTextView tvICardDes;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vTop;

  /**
   * Protected so the subclass can store it in `setAction` and read it at click time. Null is
   * allowed and means clicks do nothing.
   */
  protected Function1<View, Unit> mAction;

  /**
   * The views arrive in this parameter order, and the subclass must pass its mapped slots in the
   * same order.
   */
  protected BottomsheetAddNewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAddCard, View dCenter, View dTop, AppCompatImageView ivATMCard,
      AppCompatImageView ivClose, AppCompatImageView ivICard, LinearLayoutCompat lnLinkCardNote,
      RadioButton rbATMCard, RadioButton rbICard, AppCompatTextView tvATMCard,
      AppCompatTextView tvATMCardDes, AppCompatTextView tvICard, AppCompatTextView tvICardDes,
      AppCompatTextView tvNote, AppCompatTextView tvTitle, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCard = btnAddCard;
    this.dCenter = dCenter;
    this.dTop = dTop;
    this.ivATMCard = ivATMCard;
    this.ivClose = ivClose;
    this.ivICard = ivICard;
    this.lnLinkCardNote = lnLinkCardNote;
    this.rbATMCard = rbATMCard;
    this.rbICard = rbICard;
    this.tvATMCard = tvATMCard;
    this.tvATMCardDes = tvATMCardDes;
    this.tvICard = tvICard;
    this.tvICardDes = tvICardDes;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Nullable
  public Function1<View, Unit> getAction() {
    return mAction;
  }

  /**
   * The subclass shown stores the value, marks it dirty, notifies observers and schedules a
   * rebind.
   */
  public abstract void setAction(@Nullable Function1<View, Unit> action);

  @NonNull
  public static BottomsheetAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise matches the four-argument `inflate`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetAddNewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates `R.layout.bottomsheet_add_new_card` and returns its binding. A
    // non-null `root` with `attachToRoot` false only supplies layout params.
    return ViewDataBinding.<BottomsheetAddNewCardBinding>inflateInternal(inflater, R.layout.bottomsheet_add_new_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomsheetAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<BottomsheetAddNewCardBinding>inflateInternal(inflater, R.layout.bottomsheet_add_new_card, null, false, component);
  }

  @Deprecated
  public static BottomsheetAddNewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects `view` to be the root of `R.layout.bottomsheet_add_new_card`, so the cast to this
    // type holds.
    return (BottomsheetAddNewCardBinding)bind(component, view, R.layout.bottomsheet_add_new_card);
  }
}
