/*
 * Keeps final references to the four views of a service selection screen: a confirm button, a
 * frame container, a list and a navigation bar. A subclass passes them in along with the binding
 * component, root and observable-field count, and those three go straight to ViewDataBinding.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget_v1.AhaNavigationBar;

public abstract class ServiceSelectionBinding extends ViewDataBinding {

	protected ServiceSelectionBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
	, final AhaButton confirmButton
	, final FrameLayout container
	, final RecyclerView recyclerView
	, final AhaNavigationBar navigationBar
	) {
		super(_bindingComponent, _root, _localFieldCount);

		this.confirmButton = confirmButton;
		this.container = container;
		this.recyclerView = recyclerView;
		this.navigationBar = navigationBar;
	}

	@NonNull
	public final AhaButton confirmButton;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final AhaNavigationBar navigationBar;

}
