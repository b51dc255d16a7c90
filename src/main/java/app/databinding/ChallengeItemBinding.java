/*
 * Declares the data-binding base for a challenge item: its container and divider views plus a
 * UserChallenge variable whose setter is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.usercore.model.UserChallenge;

public abstract class ChallengeItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  /**
   * Holds the last challenge passed to a subclass's setChallenge; null until one is set.
   */
  protected UserChallenge mChallenge;

  protected ChallengeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
  }

  public abstract void setChallenge(@Nullable UserChallenge challenge);
}
