/*
 * Binds a Payment row: each setter stores a variable, marks a bit in dirtyFlags and requests a
 * rebind, and executeBindings later reads the marked bits and updates only the views they affect.
 * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark selected, payment, text, action and count, and 0x20 means
 * rebind everything; within a pass 0x40 or 0x80 picks the name or the card number for
 * cardNumberText. Clicks on the root and on actionText go through generated OnClickListener
 * objects into _internalCallbackOnClick, which reads action and text at click time. setVariable
 * maps the numeric variable ids used by notifyPropertyChanged back to the typed setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.payment.Payment;
import com.garrefen.library.model.payment.PaymentExtraData;
import com.garrefen.user.R;
import com.garrefen.userwidget.BindingAdapterKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrefen.userwidget.generated.callback.OnClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util2.DataUtilsKt;

public class PaymentMethodItemBindingImpl extends PaymentMethodItemBinding implements OnClickListener.Listener {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Places four views that have plain ids into binding slots 9 to 12 of the 13-slot array; slots
	 * 0 to 8 come from the views the constructor later untags.
	 */
	private static final SparseIntArray viewIdsMap = new SparseIntArray();

	static {
		viewIdsMap.put(R.id.flIconPayment, 9);
		viewIdsMap.put(R.id.imvPaymentIcon, 10);
		viewIdsMap.put(R.id.flPaymentDetail, 11);
		viewIdsMap.put(R.id.flAction, 12);
	}

	private final View.OnClickListener actionListener;

	private final AppCompatTextView promoTextView;

	private final View.OnClickListener rootClickListener;
	private final View iconRowView;
	private final AppCompatImageView iconView;
	private final View detailView;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll call replaces it at once with
	 * 0x20, the full-rebind bit.
	 */
	private long dirtyFlags = -1L;

	public PaymentMethodItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings returns the views indexed by binding slot, and the private constructor casts
		// each slot to its view type.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdsMap));
	}

	private PaymentMethodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
	) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (LinearLayoutCompat) bindings[12], (FrameLayout) bindings[9], (FrameLayout) bindings[11], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
		// The tags used to find the bound views are cleared once the array is built, and
		// setRootTag then links the root view to this binding.
		this.root.setTag(null);
		this.iconRowView = (View) bindings[1];
		this.iconRowView.setTag(null);
		this.promoTextView = (AppCompatTextView) bindings[5];
		this.promoTextView.setTag(null);
		this.iconView = (AppCompatImageView) bindings[6];
		this.iconView.setTag(null);
		this.detailView = (View) bindings[8];
		this.detailView.setTag(null);
		this.actionText.setTag(null);
		this.descriptionText.setTag(null);
		this.cardNumberText.setTag(null);
		this.promoText.setTag(null);
		setRootTag(root);
		// listeners
		this.actionListener = new OnClickListener(this, 2);
		this.rootClickListener = new OnClickListener(this, 1);
		// Setting the full-rebind bit makes the first executeBindings pass attach the click
		// listeners and fill every view.
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {
		switch (sourceId) {

			case 2: {
				// action
				Function1<View, Unit> action = this.action;
				// action != null
				boolean actionJavaLangObjectNull = false;


				actionJavaLangObjectNull = (action) != (null);
				if (actionJavaLangObjectNull) {


					action.invoke(view);
				}
				break;
			}
			// The root branch reads text and action as they are at click time, not as they were at
			// the last rebind.
			case 1: {
				// text
				String text = this.text;
				// action
				Function1<View, Unit> action = this.action;


				// action != null
				boolean actionJavaLangObjectNull = false;
				// DataUtilsKt.isNonEmpty(text)
				boolean textAppUtil2DataUtilsKtIsNonEmpty = false;


				actionJavaLangObjectNull = (action) != (null);
				if (actionJavaLangObjectNull) {


					textAppUtil2DataUtilsKtIsNonEmpty = DataUtilsKt.isNonEmpty(text);
					// with an action text set, the action gets null instead of the clicked view
					if (textAppUtil2DataUtilsKtIsNonEmpty) {


						action.invoke(null);
					} else {


						action.invoke(view);
					}
				}
				break;
			}
		}
	}

	@Override
	public void setText(String Text) {
		this.text = Text;
		synchronized (this) {
			// Bit 0x4 makes the next pass refresh actionText's text and visibility and the icon's
			// visibility; 2 is the id that setVariable routes back to setText.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void setSelected(Boolean Selected) {
		this.selected = Selected;
		synchronized (this) {
			// Bit 0x1 makes the next pass update detailView only.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(76);
		super.requestRebind();
	}

	@Override
	public void setCount(Integer Count) {
		this.count = Count;
		synchronized (this) {
			// Bit 0x10 makes the next pass recompute count == 0 for the icon row.
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(103);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Flags are copied and cleared under the lock, so a setter that runs during this pass
			// keeps its bit for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// selected
		Boolean selected = this.selected;
		// payment
		Payment payment = this.payment;
		boolean selectedBoolean = false;
		// text
		String text = this.text;
		// !DataUtilsKt.isNonEmpty(text)
		boolean iconSetVisibilityIconTEXT = false;
		// DataUtilsKt.isNonEmpty(text)
		boolean actionTextSetVisibilityActionTextTEXT = false;
		// DataUtilsKt.isNonEmpty(text)
		boolean textAppUtil2DataUtilsKtIsNonEmpty = false;
		// count
		Integer count = this.count;
		// count == 0
		boolean countInt0 = false;
		// methodType == "card"
		boolean methodTypeCard = false;
		// payment.paymentExtraData
		PaymentExtraData paymentPaymentExtraData = null;
		// payment.paymentExtraData.shortCardNumber
		String paymentPaymentExtraDataShortCardNumber = null;
		// payment.promoDescription
		String paymentPromoDescription = null;
		// payment.isDefault
		Boolean paymentIsDefault = null;
		// safeUnbox(payment.isDefault)
		boolean paymentIsDefaultSafeUnbox = false;
		// payment.name
		String paymentName = null;
		// methodType == "card" ? payment.paymentExtraData.shortCardNumber : payment.name
		String cardNumberTextValue = null;
		// methodType != null
		boolean methodTypeJavaLangObjectNull = false;
		// DataUtilsKt.isNonEmpty(payment.description)
		boolean descriptionTextSetVisibility = false;
		// payment.methodType
		String paymentMethodType = null;
		// DataUtilsKt.isNonEmpty(promoDescription)
		boolean promoDescriptionAppUtil2DataUtilsKtIsNonEmpty = false;
		// payment.description
		String paymentDescription2 = null;

		// Each mask pairs one variable's bit with 0x20, so a full rebind recomputes every value;
		// for example, 0x21 means selected changed or everything is dirty. safeUnbox turns a null
		// selected into false.
		if ((dirtyFlags & 0x21L) != 0) {
			// read selected
			selectedBoolean = safeUnbox(selected);
		}
		if ((dirtyFlags & 0x22L) != 0) {
			// With a null payment all four values stay null, so isDefault unboxes to false and the
			// name branch is taken.
			if (payment != null) {
				// read payment.promoDescription
				paymentPromoDescription = payment.promoDescription();
				// read payment.isDefault
				paymentIsDefault = payment.isDefault();
				// read payment.description
				paymentDescription2 = payment.description();
				// read payment.methodType
				paymentMethodType = payment.getMethodType();
			}


			// read DataUtilsKt.isNonEmpty(promoDescription)
			promoDescriptionAppUtil2DataUtilsKtIsNonEmpty = DataUtilsKt.isNonEmpty(paymentPromoDescription);
			// read safeUnbox(payment.isDefault)
			paymentIsDefaultSafeUnbox = safeUnbox(paymentIsDefault);
			// read DataUtilsKt.isNonEmpty(payment.description)
			descriptionTextSetVisibility = DataUtilsKt.isNonEmpty(paymentDescription2);
			// read payment.methodType != null
			methodTypeJavaLangObjectNull = (paymentMethodType) != (null);
			if (methodTypeJavaLangObjectNull) {


				// Only the exact string "card" selects the card branch; a null or any other
				// methodType falls through to the name.
				methodTypeCard = paymentMethodType.equals("card");
			}
			if ((dirtyFlags & 0x22L) != 0) {
				// The branch bit decides which of the two later blocks reads from payment:
				// methodType "card" sets 0x80, so only getExtraData().getShortCardNumber() is read
				// and payment.name() is skipped.
				if (methodTypeCard) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
		}
		// The icon and actionText get opposite visibility: non-empty text shows actionText and
		// hides iconView, and empty text does the reverse.
		if ((dirtyFlags & 0x24L) != 0) {
			// read DataUtilsKt.isNonEmpty(text)
			textAppUtil2DataUtilsKtIsNonEmpty = DataUtilsKt.isNonEmpty(text);
			// read !(DataUtilsKt.isNonEmpty(text))
			iconSetVisibilityIconTEXT = !(textAppUtil2DataUtilsKtIsNonEmpty);
			actionTextSetVisibilityActionTextTEXT = textAppUtil2DataUtilsKtIsNonEmpty;
		}
		if ((dirtyFlags & 0x30L) != 0) {
			// read count == 0
			countInt0 = safeUnbox(count) == 0;
		}
		if ((dirtyFlags & 0x80L) != 0) {
			if (payment != null) {
				// read payment.paymentExtraData
				paymentPaymentExtraData = payment.getExtraData();
			}


			// A card payment without extra data leaves the short card number null, so
			// cardNumberText gets null text.
			if (paymentPaymentExtraData != null) {
				// read payment.paymentExtraData.shortCardNumber
				paymentPaymentExtraDataShortCardNumber = paymentPaymentExtraData.getShortCardNumber();
			}
		}
		if ((dirtyFlags & 0x40L) != 0) {
			// read payment.name
			if (payment != null) {
				paymentName = payment.name();
			}
		}

		// Uses the label computed above; this block runs only when the payment bit is set, which
		// is also when exactly one of 0x40 and 0x80 was set.
		if ((dirtyFlags & 0x22L) != 0) {
			if (methodTypeCard) {
				cardNumberTextValue = paymentPaymentExtraDataShortCardNumber;
			} else {
				cardNumberTextValue = paymentName;
			}
		}

		// Listeners are attached only on full rebinds, and no setter sets 0x20, so this happens
		// after invalidateAll.
		if ((dirtyFlags & 0x20L) != 0) {
			this.root.setOnClickListener(this.rootClickListener);
			this.actionText.setOnClickListener(this.actionListener);
		}
		if ((dirtyFlags & 0x30L) != 0) {


			BindingAdapterKt.setVisible(this.iconRowView, countInt0);
		}
		if ((dirtyFlags & 0x22L) != 0) {


			// promoTextView shows only for the default payment, and a null isDefault counts as
			// false.
			BindingAdapterKt.setVisible(this.promoTextView, paymentIsDefaultSafeUnbox);


			BindingAdapterKt.setVisible(this.descriptionText, descriptionTextSetVisibility);
			TextViewBindingAdapter.setText(this.descriptionText, paymentDescription2);

			TextViewBindingAdapter.setText(this.cardNumberText, cardNumberTextValue);


			BindingAdapterKt.setVisible(this.promoText, promoDescriptionAppUtil2DataUtilsKtIsNonEmpty);
			TextViewBindingAdapter.setText(this.promoText, paymentPromoDescription);
		}
		if ((dirtyFlags & 0x24L) != 0) {


			BindingAdapterKt.setVisible(this.iconView, iconSetVisibilityIconTEXT);


			BindingAdapterKt.setVisible(this.actionText, actionTextSetVisibilityActionTextTEXT);
			TextViewBindingAdapter.setText(this.actionText, text);
		}
		if ((dirtyFlags & 0x21L) != 0) {


			// detailView takes the selected flag through setInvisible rather than setVisible,
			// unlike the other views here.
			BindingAdapterKt.setInvisible(this.detailView, selectedBoolean);
		}
	}

	@Override
	public void setPayment(Payment Payment) {
		this.payment = Payment;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(107);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit means executeBindings still has work to apply.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs because 0x20 alone covers every view: each mask tested
			// in executeBindings includes it.
			dirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// The binding was built with a local field count of 0, so there are no observed fields
		// whose changes need handling.
		return false;

	}

	@Override
	public void setAction(Function1<View, Unit> Action) {
		this.action = Action;
		synchronized (this) {
			// No block in executeBindings tests 0x8; the action is read only when a click arrives.
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// An unknown id returns false so the caller knows this binding has no such variable; a
		// value of the wrong type throws ClassCastException at the cast.
		if (76 == variableId) {
			setSelected((Boolean) variable);
		} else if (107 == variableId) {
			setPayment((Payment) variable);
		} else if (2 == variableId) {
			setText((String) variable);
		} else if (1 == variableId) {
			setAction((Function1<View, Unit>) variable);
		} else if (103 == variableId) {
			setCount((Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

}
