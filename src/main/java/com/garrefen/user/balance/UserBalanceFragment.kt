package com.garrefen.user.balance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.UserBalanceBinding
import app.gateway.DataGateway
import app.home.PaymentViewModel
import app.task.RequestCallback
import app.util.ErrorMessages
import app.util2.startActivity
import androidx.fragment.app.viewModels
import com.garrefen.library.model.User
import com.garrefen.library.model.UserBalance
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.user.R
import com.garrefen.usercore.model.Destination
import livedata.repository.Status
import javax.inject.Inject

/**
 * The balance screen (fragment_user_balance_new), the base NewUserBalanceFragment builds on: it shows the
 * user's balances and payment methods, and opens top-up, withdrawal, bank accounts and the COD statistics.
 * The auto-withdrawal switch hands its choice to the subclass's listeners, a payment method tap to
 * [getPaymentSelectedListener].
 */
abstract class UserBalanceFragment : InjectedFragmentBase<UserBalanceBinding>() {

    @Inject
    lateinit var apiController: DataGateway

    /** The last balance loaded, null until the first load. */
    protected var balance: UserBalance? = null

    private var currentUser: User? = null
    private val methodsViewModel by viewModels<PaymentViewModel>()
    private var methodAdapter: PaymentMethodAdapter? = null

    /** The withdrawal screen; back from it, the balance is loaded again (the withdrawal took from it). */
    private val withdrawalLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadBalance() }

    abstract val autoWithdrawalMethodListener: (PaymentMethod?) -> Unit
    abstract val autoWithdrawalDisableListener: (Boolean) -> Unit
    abstract fun getPaymentSelectedListener(): Function1<Payment?, Unit>

    /** Called with each user loaded, before the auto-withdrawal switch shows its state. */
    protected open fun onUserLoaded(user: User) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        content = UserBalanceBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onContentReady(rootView: View?) {
        val binding = content ?: return
        methodAdapter = PaymentMethodAdapter(requireContext(), emptyList(), getPaymentSelectedListener())
        binding.rvPaymentMethod.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPaymentMethod.adapter = methodAdapter
        binding.swipeRefresh.setOnRefreshListener { loadBalance() }
        binding.depositBtn.setOnClickListener { requireContext().startActivity(Destination.SelectAmount) }
        binding.withdrawTxt.setOnClickListener {
            // The withdrawal screen confirms only with both the user and the balance it was handed.
            withdrawalLauncher.launch(Intent(requireContext(), WithdrawalActivity::class.java)
                .putExtra("user", currentUser)
                .putExtra("user_balance", balance)
                .putExtra("payme_activated", currentUser?.cashWallet?.hasPayMeInfo() == true))
        }
        binding.btnAddBank.setOnClickListener { requireContext().startActivity(Destination.BankAccount) }
        binding.layoutBank.setOnClickListener { requireContext().startActivity(Destination.BankAccount) }
        binding.codStatsTxt.setOnClickListener {
            (activity as? UserBalanceActivity)?.showTransactionHistory(balance, "type_cod", getString(R.string.cod_stats))
        }
        binding.cbxWithdrawalAuto.setOnClickListener { onAutoWithdrawalClick(binding.cbxWithdrawalAuto.isChecked) }
        (activity as? UserBalanceActivity)?.setBalanceProvider { balance }
        loadBalance()
        if (arguments?.getBoolean(EXTRA_OPEN_TOP_UP) == true) {
            arguments?.remove(EXTRA_OPEN_TOP_UP)
            requireContext().startActivity(Destination.SelectAmount)
        }
    }

    /** Turning the switch on asks for the method to be paid out to, turning it off asks for a confirmation. */
    private fun onAutoWithdrawalClick(isOn: Boolean) {
        val user = currentUser ?: return updateAutoWithdrawalSwitch(!isOn)
        if (isOn) {
            PaymentMethodSheet.newInstance(user, autoWithdrawalMethodListener).show(childFragmentManager, "PaymentMethodSheet")
        } else {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.cod_auto_withdrawal_disable_confirm)
                .setPositiveButton(R.string.yes) { _, _ -> autoWithdrawalDisableListener(true) }
                .setNegativeButton(R.string.no) { _, _ -> autoWithdrawalDisableListener(false) }
                .setOnCancelListener { autoWithdrawalDisableListener(false) }
                .show()
        }
    }

    /** Loads the balance, then the user (for the auto-withdrawal state) and the payment methods. */
    protected fun loadBalance() {
        apiController.fetchBalance(object : RequestCallback<UserBalance>(this) {
            override fun onRequest() {
                content?.swipeRefresh?.isRefreshing = false
            }

            override fun onSuccess(result: UserBalance) {
                balance = result
                showBalance(result)
            }

            override fun onError(error: Throwable): Boolean {
                ErrorMessages.showError(context, error, R.string.something_went_wrong)
                return true
            }
        })
        refreshAutoWithdrawal()
        methodsViewModel.getPaymentMethods("order").observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                methodAdapter?.methodList = it.data?.data ?: emptyList()
                methodAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun showBalance(balance: UserBalance) {
        val binding = content ?: return
        binding.tvMainBalance.text = balance.getMainAccountString()
        binding.tvBonusBalance.text = balance.getBonusAccountString()
        binding.tvCodAmount.text = balance.getCodAccountString()
    }

    /** Reloads the user and shows its auto-withdrawal state on the switch. */
    protected fun refreshAutoWithdrawal() {
        apiController.fetchUser(object : RequestCallback<User>(this) {
            override fun onRequest() {}

            override fun onSuccess(result: User) {
                currentUser = result
                onUserLoaded(result)
                updateAutoWithdrawalSwitch(result.extra?.autoTransferCodEnabled() == true)
            }
        })
    }

    protected fun updateAutoWithdrawalSwitch(isOn: Boolean) {
        content?.cbxWithdrawalAuto?.isChecked = isOn
    }

    /** Whether the fragment consumed a back press (the hosting activity closes otherwise). */
    fun onBackPressed(): Boolean = handleBackPress()

    companion object {
        const val EXTRA_OPEN_SCREEN = "extra_open_screen"
        const val EXTRA_OPEN_TOP_UP = "extra_open_top_up"
    }
}
