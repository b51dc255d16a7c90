/*
 * Gives the user records fragment typed access to its order list, pull-to-refresh container,
 * filter controls and empty-state views. The one-argument inflate passes no parent to the full
 * inflate, which inflates the layout and passes the root to bind. bind resolves nine children in a
 * fixed order, then builds the holder or throws naming the first missing id. Some layout ids are
 * snake_case while the fields are camelCase, so field names and id names do not always match.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;

public final class FragmentUserRecordsBinding implements ViewBinding {
    @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.view.View bgFilter;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView emptyDescriptionView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView emptyView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat filterBtn;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat lnEmpty;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView orderList;

  @androidx.annotation.NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout statusFilterLl;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFilterTitle;

  private FragmentUserRecordsBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.view.View bgFilter,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView emptyDescriptionView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView emptyView,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat filterBtn,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat lnEmpty,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView orderList,
      @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout statusFilterLl,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvFilterTitle) {
    this.rootView = rootView;
    this.bgFilter = bgFilter;
    this.emptyDescriptionView = emptyDescriptionView;
    this.emptyView = emptyView;
    this.filterBtn = filterBtn;
    this.lnEmpty = lnEmpty;
    this.orderList = orderList;
    this.refreshLayout = refreshLayout;
    this.statusFilterLl = statusFilterLl;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentUserRecordsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root gets no container layout parameters and
    // addView is never called.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentUserRecordsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_records, parent, false);
    // Attaching is done by hand after inflating detached, so the parent must be non-null when this
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentUserRecordsBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Lookups run in the fixed order below, and id is set before each one. A break leaves id
    // naming the first missing child: a layout lacking order_list reports that id even if
    // refresh_layout is also missing.
    missingId: {
      id = R.id.bgFilter;
      View bgFilter = ViewBindings.findChildViewById(rootView, id);
      if (bgFilter == null) {
        break missingId;
      }

      // The layout id empty_description_view becomes the field emptyDescriptionView, so renaming
      // the id in the layout must be matched here.
      id = R.id.empty_description_view;
      androidx.appcompat.widget.AppCompatTextView emptyDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescriptionView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      androidx.appcompat.widget.AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      androidx.appcompat.widget.LinearLayoutCompat filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.lnEmpty;
      androidx.appcompat.widget.LinearLayoutCompat lnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lnEmpty == null) {
        break missingId;
      }

      // order_list becomes the orderList field; the two names differ only in their case style.
      id = R.id.order_list;
      androidx.recyclerview.widget.RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_filter_ll;
      android.widget.LinearLayout statusFilterLl = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterLl == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      androidx.appcompat.widget.AppCompatTextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot; otherwise the cast throws
      // ClassCastException.
      return new FragmentUserRecordsBinding((LinearLayout) rootView, bgFilter, emptyDescriptionView,
          emptyView, filterBtn, lnEmpty, orderList, refreshLayout, statusFilterLl, tvFilterTitle);
    }
    // Reached only after a break; the resource name gives the exception a readable id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
