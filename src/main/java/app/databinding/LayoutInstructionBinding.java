/*
 * Gives typed access to the six child views of layout_instruction. Either inflate overload builds
 * the tree and passes the root to bind. bind looks up the close button, two ImageViews, an inner
 * LinearLayout and two texts by id. It stops at the first one not found and reports that view by
 * resource name; only a complete set reaches the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton mCloseBtn;

  @NonNull
  public final ImageView mLeftIcon;

  /**
   * Looked up by id among the root's descendants, so it is a view inside the tree, held apart from
   * rootView.
   */
  @NonNull
  public final LinearLayout mMainView;

  @NonNull
  public final AppCompatTextView mMessageTxt;

  @NonNull
  public final AppCompatTextView mTitleTxt;

  @NonNull
  public final ImageView mTriangleUp;

  private LayoutInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton mCloseBtn, @NonNull ImageView mLeftIcon,
      @NonNull LinearLayout mMainView, @NonNull AppCompatTextView mMessageTxt,
      @NonNull AppCompatTextView mTitleTxt, @NonNull ImageView mTriangleUp) {
    this.rootView = rootView;
    this.mCloseBtn = mCloseBtn;
    this.mLeftIcon = mLeftIcon;
    this.mMainView = mMainView;
    this.mMessageTxt = mMessageTxt;
    this.mTitleTxt = mTitleTxt;
    this.mTriangleUp = mTriangleUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this layout's own view; attaching, if asked for, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstructionBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id. Lookups run in field
    // order, so when two views are missing, the earlier one is reported, e.g. mCloseBtn before
    // mTitleTxt.
    missingId: {
      id = R.id.mCloseBtn;
      AppCompatImageButton mCloseBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mCloseBtn == null) {
        break missingId;
      }

      id = R.id.mLeftIcon;
      ImageView mLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mLeftIcon == null) {
        break missingId;
      }

      id = R.id.mMainView;
      LinearLayout mMainView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mMainView == null) {
        break missingId;
      }

      id = R.id.mMessageTxt;
      AppCompatTextView mMessageTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mMessageTxt == null) {
        break missingId;
      }

      id = R.id.mTitleTxt;
      AppCompatTextView mTitleTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mTitleTxt == null) {
        break missingId;
      }

      id = R.id.mTriangleUp;
      ImageView mTriangleUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mTriangleUp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a root of that type.
      return new LayoutInstructionBinding((LinearLayout) rootView, mCloseBtn, mLeftIcon, mMainView,
          mMessageTxt, mTitleTxt, mTriangleUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
