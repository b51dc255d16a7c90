/*
 * Typed view references for the fragment_transaction_history layout: week, month and custom filter
 * texts, a time-range label, a COD total inside a stats row, a swipe-refresh container, an
 * expandable transaction list and an empty view. inflate produces the tree, and bind resolves all
 * nine children by id, throwing on the first one that is missing. The binding holds no state
 * beyond these final references, so changing what they show is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;

public final class TransactionHistoryBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must use that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout codStatsLayout;

  @NonNull
  public final AppCompatTextView customFilterTxt;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatTextView monthFilterTxt;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView timeRangeTxt;

  @NonNull
  public final AppCompatTextView totalCODTxt;

  @NonNull
  public final ExpandableListView transactionList;

  @NonNull
  public final AppCompatTextView weekFilterTxt;

  private TransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout codStatsLayout, @NonNull AppCompatTextView customFilterTxt,
      @NonNull LinearLayout emptyView, @NonNull AppCompatTextView monthFilterTxt,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView timeRangeTxt,
      @NonNull AppCompatTextView totalCODTxt, @NonNull ExpandableListView transactionList,
      @NonNull AppCompatTextView weekFilterTxt) {
    this.rootView = rootView;
    this.codStatsLayout = codStatsLayout;
    this.customFilterTxt = customFilterTxt;
    this.emptyView = emptyView;
    this.monthFilterTxt = monthFilterTxt;
    this.refreshLayout = refreshLayout;
    this.timeRangeTxt = timeRangeTxt;
    this.totalCODTxt = totalCODTxt;
    this.transactionList = transactionList;
    this.weekFilterTxt = weekFilterTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself for bind. The optional addView that
    // follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw while id still holds that view's id. For example, a tree
    // lacking refreshLayout passes the first four checks and then fails, naming refreshLayout.
    missingId: {
      id = R.id.codStatsLayout;
      LinearLayout codStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (codStatsLayout == null) {
        break missingId;
      }

      id = R.id.customFilterTxt;
      AppCompatTextView customFilterTxt = ViewBindings.findChildViewById(rootView, id);
      if (customFilterTxt == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.monthFilterTxt;
      AppCompatTextView monthFilterTxt = ViewBindings.findChildViewById(rootView, id);
      if (monthFilterTxt == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.timeRangeTxt;
      AppCompatTextView timeRangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTxt == null) {
        break missingId;
      }

      id = R.id.totalCODTxt;
      AppCompatTextView totalCODTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalCODTxt == null) {
        break missingId;
      }

      // The binding only locates the ExpandableListView. Group and child data come from an adapter
      // that the caller has to set.
      id = R.id.transactionList;
      ExpandableListView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.weekFilterTxt;
      AppCompatTextView weekFilterTxt = ViewBindings.findChildViewById(rootView, id);
      if (weekFilterTxt == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The root must be a LinearLayout for
      // the cast.
      return new TransactionHistoryBinding((LinearLayout) rootView, codStatsLayout, customFilterTxt,
          emptyView, monthFilterTxt, refreshLayout, timeRangeTxt, totalCODTxt, transactionList,
          weekFilterTxt);
    }
    // The resource name of the last id tried becomes part of the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
