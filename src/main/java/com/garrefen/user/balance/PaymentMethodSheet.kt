/*
 * Shows a bottom sheet that lists withdrawal methods for the user passed in the arguments, and
 * reports the choice through the callback given to newInstance. The inner adapter reads the
 * sheet's user to build its list and writes selectedMethod when a radio button is checked. The
 * sheet reads that value to enable the confirm button and to deliver the result. Confirm delivers
 * the selection, while the close icon and any other dismissal deliver null; selectionMade keeps
 * these paths from reporting twice.
 */
package com.garrefen.user.balance

import android.content.Context
import android.content.DialogInterface
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WithdrawalMethodDialogBinding
import app.util.StringFormatter
import com.garrefen.library.model.User
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.user.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PaymentMethodSheet : BottomSheetDialogFragment() {

    private var user: User? = null
    private var onMethodSelected: ((PaymentMethod?) -> Unit)? = null
    private lateinit var adapter: PaymentMethodAdapter
    /**
     * Both buttons set this before dismiss() so that onDismiss does not send a second, null
     * result.
     */
    private var selectionMade = false
    private var binding: WithdrawalMethodDialogBinding? = null

    inner class PaymentMethodAdapter(context: Context) :
        RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {
        /**
         * Filled once in init. It holds BANK only when the user's wallet has a bank, and is empty
         * otherwise.
         */
        private val items: ArrayList<PaymentMethod> = ArrayList()
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        var selectedMethod: PaymentMethod? = null

        init {
            // Add the bank method only if the user has a bank linked to the wallet
            if (user?.walletInfo?.hasBank() == true) {
                items.add(PaymentMethod.BANK)
            }
            // A single method starts preselected, so the confirm button is enabled as soon as
            // onViewCreated calls updateConfirmButton.
            if (items.size == 1) {
                selectedMethod = items[0]
            }
        }

        override fun getItemCount(): Int = items.size
        override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
            holder.bind(position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): PaymentMethodViewHolder {
            return PaymentMethodViewHolder(inflater.inflate(R.layout.item_withdraw_method, parent, false))
        }

        inner class PaymentMethodViewHolder constructor(view: View) :
            RecyclerView.ViewHolder(view) {
            private val checkListener: CompoundButton.OnCheckedChangeListener
            private val descriptionTxt: TextView = itemView.findViewById(R.id.methodDesTxt)
            private val iconImg: ImageView = itemView.findViewById(R.id.methodIconImg)
            private val nameTxt: TextView = itemView.findViewById(R.id.methodNameTxt)
            private val radioBtn: RadioButton = itemView.findViewById(R.id.radioBtn)

            init {
                checkListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    onItemChecked(buttonView, isChecked)
                }
                // Clear the compound drawables of the method name
                nameTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                radioBtn.setOnCheckedChangeListener(checkListener)
            }

            private fun onItemChecked(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    // Records the tapped row and refreshes the confirm button; an unchecked event
                    // changes no state.
                    selectedMethod = items[absoluteAdapterPosition]
                    updateConfirmButton()
                }
                // Rebinds every row so each radio button matches selectedMethod. For example, with
                // A selected, checking B stores B and the rebind unchecks A.
                notifyDataSetChanged()
            }

            private fun setCheckedSilently(isChecked: Boolean) {
                // Detaching the listener keeps bind's programmatic check from calling
                // onItemChecked, which would request another full rebind from inside binding.
                radioBtn.setOnCheckedChangeListener(null)
                radioBtn.isChecked = isChecked
                radioBtn.setOnCheckedChangeListener(checkListener)
            }

            fun bind(position: Int) {
                val method = items[position]
                setCheckedSilently(method == selectedMethod)

                when (method) {
                    PaymentMethod.BANK -> {
                        // Without bank data, the row keeps whatever name, icon and description it
                        // already had.
                        val bank = user?.walletInfo?.bank ?: return
                        nameTxt.text = getString(R.string.bank_account)
                        iconImg.setImageResource(R.drawable.ic_bank)
                        // Three lines: the account holder name, the formatted account id, then the
                        // bank name.
                        val accountDetail =
                            "${bank.accountName}\n${StringFormatter.formatPhoneNumber(bank.accountId)}\n${bank.name}"
                        descriptionTxt.text = accountDetail
                    }

                    PaymentMethod.PAYME -> {
                        val payme = user?.cashWallet?.payme ?: return
                        nameTxt.text = getString(R.string.cash_wallet)
                        iconImg.setImageResource(R.drawable.ic_payme)
                        // The description is empty when the cash wallet has no name.
                        descriptionTxt.text = payme.name?.let { "$it\n${payme.accountId}" } ?: ""
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; using it outside that span throws.
     */
    private val requireBinding get() = binding!!

    private fun onConfirmClick(view: View) {
        selectionMade = true
        dismiss()
        // Passes null if no method was ever checked, though the confirm button is disabled in that
        // state.
        onMethodSelected?.invoke(adapter.selectedMethod)
    }

    private fun onNoMethodClick(view: View) {
        selectionMade = true
        dismiss()
        onMethodSelected?.invoke(null)
    }

    private fun updateConfirmButton() {
        // Needs both the view binding and the adapter, so it can run only after onViewCreated
        // creates the adapter.
        requireBinding.btnConfirm.isEnabled = adapter.selectedMethod != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and up use the typed getParcelable overload, and older versions use the untyped
        // one. This must run before onViewCreated, whose adapter reads user.
        user = if (SDK_INT >= TIRAMISU) arguments?.getParcelable("user", User::class.java) else arguments?.getParcelable<User>("user")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = WithdrawalMethodDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal not started by the two buttons reports null here.
        if (!selectionMade) onMethodSelected?.invoke(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, after onCreate has read user, because the adapter's init builds its list
        // from user.
        adapter = PaymentMethodAdapter(requireContext())
        requireBinding.rcvMethods.layoutManager = LinearLayoutManager(requireContext())
        requireBinding.rcvMethods.adapter = adapter

        requireBinding.btnConfirm.setOnClickListener { onConfirmClick(it) }
        requireBinding.imvClose.setOnClickListener { onNoMethodClick(it) }
        updateConfirmButton()
    }

    companion object {
        /**
         * The user travels in the arguments bundle under "user", while the callback is held only
         * in a field.
         */
        fun newInstance(
            user: User, onSelectedMethod: (PaymentMethod?) -> Unit
        ): PaymentMethodSheet {
            return PaymentMethodSheet().apply {
                arguments = bundleOf("user" to user)
                onMethodSelected = onSelectedMethod
            }
        }
    }
}
