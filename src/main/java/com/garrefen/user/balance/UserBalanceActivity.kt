/*
 * Hosts the balance screens in one container: a balance fragment placed first, with card detail
 * and transaction history stacked on top through the back stack. The toolbar shows the title
 * either left-aligned or centered. The payment history button is hidden while a stacked screen is
 * open. Back presses go to the balance fragment first, then pop the stack or finish the activity.
 */
package com.garrefen.user.balance

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.analytics.AnalyticsManager
import app.databinding.ActivityUserBalanceBinding
import app.methoddetail.CardDetailFragment
import balance.BalanceFragment
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.UserBalance
import com.garrefen.library.model.payment.Payment
import com.garrefen.user.R

class UserBalanceActivity : UserBalanceActivityBase() {
    private lateinit var binding: ActivityUserBalanceBinding

    private var balanceFragment: NewUserBalanceFragment? = null
    /**
     * Supplies the balance for the payment history button; when it is unset or returns null, the
     * button does nothing.
     */
    private var balanceProvider: (() -> UserBalance?)? = null
    private var isTitleCentered = false

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // If the balance fragment handles the back press then just return
            balanceFragment?.apply {
                // The history button is shown again on every back press that reaches the balance
                // fragment, even one the fragment consumes.
                binding.tvPaymentHistory.visibility = View.VISIBLE
                if (onBackPressed()) return
            }

            // Back to the left-aligned toolbar title
            updateToolbarTitles(false)

            // Pops the top stacked screen, or finishes when only the balance fragment remains.
            if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
            else finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val extraScreen = intent?.getStringExtra("extra_open_screen")
        // Null when the activity has no intent; otherwise false unless the extra is set.
        val openTopUp = intent?.getBooleanExtra("extra_open_top_up", false)
        balanceFragment = NewUserBalanceFragment.newInstance(extraScreen, openTopUp)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.layoutFragment, balanceFragment!!)
            .commit()

        // Routes through the dispatcher so the toolbar arrow follows the same path as system back.
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvPaymentHistory.setOnClickListener { showTransactionHistory(balanceProvider?.invoke()) }
    }

    override fun setTitle(title: CharSequence?) {
        // Both title views get the same text, and visibility decides which one shows.
        binding.tvToolbarTitle.text = title?.toString() ?: ""
        binding.tvCenterToolbarTitle.text = title?.toString() ?: ""
    }

    private fun updateToolbarTitles(value: Boolean) {
        isTitleCentered = value
        binding.apply {
            tvToolbarTitle.isVisible = !isTitleCentered
            tvCenterToolbarTitle.isVisible = isTitleCentered
        }
    }

    fun showCardDetail(paymentMethod: Payment? = null, userBalance: UserBalance? = null) {
        binding.tvPaymentHistory.visibility = View.GONE

        // Card detail uses the centered toolbar title
        binding.tvToolbarTitle.visibility = View.GONE
        // Sets visibility directly instead of through updateToolbarTitles, so isTitleCentered is
        // left unchanged.
        binding.tvCenterToolbarTitle.visibility = View.VISIBLE
        val cardDetailTitle = getString(R.string.card_detail)
        // Uses the card detail title when no balance is given, and the wallet title otherwise.
        title = cardDetailTitle.takeIf { userBalance == null } ?: getString(R.string.aha_wallet)
        val fragment = CardDetailFragment.newInstance(paymentMethod, userBalance)
        supportFragmentManager.beginTransaction().apply {
            // Added rather than replaced, so the balance fragment stays underneath and returns on
            // pop.
            add(R.id.layoutFragment, fragment)
            addToBackStack("CardDetailFragment")
            commit()
        }
    }

    fun showTransactionHistory(
        userBalance: UserBalance?,
        historyType: String = "type_transaction",
        toolbarTitle: String = getString(R.string.transaction_history)
    ) {
        userBalance ?: return

        binding.tvPaymentHistory.visibility = View.GONE

        title = toolbarTitle
        // Only the default transaction type centers the title; any other history type keeps it
        // left-aligned.
        updateToolbarTitles(historyType == "type_transaction")
        val balance = BalanceFragment.newInstance(historyType, userBalance)
        supportFragmentManager.beginTransaction().apply {
            add(R.id.layoutFragment, balance)
            addToBackStack("TransactionHistory")
            commit()
        }
        val params = Bundle().apply {
            putStringArrayList("city_id", BaseApplication.instance.topics as ArrayList<String>)
            putString("user_id", BaseApplication.instance.userPhone)
        }
        // Logged after the commit, with the app's topics and the user's phone as parameters.
        AnalyticsManager.logEvent("Balance", "transaction_history", null, params)
    }

    fun setBalanceProvider(userBalanceProvider: (() -> UserBalance?)?) {
        this.balanceProvider = userBalanceProvider
    }
}
