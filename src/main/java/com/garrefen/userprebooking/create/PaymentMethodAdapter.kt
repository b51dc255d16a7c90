/*
 * Displays a list of payment methods as selectable rows, optionally followed by one extra row for
 * adding a card. Each payment row shows a title, a description area, balance or wallet-link hints,
 * an icon, and a radio button that reflects `selectedMethodId`. Tapping an enabled row stores that
 * method's id, rebinds every row, and then calls `onSelectPayment`. `updateMethods` replaces the
 * list and the selection together. When `enableAddCard` is true, the add-card row always takes the
 * last position.
 */
package com.garrefen.userprebooking.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.PaymentMethodItemBinding
import app.extensions.orDefault
import app.extensions.orZero
import app.util.NumberFormatter
import app.util.ViewUtils
import app.util2.setTextOrHide
import com.garrefen.library.model.payment.Payment
import com.garrefen.userprebooking.R
import com.squareup.picasso.Picasso

class PaymentMethodAdapter(
  private val context: Context,
  private var paymentMethods: ArrayList<Payment>,
  private var selectedMethodId: String?,
  private val userBalance: Double? = null,
  private val totalBusinessBalance: Double? = null,
  private val currencySymbol: String? = null,
  private val allowCashByRecipient: Boolean,
  private val enableAddCard: Boolean = false,
  private val onAddNewCard: () -> Unit = {},
  private val onSelectPayment: (Payment) -> Unit
) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentViewHolder>() {

  class PaymentViewHolder(val binding: PaymentMethodItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
      fun create(context: Context, parent: ViewGroup): PaymentViewHolder {
        val binding =
          PaymentMethodItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return PaymentViewHolder(binding)
      }
    }
  }

  // Every branch sets each view it toggles: visibility, click listener and image. This is needed
  // because a recycled holder may last have shown the add-card row or a disabled row.
  override fun onBindViewHolder(viewHolder: PaymentViewHolder, position: Int) {
    val binding = viewHolder.binding

    if (isAddCardPosition(position)) {
      bindAddCardRow(viewHolder)
    } else {
      val payment = paymentMethods[position]
      val params = payment.code

      ViewUtils.hide(binding.tvLinkWallet)
      // For cards the title is the short card number from `extraData`; if `extraData` is null the
      // title text becomes null.
      binding.mPaymentMethod.text =
        if (payment.isCard) {
          payment.extraData?.getShortCardNumber()
        } else {
          payment.name()
        }

      // The description area follows a set precedence: an error message on a disabled method, then
      // the method's description, then the promo line in `tvInfo`. A null `enable` counts as
      // enabled, so no error is shown for it.
      if (!payment.enable.orDefault(true) && !payment.errorMsg().isNullOrEmpty()) {
        ViewUtils.show(binding.paymentDesTxt)
        binding.paymentDesTxt.text = payment.errorMsg()
        ViewUtils.hide(binding.tvInfo)
      } else if (!payment.description().isNullOrBlank()) {
        ViewUtils.show(binding.paymentDesTxt)
        binding.paymentDesTxt.text = payment.description()
        ViewUtils.hide(binding.tvInfo)
      } else {
        ViewUtils.hide(binding.paymentDesTxt)
        binding.tvInfo.setTextOrHide(payment.promoDescription())
      }

      // For `balance` and `business_account`, this overrides whatever the block above put in the
      // description area. A positive balance is shown formatted, and otherwise the area is hidden.
      // The result says whether the wallet-link hint applies.
      val showLinkWallet =
        when (params) {
          "balance" -> {
            if (userBalance.orZero() > 0) {
              binding.paymentDesTxt.setTextOrHide(userBalance?.let { formatBalance(it, binding) })
            } else {
              ViewUtils.hide(binding.paymentDesTxt)
            }
            ViewUtils.hide(binding.tvInfo)
            false
          }
          "business_account" -> {
            if (totalBusinessBalance.orZero() > 0) {
              binding.paymentDesTxt.setTextOrHide(totalBusinessBalance?.let { formatBalance(it, binding) })
            } else {
              ViewUtils.hide(binding.paymentDesTxt)
            }
            ViewUtils.hide(binding.tvInfo)
            false
          }
          "shopeepay", "zalopay" -> {
            true
          }
          else -> false
        }

      // `tvLinkWallet` was hidden at the start of the bind. It is shown only for the two wallet
      // codes, and only when `isLinked` is exactly false; a null `extraData` keeps it hidden.
      if (showLinkWallet) {
        binding.tvLinkWallet.visibility =
          if (payment.extraData?.isLinked == false) View.VISIBLE else View.GONE
      }

      val iconUrl = payment.iconUrl

      // Cancelling the pending load stops an earlier row's icon from arriving later into this
      // recycled view.
      if (iconUrl.isNullOrEmpty()) {
        Picasso.get().cancelRequest(binding.paymentImg)
        binding.paymentImg.setImageResource(0)
      } else {
        Picasso.get().load(iconUrl).into(binding.paymentImg)
      }
      val cardView = binding.mPaymentMethodCV
      ViewUtils.hide(binding.btnAddCard)
      ViewUtils.show(binding.rdbSelection)
      binding.rdbSelection.isChecked = payment.methodId.equals(selectedMethodId)
      cardView.tag = position

      // A row is clickable only if it is not disabled, and `cash_by_recipient` also needs
      // `allowCashByRecipient`. Otherwise the overlay and warning are shown and the listener is
      // cleared.
      if (payment.enable.orDefault(true) &&
        (params != "cash_by_recipient" || allowCashByRecipient)
      ) {
        ViewUtils.hide(binding.mDisableV)
        ViewUtils.hide(binding.ivWarning)
        cardView.setOnClickListener {
          selectPayment(payment)
        }
      } else {
        ViewUtils.show(binding.mDisableV)
        ViewUtils.show(binding.ivWarning)
        cardView.setOnClickListener(null)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
    return PaymentViewHolder.create(context, parent)
  }

  // For example, 3 methods with `enableAddCard` give 4 items, and position 3 is the add-card row.
  override fun getItemCount(): Int = paymentMethods.size + if (enableAddCard) 1 else 0

  // Keeps the passed list itself rather than a copy, and rebinds every row.
  fun updateMethods(newMethods: ArrayList<Payment>, methodId: String?) {
    paymentMethods = newMethods
    selectedMethodId = methodId
    notifyDataSetChanged()
  }

  // Depends on `getItemCount`, so the add-card row is always the final position.
  private fun isAddCardPosition(position: Int) : Boolean = enableAddCard && position == itemCount - 1

  private fun bindAddCardRow(viewHolder: PaymentViewHolder) {
    val binding = viewHolder.binding
    binding.root

    binding.mPaymentMethod.setText(R.string.add_new_card)
    ViewUtils.show(binding.paymentDesTxt)
    binding.paymentDesTxt.setText(R.string.new_card_des)
    ViewUtils.hide(binding.rdbSelection)
    ViewUtils.hide(binding.mDisableV)
    ViewUtils.show(binding.btnAddCard)
    ViewUtils.hide(binding.ivWarning)
    Picasso.get().cancelRequest(binding.paymentImg)
    binding.paymentImg.setImageDrawable(null)
    binding.paymentImg.setImageResource(R.drawable.ic_card)

    binding.btnAddCard.setOnClickListener {
      onAddNewCard()
    }
    binding.mPaymentMethodCV.setOnClickListener {
      onAddNewCard()
    }
  }

  // Formats with the row view's context rather than the adapter's `context`.
  private fun formatBalance(amount: Double, binding: PaymentMethodItemBinding) =
    NumberFormatter.formatCurrency(binding.root.context, currencySymbol, amount)

  // The new selection is recorded and a full rebind is requested before the callback runs.
  private fun selectPayment(payment: Payment) {
    selectedMethodId = payment.methodId
    notifyDataSetChanged()
    onSelectPayment(payment)
  }
}
