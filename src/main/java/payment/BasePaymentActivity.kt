/*
 * Base payment screen that subclasses complete by supplying the payment-method source, the balance
 * source and the action that starts a payment. This class reads the intent extras, shows the
 * title, amount and a method list, and reports the outcome to the caller. onCreate inflates the
 * layout, then reads extras, builds the adapter and registers observers, in that order. onResume
 * feeds the subclass's LiveData into the view model's observers, and this class observes the view
 * model to refresh the adapter and the confirm button. finishWithSuccess and onFailedPayment set
 * RESULT_OK with an is_success flag and finish, although onFailedPayment can instead only show a
 * toast.
 */
package payment

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrefen.core.ui.R as CoreR
import com.garrefen.library.BaseActivity
import com.garrefen.library.R
import com.garrefen.library.WebViewActivity
import aha.textfield.AppTheme
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.PaymentResponse
import app.analytics.AnalyticsManager
import app.binding.ActivityPaymentBinding
import app.exception.ApiException
import app.payment3.PaymentTermAndPrivacyWidget
import app.util.NumberFormatter
import app.util.ToastHelper
import app.util.ViewUtils
import livedata.repository.Resource
import com.garrefen.library.model.UserBalance
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentData
import java.io.Serializable
import java.util.Currency
import java.util.Locale
import org.json.JSONObject

abstract class BasePaymentActivity : BaseActivity() {

  /**
   * Holds the selection, payment data, coupon code and loading state, and survives configuration
   * changes because it comes from viewModels().
   */
  private val viewModel: PaymentViewModel by viewModels()
  private lateinit var binding: ActivityPaymentBinding
  protected lateinit var currency: String
  /**
   * When the intent supplies a non-empty value, every onFailedPayment call only toasts this text
   * and leaves the screen open.
   */
  private var pendingErrorMessage: String? = null
  /**
   * Caller-supplied bundle that is logged on confirm, with the chosen method added, only for tip
   * payments.
   */
  private var analyticsData: Bundle? = null
  private var paymentAdapter: PaymentMethodAdapter? = null

  /**
   * Set only in initData from the intent; subclasses can read it but not replace it.
   */
  protected var paymentResponse: PaymentResponse? = null
    private set

  // region 1. Abstract

  // Screen name for analytics events; null skips logging.
  abstract fun getPaymentType(): String?

  /**
   * Bước 1: Lấy danh sách phương thức.
   */
  abstract fun loadPaymentMethods(paymentType: String): LiveData<Resource<DataResponse<List<Payment>>>>?

  /**
   * Bước 2: Lấy thông tin số dư.
   */
  abstract fun getBalanceLiveData(): LiveData<Resource<UserBalance>>?

  /**
   * Bước 3: Thực hiện lệnh thanh toán.
   */
  abstract fun startPayment(method: Payment, paymentData: PaymentData, paymentType: String)

  /**
   * Called by the subscription terms link with the link URL and a title; the default does nothing.
   */
  open fun openInstructions(url: String?, title: String) {}

  abstract fun doTopUp()

  // endregion

  // region 2. Lifecycle & Setup

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.statusBarColor = Color.WHITE
    binding = ActivityPaymentBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setSupportActionBar(binding.toolbar)
    // initData must come before setupViews, because the adapter reads the coupon code state once,
    // when it is built.
    initData()
    setupViews()
    setupObservers()
    trackEnterAnalytics()
  }

  override fun isLightStatusBar(): Boolean {
    return true
  }

  private fun initData() {
    ViewUtils.hide(binding.confirmSubscriptionPayment)
    // Without the extra, the symbol of the vi-VN locale's currency is used.
    currency = intent.getStringExtra("currency_symbol") ?: Currency.getInstance(Locale("vi", "VN")).symbol
    pendingErrorMessage = intent.getStringExtra("pending_error_message")
    analyticsData = intent?.getBundleExtra("extra_analytics_data")

    viewModel.paymentType = intent.getStringExtra("payment_purpose")
    // Must be set before setupViews: while it is non-empty, selecting a method confirms at once.
    // onPaymentsLoaded clears it after the first list.
    viewModel.couponCode = intent?.getStringExtra("payment_method_id")
    paymentResponse = intent?.getParcelableExtra<PaymentResponse>("extra_payment_response")
    val termAndConditionUrl = intent?.getStringExtra("extra_term_and_condition_url")
    // Only subscriptions show the terms checkbox. It starts checked, and the composable follows
    // allowedFlow, so toggling it writes back through setAllowed.
    if (viewModel.paymentType == "subscription") {
      viewModel.setAllowed(true)
      ViewUtils.show(binding.confirmSubscriptionPayment)
      binding.confirmSubscriptionPayment.setContent {
        AppTheme {
          val allowedState = viewModel.allowedFlow.collectAsState()
          // The link title is the package title extra when that is non-empty; otherwise it is the
          // payment description, or an empty string when there is none.
          PaymentTermAndPrivacyWidget(
            checked = allowedState.value,
            url = termAndConditionUrl,
            onCheckedChange = { viewModel.setAllowed(it) },
            onUrlClick = { url ->
              val title = intent.getStringExtra("extra_subscription_package_title")
                .takeIf { it.isNullOrEmpty().not() }
                ?: viewModel.paymentData?.description.orEmpty()
              openInstructions(url, title)
            }
          )
        }
      }
    }
  }

  private fun setupViews() {
    // The second argument is evaluated once, so clearing the coupon code later does not change the
    // adapter.
    paymentAdapter = PaymentMethodAdapter(
      this,
      viewModel.isCouponCodeEmpty(),
      this::doTopUp,
      onInstructionClick = { method ->
        method?.let {
          WebViewActivity.start(this, getString(R.string.instruction), it.instructionUrl)
          val type = getPaymentType()
          // Instruction clicks are logged only for top-ups, and only when the subclass gives a
          // screen name.
          if (type != null && viewModel.isTopUp()) {
            val data = Bundle()
            data.putString("method", it.code)
            AnalyticsManager.logEvent(type, "select_top_up_method_instruction", null, data)
          }
        }
      },
      onMethodSelected = { method ->
        viewModel.selectedPayment = method
        getPaymentType()?.let {
          // Top-ups log select_top_up_method under the key "method"; every other type logs
          // "select" under "payment_method".
          if (viewModel.isTopUp()) {
            val data = Bundle()
            data.putString("method", method.code)
            AnalyticsManager.logEvent(it, "select_top_up_method", null, data)
          } else {
            val data = Bundle()
            data.putString("payment_method", method.code)
            AnalyticsManager.logEvent(it, "select", null, data)
          }
        }
        if (!viewModel.isCouponCodeEmpty()) {
          binding.btnPayment.performClick()
        }
      }
    )

    binding.methodList.apply {
      layoutManager = LinearLayoutManager(this@BasePaymentActivity)
      adapter = paymentAdapter
    }

    // Stays disabled until submitEnabled emits true.
    binding.btnPayment.isEnabled = false
    binding.btnPayment.setOnClickListener(::onConfirmClick)
  }

  private fun setupObservers() {
    // These observers are bound to this activity's lifecycle and route view model state into the
    // views.
    viewModel.balance.observe(this) { balance -> onBalanceChanged(balance) }
    viewModel.submitEnabled.observe(this) { enabled -> onButtonEnabledChanged(enabled) }
    viewModel.loadingState.observe(this) { loading -> onLoadingChanged(loading) }
    viewModel.paymentMethods.observe(this) { methods -> onPaymentsLoaded(methods) }

    (intent.getParcelableExtra<Parcelable?>("payment_data") as PaymentData?).let { data ->
      if (data != null) {
        binding.tvTitle.text =
          if (data.title.isNullOrEmpty()) getString(R.string.payment) else data.title
        // A null amount shows as 0.0 passed through formatSmart, with the currency symbol placed
        // in front.
        binding.tvAmount.text =
          currency + NumberFormatter.formatSmart(data.amount?.toDouble() ?: 0.0)
        // Without the payment_data extra this is never set, and onConfirmClick then returns
        // without doing anything.
        viewModel.paymentData = data

        if (!data.description.isNullOrEmpty() && data.showDescription) {
          binding.tvDescription.text = data.description
          ViewUtils.show(binding.tvDescription)
        } else {
          ViewUtils.hide(binding.tvDescription)
        }

        // The data string is parsed as JSON. A null string, which the !! turns into a throw, or
        // invalid JSON goes to onFailure and hides the warning. For example, {"auto_renew":true}
        // shows the warning on a subscription but hides it on a tip.
        kotlin.runCatching {
          JSONObject(data.data!!).optBoolean("auto_renew") == true
        }.fold(
          onSuccess = { isAutoRenewEnabled ->
            if (isAutoRenewEnabled && viewModel.paymentType == "subscription") {
              ViewUtils.show(binding.subscriptionAutoRenewWarning)
            } else {
              ViewUtils.hide(binding.subscriptionAutoRenewWarning)
            }
          }, onFailure = {
            ViewUtils.hide(binding.subscriptionAutoRenewWarning)
          }
        )
      }
    }
  }

  // endregion

  // region 3. Lifecycle Override

  override fun onResume() {
    super.onResume()

    // The balance is observed again on every resume. The method list is loaded only while the view
    // model has none.
    observeBalance()
    if (!viewModel.hasPaymentMethods()) {
      // A null payment type is sent as an empty string. If the subclass returns null, nothing is
      // observed.
      loadPaymentMethods(viewModel.paymentType ?: "")?.observe(this, viewModel.paymentMethodsObserver)
    }
  }

  // endregion

  // region 4. Logic

  /**
   * Internal Logic: Chỉ Activity này tự quan tâm.
   */
  private fun observeBalance() {
    // Balance is requested only when hasBalancePayment() is true.
    if (viewModel.hasBalancePayment()) {
      getBalanceLiveData()?.observe(this, viewModel.balanceObserver)
    }
  }

  private fun onPaymentsLoaded(methods: DataResponse<List<Payment>>?) {
    // A null response or null data leads to onFailedPayment with the generic message, which
    // finishes the screen unless a pending error message is set.
    if (viewModel.hasPaymentMethods() && methods?.data != null) {
      paymentAdapter?.updateMethods(methods.data!!, viewModel.couponCode)
      // If the adapter holds a selection after the update, it is copied to the view model so that
      // confirm can use it.
      paymentAdapter?.selectedPayment?.let {
        viewModel.selectedPayment = it
      }
      // Checked again here because the check in onResume ran before this list arrived.
      observeBalance()
      // Clearing it means the coupon applies only to the first loaded list.
      viewModel.couponCode = null
    } else {
      onFailedPayment(getString(R.string.something_went_wrong))
    }
  }

  private fun onConfirmClick(v: View?) {
    val method = viewModel.selectedPayment ?: return
    val data = viewModel.paymentData ?: return

    // The payment starts before any analytics are logged.
    startPayment(method, data, viewModel.paymentType ?: "")
    getPaymentType()?.let {
      val bundle = Bundle()
      bundle.putString("payment_method", method.code)
      AnalyticsManager.logEvent(it, "confirm", null, bundle)
    }

    if (viewModel.paymentType == "tip") {
      analyticsData?.let {
        // The caller's bundle is changed in place, so payment_method is overwritten on each
        // confirm.
        it.putString("payment_method", method.code)
        AnalyticsManager.logEvent("Tip_PaymentScreen", "btn", data = it)
      }
    }
  }

  private fun onBalanceChanged(balance: UserBalance?) {
    // A null balance shows an empty string; whether the balance is sufficient comes from the view
    // model.
    paymentAdapter?.updateBalance(balance?.getMainAccountString() ?: "", viewModel.isBalanceSufficient())
    viewModel.updateSubmitEnabled()
  }

  private fun onButtonEnabledChanged(enabled: Boolean) {
    binding.btnPayment.isEnabled = enabled
  }

  private fun onLoadingChanged(loading: Boolean) = if (loading) showLoading() else hideLoading()

  private fun showMaxConcurrentToast() {
    val rect = Rect()
    binding.btnPayment.getGlobalVisibleRect(rect)
    // The offset is the button's visible height. For example, a rect from top 1500 to bottom 1644
    // gives 144.
    ToastHelper.showWithOffset(this, getString(R.string.payment_subscription_max_concurrent_reached), rect.bottom - rect.top, iconRes = CoreR.drawable.ic_toast_warning)
  }

  private fun putResultExtra(data: Any?, intent: Intent) {
    // An ArrayList goes under payment_data_result as Serializable and a String goes under
    // transaction_id.
    when (data) {
      is ArrayList<*> -> intent.putExtra("payment_data_result", data as Serializable)
      is String -> intent.putExtra("transaction_id", data)
      // otherwise : ignore
    }
  }

  /**
   * Checks run in order of precedence: a pending error message first, then the subscription
   * concurrency limit, and only then a failure result that finishes the screen.
   */
  fun onFailedPayment(message: String?, extraData: Any? = null) {
    pendingErrorMessage?.takeIf { it.isNotEmpty() }?.let {
      ToastHelper.show(this, it)
      return
    }
    if (extraData is ApiException) {
      val code = extraData.code
      if (viewModel.paymentType == "subscription" && code == "SUBSCRIPTION_MAX_CONCURRENT_REACHED") {
        // Posted to the UI thread so that callers on other threads can trigger the toast; the
        // screen stays open.
        runOnUiThread {
          showMaxConcurrentToast()
        }
        return
      }
    }
    val resultIntent = Intent().apply {
      putExtra("is_success_payment_result", false)
      // The method code is lowercased with the default locale, and is null when nothing is
      // selected.
      putExtra("selected_payment_method", viewModel.selectedPayment?.code?.lowercase(Locale.getDefault()))
      if (message != null) {
        putExtra("message_result", message)
      }
      viewModel.selectedPayment?.let { putExtra("extra_payment_method", it) }
      if (extraData is String) {
        putExtra("transaction_id", extraData)
      }
    }
    // Failures also return RESULT_OK, so the caller must read is_success_payment_result to tell
    // success from failure.
    setResult(RESULT_OK, resultIntent)
    finish()
  }

  fun finishWithSuccess(message: String?, extra: Any?) {
    val resultIntent = Intent().apply {
      putExtra("is_success_payment_result", true)
      if (extra != null) {
        putResultExtra(extra, this)
      }
      // Unlike the failure path, this puts the message even when it is null.
      putExtra("message_result", message)
      putExtra("selected_payment_method", viewModel.selectedPayment?.code?.lowercase(Locale.getDefault()))
      viewModel.selectedPayment?.let { putExtra("extra_payment_method", it) }
    }
    setResult(RESULT_OK, resultIntent)
    finish()
  }

  // endregion

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar's home button goes through onBackPressed, so its back event is logged too.
    if (item.itemId == android.R.id.home) onBackPressed()
    return super.onOptionsItemSelected(item)
  }

  private fun trackEnterAnalytics() {
    getPaymentType()?.let {
      AnalyticsManager.logAction(it, "enter")
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // The back action is logged after super.onBackPressed(), and only when a screen name exists.
    getPaymentType()?.let {
      AnalyticsManager.logAction(it, "back")
    }
  }

  companion object
}
