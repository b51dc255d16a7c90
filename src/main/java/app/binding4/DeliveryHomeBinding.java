/*
 * Holds typed references to every view of the delivery home layout. These include four nested
 * bindings for included sheets and four nullable variables: a fragment, a route stop, a stop index
 * and an alpha. A concrete subclass supplies the setters for those variables. Callers get an
 * instance through the static inflate methods, which pass the layout resource to the data binding
 * runtime and cast what it returns. The constructor hands the component, root and observable-field
 * count to ViewDataBinding and then only stores the views it is given.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class DeliveryHomeBinding extends ViewDataBinding {

	/**
	 * Each view argument is kept as-is in a final field. _localFieldCount is the number of
	 * observable fields the base class tracks for change listeners.
	 */
	protected DeliveryHomeBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
	, final AppBarLayout appBar
	, final ConstraintLayout container
	, final ComposeView composeTop
	, final Group group
	, final AppCompatImageView imageView
	, final app.binding4.DeliveryDraftOrderBinding sheetInfo
	, final app.binding4.DeliveryRouteBinding sheetRoute
	, final app.binding4.ListSectionBinding sheetPrice
	, final app.binding4.SavedPlaceBinding sheetStatus
	, final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
	, final androidx.core.widget.NestedScrollView scrollView
	, final ComposeView composeBottom
	, final androidx.appcompat.widget.Toolbar toolbar
	, final View divider
	, final AppCompatTextView titleText
	, final AppCompatTextView subtitleText
	, final AppCompatTextView statusText
	, final View dividerTop
	, final View dividerBottom
	) {
		super(_bindingComponent, _root, _localFieldCount);

		this.appBar = appBar;
		this.container = container;
		this.composeTop = composeTop;
		this.group = group;
		this.imageView = imageView;
		this.sheetInfo = sheetInfo;
		this.sheetRoute = sheetRoute;
		this.sheetPrice = sheetPrice;
		this.sheetStatus = sheetStatus;
		this.coordinator = coordinator;
		this.scrollView = scrollView;
		this.composeBottom = composeBottom;
		this.toolbar = toolbar;
		this.divider = divider;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.statusText = statusText;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
	}

	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final ComposeView composeTop;

	@NonNull
	public final Group group;

	@NonNull
	public final AppCompatImageView imageView;

	/**
	 * This is the binding of an included layout rather than a plain view, so its own views are
	 * reached through this object's fields.
	 */
	@NonNull
	public final app.binding4.DeliveryDraftOrderBinding sheetInfo;

	@NonNull
	public final app.binding4.DeliveryRouteBinding sheetRoute;

	@NonNull
	public final app.binding4.ListSectionBinding sheetPrice;

	@NonNull
	public final app.binding4.SavedPlaceBinding sheetStatus;

	@NonNull
	public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

	@NonNull
	public final androidx.core.widget.NestedScrollView scrollView;

	@NonNull
	public final ComposeView composeBottom;

	@NonNull
	public final androidx.appcompat.widget.Toolbar toolbar;

	@NonNull
	public final View divider;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView subtitleText;

	@NonNull
	public final AppCompatTextView statusText;

	@NonNull
	public final View dividerTop;

	@NonNull
	public final View dividerBottom;

	/**
	 * Null until a subclass's setFragment stores a value; it is protected so subclasses can read
	 * and write it.
	 */
	@Nullable
	protected com.garrefen.userprebooking.delivery.DeliveryHomeFragment fragment;

	public abstract void setFragment(@Nullable com.garrefen.userprebooking.delivery.DeliveryHomeFragment fragment);

  	@Nullable
	protected com.garrefen.library.model.RouteStop routeStop;

	public abstract void setRouteStop(@Nullable com.garrefen.library.model.RouteStop routeStop);

  	/**
  	 * Boxed Integer, so an index that was never set is null rather than 0.
  	 */
  	@Nullable
	protected java.lang.Integer stopIndex;

	public abstract void setStopIndex(@Nullable java.lang.Integer stopIndex);

  	/**
  	 * Boxed Float, null when no alpha has been supplied.
  	 */
  	@Nullable
	protected java.lang.Float alpha;

	public abstract void setAlpha(@Nullable java.lang.Float alpha);

	@NonNull
	public static DeliveryHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		// Uses the process-wide default binding component from DataBindingUtil, so callers need
		// not pass one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static DeliveryHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component){
		// inflateInternal inflates fragment_delivery_home and builds its binding. The cast holds
		// only if that layout's binding class extends this one.
		return (DeliveryHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_home, root, attachToRoot, component);
	}
}
