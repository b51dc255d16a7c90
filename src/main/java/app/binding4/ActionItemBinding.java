/*
 * Declares the abstract data-binding holder for a row layout with a ConstraintLayout root, start
 * and end icons with their LinearLayout containers, a nested RecyclerView, two text views and a
 * divider. It also holds a callback that takes a View and returns Unit. A subclass must supply
 * every view through the protected constructor and implement setAction.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class ActionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final LinearLayout startContainer;

  @NonNull
  public final LinearLayout endContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final View divider;

  /**
   * Holds the callback last passed to setAction. It is Kotlin's Function1, so a Java lambda
   * assigned to it must return Unit.INSTANCE. The setter's annotation allows null.
   */
  protected Function1<View, Unit> action;

  protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView startIcon, AppCompatImageView endIcon,
      LinearLayout startContainer, LinearLayout endContainer, RecyclerView itemList,
      AppCompatTextView primaryText, AppCompatTextView secondaryText, View divider) {
    // The base class receives the binding component, the inflated root and the count of observed
    // local fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.startContainer = startContainer;
    this.endContainer = endContainer;
    this.itemList = itemList;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.divider = divider;
  }

  public abstract void setAction(@Nullable Function1<View, Unit> action);
}
