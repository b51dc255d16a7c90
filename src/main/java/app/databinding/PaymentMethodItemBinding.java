/*
 * Abstract data binding for the item_payment_method layout: it holds final references to the row's
 * views and declares five bound variables (payment, selected, text, count, action), whose current
 * values sit in protected fields. A concrete setter, such as those in
 * PaymentMethodItemBindingImpl, stores the value in its field and schedules a rebind that pushes
 * it onto the views. The static inflate methods go through ViewDataBinding.inflateInternal with
 * the layout resource, so callers get an instance made by the data binding framework.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.payment.Payment;
import com.garrefen.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class PaymentMethodItemBinding extends ViewDataBinding {

	public final AppCompatTextView actionText;
	public final LinearLayoutCompat actionLayout;
	public final AppCompatTextView descriptionText;
	public final AppCompatImageView icon;
	public final FrameLayout iconFrame;
	public final FrameLayout detailFrame;
	public final AppCompatTextView cardNumberText;
	public final ConstraintLayout root;
	public final AppCompatTextView promoText;

	protected PaymentMethodItemBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			ConstraintLayout root,
			LinearLayoutCompat actionLayout,
			FrameLayout iconFrame,
			FrameLayout detailFrame,
			AppCompatImageView icon,
			AppCompatTextView actionText,
			AppCompatTextView descriptionText,
			AppCompatTextView cardNumberText,
			AppCompatTextView promoText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
		this.actionLayout = actionLayout;
		this.iconFrame = iconFrame;
		this.detailFrame = detailFrame;
		this.icon = icon;
		this.actionText = actionText;
		this.descriptionText = descriptionText;
		this.cardNumberText = cardNumberText;
		this.promoText = promoText;
	}

	/**
	 * In the implementation a non-empty text shows actionText and hides the icon, and it also
	 * changes what a click on the row passes to action.
	 */
	public abstract void setText(String v);

	public abstract void setSelected(Boolean v);

	/**
	 * The implementation shows the icon row only when count is zero, and a null count unboxes to
	 * zero.
	 */
	public abstract void setCount(Integer v);

	/**
	 * Called back on clicks of the row or of actionText; while it is null, those clicks do
	 * nothing.
	 */
	public abstract void setAction(Function1<View, Unit> v);

	/**
	 * These fields stay null until their setters run, and subclasses read them both during
	 * rebinding and at click time.
	 */
	protected Payment payment;

	protected Integer count;


	protected String text;


	public abstract void setPayment(Payment v);

	protected Function1<View, Unit> action;


	protected Boolean selected;


	public static PaymentMethodItemBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// Uses the default DataBindingComponent set for the app, which is null if none was set.
		return inflateWithBindings(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PaymentMethodItemBinding inflateWithBindings(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent,
			Object component
	) {
		// inflateInternal inflates item_payment_method and returns its binding; the generic type
		// argument assumes this layout maps to a PaymentMethodItemBinding.
		return ViewDataBinding.<PaymentMethodItemBinding>inflateInternal(inflater, R.layout.item_payment_method, parent, attachToParent, component);
	}
}
