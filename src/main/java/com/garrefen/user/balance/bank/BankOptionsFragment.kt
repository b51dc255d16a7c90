/*
 * Shows the bank-account instructions layout. Tapping its add button asks the hosting
 * BankActionListener to open the add-account flow. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.garrefen.user.balance.bank

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrefen.library.LoadingFragment
import app.databinding.BankAccountInstructionBinding

class BankOptionsFragment : LoadingFragment() {

    private var binding: BankAccountInstructionBinding? = null
    /**
     * Throws if it is read outside the view lifecycle, because binding is null there.
     */
    private val getBinding get() = binding!!

    private var listener: BankActionListener? = null

    companion object {
        fun newInstance() = BankOptionsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements BankActionListener. Otherwise, taps on
        // the button do nothing.
        if (context is BankActionListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BankAccountInstructionBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends ON_USER_NEED_ADD_BANK_ACCOUNT, which the activity answers by showing the
        // add-account form.
        getBinding.addAccountBtn.setOnClickListener { listener?.onActionReceived(BankAccountActivity.ON_USER_NEED_ADD_BANK_ACCOUNT) }
    }
}
