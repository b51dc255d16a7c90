/*
 * Declares the typed view fields for the mobile-not-exist dialog layout on the data binding base
 * class, for a concrete subclass to fill. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those give the layout id to
 * ViewDataBinding, which inflates or binds the tree and returns the matching binding. All three
 * view fields are required and final, so they are set once in the constructor.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userwidget.R;

public abstract class DialogMobileNotExistBinding extends ViewDataBinding {

	@NonNull
	public final AhaButton closeBtn;

	@NonNull
	public final AppCompatTextView messageTxt;

	@NonNull
	public final AhaButton registerBtn;

	/**
	 * _localFieldCount is the number of observable fields the binding tracks. The subclass passes
	 * 0 because the layout observes nothing.
	 */
	protected DialogMobileNotExistBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AhaButton closeBtn, AppCompatTextView messageTxt, AhaButton registerBtn) {
		super(_bindingComponent, _root, _localFieldCount);
		this.closeBtn = closeBtn;
		this.messageTxt = messageTxt;
		this.registerBtn = registerBtn;
	}

	@NonNull
	public static DialogMobileNotExistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// The default component may be null when none was set application-wide, and the deprecated
		// overload accepts that.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogMobileNotExistBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogMobileNotExistBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogMobileNotExistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// ViewDataBinding inflates the dialog layout and returns its binding. With attachToRoot
		// false, root only supplies layout params.
		return ViewDataBinding.<DialogMobileNotExistBinding>inflateInternal(inflater, R.layout.dialog_mobile_not_exist, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static DialogMobileNotExistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Same as the overload above with no parent and no attaching.
		return ViewDataBinding.<DialogMobileNotExistBinding>inflateInternal(inflater, R.layout.dialog_mobile_not_exist, null, false, component);
	}

	@Deprecated
	@NonNull
	public static DialogMobileNotExistBinding bind(@NonNull View view, @Nullable Object component) {
		// The base-class bind returns the general ViewDataBinding type, so the result is cast back
		// to this class for the layout id given.
		return (DialogMobileNotExistBinding)bind(component, view, R.layout.dialog_mobile_not_exist);
	}
}
