/*
 * Maps the 21-slot dialog_rate_driver view array onto the base fields and wires click handling.
 * Slots 1 to 9 are the clickable views and are absent from the id table; slots 10 to 20 come from
 * it. The constructor tags the stars, builds one listener per clickable view and schedules a full
 * pass. Listeners are attached only on that pass. Clicks read the current action when they happen,
 * so a new action works at once, with no view update.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrefen.userwidget.generated.callback.OnClickListener;

import com.garrefen.userpostbooking.BR;
import com.garrefen.userpostbooking.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Concrete rate-driver binding. Each of nine clickable views gets a click listener with its
 * own source id, and every click is routed through _internalCallbackOnClick to the single action
 * handler.
 */
public class RateDriverDialogBindingImpl extends RateDriverDialogBinding implements OnClickListener.Listener {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.flToolbar, 10);
    viewsWithIds.put(R.id.descriptionTxt, 11);
    viewsWithIds.put(R.id.lnStar, 12);
    viewsWithIds.put(R.id.lnAddFavorite, 13);
    viewsWithIds.put(R.id.tvAddFavDriverDescription, 14);
    viewsWithIds.put(R.id.scrollView, 15);
    viewsWithIds.put(R.id.badReviewHeader, 16);
    viewsWithIds.put(R.id.reasonsListView, 17);
    viewsWithIds.put(R.id.badgeListView, 18);
    viewsWithIds.put(R.id.commentEdit, 19);
    viewsWithIds.put(R.id.tvCommentError, 20);
  }

  /**
   * Slot 0; not exposed by the base class.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Each listener is built once in the constructor with a fixed source id: close 1, stars 1 to 5
   * as 2 to 6, btnFavoriteDriver 7, skip 8, submit 9.
   */
  @Nullable
  private final View.OnClickListener skipListener;

  @Nullable
  private final View.OnClickListener star5Listener;

  @Nullable
  private final View.OnClickListener star3Listener;

  @Nullable
  private final View.OnClickListener star1Listener;

  @Nullable
  private final View.OnClickListener submitListener;

  @Nullable
  private final View.OnClickListener cancelListener;

  @Nullable
  private final View.OnClickListener star4Listener;

  @Nullable
  private final View.OnClickListener star2Listener;

  @Nullable
  private final View.OnClickListener closeListener;

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long dirtyFlags = -1L;

  public RateDriverDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots: the root, nine clickable views and eleven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
  }

  private RateDriverDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Positional mapping. Slot 7 goes to btnFavoriteDriver, slot 10 (flToolbar) to toolbar, slot
    // 11 (descriptionTxt) to leaveFeedbackTxt, slot 19 (commentEdit) to edtFeedback and slot 20
    // (tvCommentError) to tvFeedbackHint. No observed fields.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.recyclerview.widget.RecyclerView) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatEditText) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[12], (androidx.recyclerview.widget.RecyclerView) bindings[17], (androidx.core.widget.NestedScrollView) bindings[15], (com.garrefen.library.widget.AhaButton) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[20]);
    this.btnFavoriteDriver.setTag(null);
    // Each star carries its rating as a string tag. Because the action receives the clicked view,
    // the view's tag tells which star was tapped; for example, ivStar3 gives "3".
    this.ivStar5.setTag("5");
    this.ivStar4.setTag("4");
    this.ivStar1.setTag("1");
    this.ivStar3.setTag("3");
    this.ivStar2.setTag("2");
    // The other clickable views and the root have their mapping tags cleared.
    this.closeButton.setTag(null);
    this.skipButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    // listeners
    skipListener = new OnClickListener(RateDriverDialogBindingImpl.this, 8);
    star5Listener = new OnClickListener(RateDriverDialogBindingImpl.this, 6);
    star3Listener = new OnClickListener(RateDriverDialogBindingImpl.this, 4);
    star1Listener = new OnClickListener(RateDriverDialogBindingImpl.this, 2);
    submitListener = new OnClickListener(RateDriverDialogBindingImpl.this, 9);
    cancelListener = new OnClickListener(RateDriverDialogBindingImpl.this, 7);
    star4Listener = new OnClickListener(RateDriverDialogBindingImpl.this, 5);
    star2Listener = new OnClickListener(RateDriverDialogBindingImpl.this, 3);
    closeListener = new OnClickListener(RateDriverDialogBindingImpl.this, 1);
    // Runs after every listener field is set, so the first full pass never attaches a null
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-pass bit, the only one executeBindings acts on.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.action is accepted. Any other id returns false, telling the caller this layout has
    // no such variable.
    if (BR.action == variableId) {
      // The cast throws ClassCastException for a value that is not a Function1. Null is accepted
      // and clears the action, after which clicks do nothing.
      setAction((Function1<View, Unit>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAction(@Nullable Function1<View, Unit> Action) {
    // Stored before anything else, so a click handled after this line already sees the new
    // callback.
    this.action = Action;
    synchronized(this) {
      // Bit 0x1 marks the action as changed. executeBindings tests only 0x2, so this bit just
      // keeps hasPendingBindings true until the next pass.
      dirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding's action property, then schedules a pass.
    notifyPropertyChanged(BR.action);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed local fields, so nothing is ever handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed inside the lock. A change made during the pass then sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only a pass after invalidateAll reattaches the listeners. A pass from setAction alone, with
    // flags of 0x1, touches no view.
    if ((dirtyFlags & 0x2L) != 0) {
      // btnFavoriteDriver gets the listener with source id 7.
      this.btnFavoriteDriver.setOnClickListener(this.cancelListener);
      this.ivStar5.setOnClickListener(this.star5Listener);
      this.ivStar4.setOnClickListener(this.star4Listener);
      this.ivStar1.setOnClickListener(this.star1Listener);
      this.ivStar3.setOnClickListener(this.star3Listener);
      this.ivStar2.setOnClickListener(this.star2Listener);
      this.closeButton.setOnClickListener(this.closeListener);
      this.skipButton.setOnClickListener(this.skipListener);
      this.submitButton.setOnClickListener(this.submitListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Copied into a local once, so a concurrent setAction cannot change it between the null
        // check and the call.
        Function1<View, Unit> action = this.action;
        Unit actionCallbackArg_0 = null;
        // action != null
        boolean actionJavaLangObjectNull = false;
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {
          actionCallbackArg_0 = action.invoke(callbackArg_0);
        }
        break;
      }
      // Source 2 is ivStar1; cases 3 to 6 follow for stars 2 to 5.
      case 2: {
        Function1<View, Unit> action = this.action;
        Unit actionCallbackArg_0 = null;
        // action != null
        boolean actionJavaLangObjectNull = false;
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {
          actionCallbackArg_0 = action.invoke(callbackArg_0);
        }
        break;
      }
      case 3: {
        Function1<View, Unit> action = this.action;
        Unit actionCallbackArg_0 = null;
        // action != null
        boolean actionJavaLangObjectNull = false;
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {
          actionCallbackArg_0 = action.invoke(callbackArg_0);
        }
        break;
      }
      case 4: {
        Function1<View, Unit> action = this.action;
        Unit actionCallbackArg_0 = null;
        // action != null
        boolean actionJavaLangObjectNull = false;
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {
          actionCallbackArg_0 = action.invoke(callbackArg_0);
        }
        break;
      }
      case 5: {
        Function1<View, Unit> action = this.action;
        Unit actionCallbackArg_0 = null;
        // action != null
        boolean actionJavaLangObjectNull = false;
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {
          actionCallbackArg_0 = action.invoke(callbackArg_0);
        }
        break;
      }
      case 6: {
        Function1<View, Unit> action = this.action;
        Unit actionCallbackArg_0 = null;
        // action != null
        boolean actionJavaLangObjectNull = false;
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {
          actionCallbackArg_0 = action.invoke(callbackArg_0);
        }
        break;
      }
      // Source 7 is btnFavoriteDriver.
      case 7: {
        Function1<View, Unit> action = this.action;
        Unit actionCallbackArg_0 = null;
        // action != null
        boolean actionJavaLangObjectNull = false;
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {
          actionCallbackArg_0 = action.invoke(callbackArg_0);
        }
        break;
      }
      case 8: {
        Function1<View, Unit> action = this.action;
        Unit actionCallbackArg_0 = null;
        // action != null
        boolean actionJavaLangObjectNull = false;
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {
          actionCallbackArg_0 = action.invoke(callbackArg_0);
        }
        break;
      }
      // Source 9 is submitButton.
      case 9: {
        Function1<View, Unit> action = this.action;
        Unit actionCallbackArg_0 = null;
        // action != null
        boolean actionJavaLangObjectNull = false;
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {
          actionCallbackArg_0 = action.invoke(callbackArg_0);
        }
        break;
      }
    }
  }
}
