/*
 * Typed holder for the favorite-driver screen: a toolbar row with back and close buttons and a
 * title, a driver list with a loading bar, an empty-state view and an overlay, all under a root
 * constraint layout. It also declares two bindable inputs, a selected flag and a position, whose
 * setters a subclass implements; the static inflate methods build the concrete binding from the
 * activity layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.user.R;

public abstract class ActivityFavoriteDriverBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView driverList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Boxed, so an unset selection stays null rather than false.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Also boxed; null means no position has been supplied.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Each view arrives already resolved from the inflated layout; the constructor only stores them
   * after the base class is set up.
   */
  protected ActivityFavoriteDriverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View overlay, LinearLayout contentLayout,
      ConstraintLayout rootContainer, AppCompatImageView backButton, AppCompatImageView closeButton,
      LinearLayoutCompat actionBar, ProgressBar loadingBar, RecyclerView driverList,
      Toolbar toolbar, View emptyView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.contentLayout = contentLayout;
    this.rootContainer = rootContainer;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.actionBar = actionBar;
    this.loadingBar = loadingBar;
    this.driverList = driverList;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
    this.titleText = titleText;
  }

  /**
   * Implemented by the concrete binding; null is accepted.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ActivityFavoriteDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no container layout params
    // and the caller must set it as the content view.
    return ViewDataBinding.<ActivityFavoriteDriverBinding>inflateInternal(inflater, R.layout.activity_favorite_driver, null, false, component);
  }
}
