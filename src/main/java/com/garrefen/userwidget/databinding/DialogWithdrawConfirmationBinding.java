/*
 * Declares typed fields for the withdraw confirmation dialog layout on the data binding base
 * class: eleven views in all, including texts, images, two AhaButton instances and a
 * ConstraintLayout group. A concrete subclass supplies them through the protected constructor in a
 * fixed order. The plain inflate and bind overloads use DataBindingUtil's default component and
 * forward to deprecated ones. Those pass the layout id to ViewDataBinding, which inflates or binds
 * the tree and returns the binding for it. Every field is final and non-null, so each view must
 * exist in the layout.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userwidget.R;

public abstract class DialogWithdrawConfirmationBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatTextView amountTxt;

	@NonNull
	public final AhaButton closeBtn;

	@NonNull
	public final AhaButton confirmBtn;

	@NonNull
	public final AppCompatImageView imvClose;

	@NonNull
	public final AppCompatImageView imvInfo;

	@NonNull
	public final AppCompatImageView imvMethod;

	@NonNull
	public final AppCompatTextView infoTitleTxt;

	/**
	 * A ConstraintLayout container. tvMethod, tvMethodInfo and imvMethod are separate fields, so
	 * callers reach them directly rather than through this group.
	 */
	@NonNull
	public final ConstraintLayout layoutMethodInfo;

	@NonNull
	public final AppCompatTextView messageTxt;

	@NonNull
	public final AppCompatTextView tvMethod;

	@NonNull
	public final AppCompatTextView tvMethodInfo;

	/**
	 * The parameter order is alphabetical by field name. A subclass must pass views in exactly
	 * this order, because several share a type and a swap would still compile. _localFieldCount is
	 * the number of observed fields.
	 */
	protected DialogWithdrawConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatTextView amountTxt, AhaButton closeBtn, AhaButton confirmBtn, AppCompatImageView imvClose,
			AppCompatImageView imvInfo, AppCompatImageView imvMethod, AppCompatTextView infoTitleTxt,
			ConstraintLayout layoutMethodInfo, AppCompatTextView messageTxt, AppCompatTextView tvMethod,
			AppCompatTextView tvMethodInfo) {
		super(_bindingComponent, _root, _localFieldCount);
		this.amountTxt = amountTxt;
		this.closeBtn = closeBtn;
		this.confirmBtn = confirmBtn;
		this.imvClose = imvClose;
		this.imvInfo = imvInfo;
		this.imvMethod = imvMethod;
		this.infoTitleTxt = infoTitleTxt;
		this.layoutMethodInfo = layoutMethodInfo;
		this.messageTxt = messageTxt;
		this.tvMethod = tvMethod;
		this.tvMethodInfo = tvMethodInfo;
	}

	@NonNull
	public static DialogWithdrawConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// The default component may be null when none was set application-wide.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogWithdrawConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the result is detached with no parent layout params.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogWithdrawConfirmationBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogWithdrawConfirmationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// ViewDataBinding inflates the dialog layout and returns its binding. With attachToRoot
		// false, root only provides layout params.
		return ViewDataBinding.<DialogWithdrawConfirmationBinding>inflateInternal(inflater, R.layout.dialog_withdraw_confirmation, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static DialogWithdrawConfirmationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Same as above without a parent or attaching.
		return ViewDataBinding.<DialogWithdrawConfirmationBinding>inflateInternal(inflater, R.layout.dialog_withdraw_confirmation, null, false, component);
	}

	@Deprecated
	@NonNull
	public static DialogWithdrawConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
		// The base-class bind returns ViewDataBinding, so the result is cast to this class for the
		// dialog layout id.
		return (DialogWithdrawConfirmationBinding)bind(component, view, R.layout.dialog_withdraw_confirmation);
	}
}
