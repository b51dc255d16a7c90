/*
 * Abstract data binding that keeps a layout's single ComposeView in a final field and hands the
 * binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDynamicHomeBinding extends ViewDataBinding {

	public final ComposeView composeView;

	protected FragmentDynamicHomeBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			ComposeView composeView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.composeView = composeView;
	}

}
