/*
 * Holds the views of a tab bar built on a MotionLayout: three frames, each with an image and a
 * label, plus a badge, a header and a divider. It also holds four bindable variables for a
 * subclass to bind: the host fragment, an expanded flag and the collapsed and expanded heights.
 * The constructor stores each view passed in by a concrete subclass in a final public field.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget_v1.AhaBadge;
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;

public abstract class TruckServiceTabBinding extends ViewDataBinding {
  /**
   * The host fragment is held as a bindable variable, so layout expressions can reach it. It stays
   * null until a subclass sets it.
   */
  @Bindable
  protected TruckHomeFragment mFragment;

  @NonNull
  public final AhaBadge badge;

  @NonNull
  public final FrameLayout frameEnd;

  @NonNull
  public final FrameLayout frameMid;

  @NonNull
  public final FrameLayout frameStart;

  @NonNull
  public final AppCompatImageView imvCenter;

  @NonNull
  public final AppCompatImageView imvLeft;

  @NonNull
  public final AppCompatImageView imvRight;

  @NonNull
  public final MotionLayout motionRoot;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View headerView;

  /**
   * A plain boolean, so it is false until set. The two heights are boxed and may be null.
   */
  @Bindable
  protected boolean mExpanded;
  @Bindable
  protected Integer mCollapsedHeight;
  @Bindable
  protected Integer mExpandedHeight;

  /**
   * The parameter order differs from the field declaration order, so a subclass must pass the
   * views by this parameter list, not by the field list.
   */
  protected TruckServiceTabBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View headerView, @NonNull FrameLayout frameStart,
      @NonNull FrameLayout frameMid,
      @NonNull FrameLayout frameEnd, @NonNull ConstraintLayout rootLayout, @NonNull AhaBadge badge,
      @NonNull AppCompatImageView imvLeft, @NonNull AppCompatImageView imvCenter,
      @NonNull AppCompatImageView imvRight, @NonNull MotionLayout motionRoot,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvCenter,
      @NonNull AppCompatTextView tvRight, @NonNull View dividerView) {
    // The base class is set up first with the root view and the number of observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.frameStart = frameStart;
    this.frameMid = frameMid;
    this.frameEnd = frameEnd;
    this.rootLayout = rootLayout;
    this.badge = badge;
    this.imvLeft = imvLeft;
    this.imvCenter = imvCenter;
    this.imvRight = imvRight;
    this.motionRoot = motionRoot;
    this.tvLeft = tvLeft;
    this.tvCenter = tvCenter;
    this.tvRight = tvRight;
    this.dividerView = dividerView;
  }
}
