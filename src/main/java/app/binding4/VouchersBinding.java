/*
 * Exposes the views of the vouchers screen: a code input with a clear icon and apply button, the
 * voucher list, an empty-state layout, a toolbar and title texts. A subclass supplies these to the
 * constructor, which forwards the component, root and observable-field count to ViewDataBinding
 * and stores the rest. The static inflate methods create fragment_vouchers through the data
 * binding runtime and cast the result to this type.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;
import com.google.android.material.button.MaterialButton;

public abstract class VouchersBinding extends ViewDataBinding {

	protected VouchersBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
	, final MaterialButton applyButton
	, final AppCompatImageView btnClearText
	, final AppCompatEditText codeInput
	, final LinearLayout layoutEmptyPromo
	, final RecyclerView vouchersList
	, final Toolbar toolbar
	, final AppCompatTextView title
	, final AppCompatTextView subtitle
	) {
		super(_bindingComponent, _root, _localFieldCount);

		this.applyButton = applyButton;
		this.btnClearText = btnClearText;
		this.codeInput = codeInput;
		this.layoutEmptyPromo = layoutEmptyPromo;
		this.vouchersList = vouchersList;
		this.toolbar = toolbar;
		this.title = title;
		this.subtitle = subtitle;
	}

	@NonNull
	public final MaterialButton applyButton;

	@NonNull
	public final AppCompatImageView btnClearText;

	@NonNull
	public final AppCompatEditText codeInput;

	@NonNull
	public final LinearLayout layoutEmptyPromo;

	@NonNull
	public final RecyclerView vouchersList;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final AppCompatTextView title;

	@NonNull
	public final AppCompatTextView subtitle;

	@NonNull
	public static VouchersBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		// Uses the default component registered with DataBindingUtil, so callers need not pass
		// one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static VouchersBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component){
		// The component overload is the one that actually inflates. The cast succeeds only when
		// the layout's binding class extends VouchersBinding.
		return (VouchersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vouchers, root, attachToRoot, component);
	}
}
