/*
 * Shows the user's saved bank account on a card and offers a toolbar menu for managing it. When
 * the view is created, it gets a fragment-scoped BankViewModel, observes its user LiveData and
 * calls refresh. Each emission that carries bank data fills the card. The menu item opens a
 * non-cancelable chooser dialog. Its close, edit and remove options dismiss the dialog and log an
 * analytics event, and edit and remove also pass a numeric action to the host's listener.
 */
package com.garrefen.user.balance.bank

import app.analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.bank.BankInfo
import com.garrefen.user.R
import app.databinding.BankAccountListBinding
import dialog.BaseDialog
import app.util.StringFormatter

class BankAccountFragment : BankAccountFragmentBase(), MenuProvider {
    private lateinit var viewModel: BankViewModel
    /**
     * Non-null only between onCreateView and onDestroyView. It is read through getBinding, so any
     * access outside that window fails at once.
     */
    private var binding: BankAccountListBinding? = null
    /**
     * Set in onAttach only when the host context implements BankActionListener. While it is null,
     * edit and remove just dismiss the dialog and log.
     */
    private var listener: BankActionListener? = null

    private fun bindBank(walletInfo: BankInfo) {
        getBinding().cardLayout.accountNameTxt.text = walletInfo.accountName
        getBinding().cardLayout.accountNumberTxt.text = StringFormatter.formatPhoneNumber(walletInfo.accountId)
        // With no branch, the card shows only the bank name. Otherwise name "A" and branch "B"
        // become "A - B".
        if (walletInfo.branch.isNullOrEmpty()) {
            getBinding().cardLayout.bankNameTxt.text = walletInfo.name
        } else {
            getBinding().cardLayout.bankNameTxt.text = walletInfo.name + " - " + walletInfo.branch
        }
    }

    private fun showActionDialog() {
        val dialog =
            BaseDialog.Builder(checkNotNull(context)).run {
                setLayout(R.layout.dialog_edit_bank_action_chooser, false)
                // Back presses and outside taps don't dismiss it, so the three options are the
                // only ways out.
                setCancelable(false)
                build()
            }
        val tvClose = dialog.findViewById<View>(R.id.tvClose)
        val tvEdit = dialog.findViewById<View>(R.id.tvEdit)
        val tvRemove = dialog.findViewById<View>(R.id.tvRemove)
        tvClose.setOnClickListener {
            dialog.dismiss()
            val bundle =
                Bundle().apply {
                    putStringArrayList(
                        "city_id",
                        BaseApplication.instance.topics as ArrayList<String>,
                    )
                }
            AnalyticsManager.logEvent(
                "Balance",
                "bank_account_close",
                null,
                bundle,
            )
        }
        tvEdit.setOnClickListener {
            dialog.dismiss()
            listener?.onActionReceived(2)
            val bundle =
                Bundle().apply {
                    putStringArrayList(
                        "city_id",
                        BaseApplication.instance.topics as ArrayList<String>,
                    )
                }
            AnalyticsManager.logEvent(
                "Balance",
                "bank_account_edit",
                null,
                bundle,
            )
        }
        tvRemove.setOnClickListener {
            dialog.dismiss()
            listener?.onActionReceived(6)
            val bundle =
                Bundle().apply {
                    putStringArrayList(
                        "city_id",
                        BaseApplication.instance.topics as ArrayList<String>,
                    )
                }
            AnalyticsManager.logEvent(
                "Balance",
                "bank_account_delete",
                null,
                bundle,
            )
        }
        dialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BankActionListener) {
            this.listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BankAccountListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addMenuProvider in onViewCreated. The provider is registered without a
        // lifecycle owner, so removing it here keeps a recreated view from adding a second copy.
        activity?.removeMenuProvider(this)
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the ViewModel outlives view recreation, but refresh still
        // runs on each onViewCreated.
        viewModel = ViewModelProvider(this).get(BankViewModel::class.java)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so bindBank
        // never runs while binding is null. Emissions without wallet info, or without a bank,
        // leave the card as it was.
        viewModel.user.observe(viewLifecycleOwner) {
            if (it?.walletInfo != null) {
                val info = it.walletInfo
                if (info?.hasBank() == true) {
                    bindBank(it.walletInfo?.bank!!)
                }
            }
        }
        viewModel.refresh()
        activity?.addMenuProvider(this)
    }

    /**
     * Throws IllegalStateException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): BankAccountListBinding = checkNotNull(binding)

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_edit_bank) {
            showActionDialog()
            val bundle =
                Bundle().apply {
                    putStringArrayList(
                        "city_id",
                        BaseApplication.instance.topics as ArrayList<String>,
                    )
                }
            AnalyticsManager.logEvent(
                "Balance",
                "bank_account_manage_btn",
                null,
                bundle,
            )
            return true
        }
        // Returning false leaves other menu items to other handlers.
        return false
    }

    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        menuInflater.inflate(R.menu.menu_bank_list, menu)
    }

    companion object {
        fun newInstance(): BankAccountFragment = BankAccountFragment()
    }
}
