/*
 * Declares typed fields for the language selection dialog layout on the data binding base class: a
 * close image, a RecyclerView of languages and a save text view. A concrete subclass fills them
 * in. The plain inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated ones. Those hand the layout id to ViewDataBinding, which creates or binds the tree
 * and returns the matching binding.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userwidget.R;

public abstract class DialogSelectLanguageBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView closeBtn;

	@NonNull
	public final RecyclerView rcvLanguages;

	@NonNull
	public final AppCompatTextView saveBtn;

	/**
	 * _localFieldCount tells the base class how many observable fields to track. The subclass
	 * passes 0.
	 */
	protected DialogSelectLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatImageView closeBtn, RecyclerView rcvLanguages, AppCompatTextView saveBtn) {
		super(_bindingComponent, _root, _localFieldCount);
		this.closeBtn = closeBtn;
		this.rcvLanguages = rcvLanguages;
		this.saveBtn = saveBtn;
	}

	@NonNull
	public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// The default component can be null if none was set, and the deprecated overload takes
		// that as is.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogSelectLanguageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot false, root only supplies layout params and the returned tree is
		// detached.
		return ViewDataBinding.<DialogSelectLanguageBinding>inflateInternal(inflater, R.layout.dialog_select_language, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Same as above but with no parent and no attaching.
		return ViewDataBinding.<DialogSelectLanguageBinding>inflateInternal(inflater, R.layout.dialog_select_language, null, false, component);
	}

	@Deprecated
	@NonNull
	public static DialogSelectLanguageBinding bind(@NonNull View view, @Nullable Object component) {
		// Casts back from the base class's general ViewDataBinding result to this type for the
		// layout id given.
		return (DialogSelectLanguageBinding)bind(component, view, R.layout.dialog_select_language);
	}
}
