/*
 * Declares the data-binding base for the user rank card: its root layout, background and rank
 * images and the points and rank texts, plus two bound variables, the profile fragment and the
 * User. UserRankBindingImpl implements both setters, storing into mFragment and mUser and
 * requesting a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.User;
import com.garrefen.user.profile.ProfileManagementFragment;

public abstract class UserRankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvRank;

  /**
   * Read when the root is clicked; null until setFragment is called.
   */
  protected ProfileManagementFragment mFragment;

  /**
   * Source of points and rank; null until setUser is called.
   */
  protected User mUser;

  /**
   * The subclass supplies each view from its bindings array.
   */
  protected UserRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivBackground, AppCompatImageView ivRank,
      AppCompatTextView tvPoints, AppCompatTextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivBackground = ivBackground;
    this.ivRank = ivRank;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
  }

  public abstract void setFragment(@Nullable ProfileManagementFragment fragment);

  public abstract void setUser(@Nullable User user);
}
