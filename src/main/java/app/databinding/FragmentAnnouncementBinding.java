/*
 * Abstract base holding the announcement layout's five views and its one bindable boolean. A
 * concrete subclass supplies setEmptyShown and the rebinding logic, while the static inflate
 * methods create instances through the data binding library for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrefen.user.R;

public abstract class FragmentAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final RecyclerView announcementList;

  @NonNull
  public final NestedScrollView emptyScrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Written by the subclass setter before it marks the dirty bit, and read by the subclass's
   * rebind pass.
   */
  @Bindable
  protected boolean mEmptyShown;

  protected FragmentAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyView, ImageView navIcon, RecyclerView announcementList,
      NestedScrollView emptyScrollView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.navIcon = navIcon;
    this.announcementList = announcementList;
    this.emptyScrollView = emptyScrollView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setEmptyShown(boolean emptyShown);

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_announcement and returns whichever binding class
    // the library maps to that layout.
    return ViewDataBinding.<FragmentAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_announcement, root, attachToRoot, component);
  }
}
