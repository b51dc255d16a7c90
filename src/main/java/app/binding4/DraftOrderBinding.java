/*
 * Binds the draft-order screen layout, inflating it and resolving nine required child views plus
 * the LinearLayout root into final fields in one pass. inflate always inflates detached and then,
 * if asked, adds the root to the parent itself, so bind always works on a standalone view tree.
 * bind looks the views up in a fixed order and returns a populated instance only when all are
 * found; the first absent one stops the lookup with a NullPointerException naming that id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DraftOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreateForm;

  @NonNull
  public final LinearLayout layoutCreateForm;

  @NonNull
  public final FrameLayout layoutDraftOrdersPending;

  @NonNull
  public final FrameLayout layoutDraftOrdersSaved;

  @NonNull
  public final RecyclerView rcvForms;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSaveDraftOrder;

  @NonNull
  public final AppCompatTextView tvSaveFormOrder;

  private DraftOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCreateForm, @NonNull LinearLayout layoutCreateForm,
      @NonNull FrameLayout layoutDraftOrdersPending, @NonNull FrameLayout layoutDraftOrdersSaved,
      @NonNull RecyclerView rcvForms, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvSaveDraftOrder,
      @NonNull AppCompatTextView tvSaveFormOrder) {
    this.rootView = rootView;
    this.btnCreateForm = btnCreateForm;
    this.layoutCreateForm = layoutCreateForm;
    this.layoutDraftOrdersPending = layoutDraftOrdersPending;
    this.layoutDraftOrdersSaved = layoutDraftOrdersSaved;
    this.rcvForms = rcvForms;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvSaveDraftOrder = tvSaveDraftOrder;
    this.tvSaveFormOrder = tvSaveFormOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes a null parent and no attachment, so the root is inflated without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the two steps separate; with
    // attachToParent true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_draft_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftOrderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one in this
      // sequence is reported.
      id = R.id.btnCreateForm;
      AppCompatTextView btnCreateForm = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateForm == null) {
        break missingId;
      }

      id = R.id.layoutCreateForm;
      LinearLayout layoutCreateForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateForm == null) {
        break missingId;
      }

      id = R.id.layoutDraftOrdersPending;
      FrameLayout layoutDraftOrdersPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutDraftOrdersPending == null) {
        break missingId;
      }

      id = R.id.layoutDraftOrdersSaved;
      FrameLayout layoutDraftOrdersSaved = ViewBindings.findChildViewById(rootView, id);
      if (layoutDraftOrdersSaved == null) {
        break missingId;
      }

      id = R.id.rcvForms;
      RecyclerView rcvForms = ViewBindings.findChildViewById(rootView, id);
      if (rcvForms == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSaveDraftOrder;
      AppCompatTextView tvSaveDraftOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraftOrder == null) {
        break missingId;
      }

      id = R.id.tvSaveFormOrder;
      AppCompatTextView tvSaveFormOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveFormOrder == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires the bound root itself to be a LinearLayout,
      // otherwise this throws ClassCastException instead of the missing-view error.
      return new DraftOrderBinding((LinearLayout) rootView, btnCreateForm, layoutCreateForm,
          layoutDraftOrdersPending, layoutDraftOrdersSaved, rcvForms, scrollView, toolbar,
          tvSaveDraftOrder, tvSaveFormOrder);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
