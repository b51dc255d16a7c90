package com.garrefen.user.subscription

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.userwidget.AppTheme
import com.garrefen.userwidget.R
import app.permission.ProgressDialog
import kotlinx.coroutines.launch
import locale.LocaleContextWrapper
import org.json.JSONObject
import app.subscription.SubscriptionDetailEvent

/**
 * Hosts the subscription flow as a Compose navigation graph and turns one-off view model events
 * into navigation or a payment launch whose result is handed back to the view model.
 */
class SubscriptionActivity : SubscriptionActivityBase() {

    companion object {
        /**
         * Extra keys are private, so callers pass these values through start or startFrom rather
         * than building the intent themselves.
         */
        private const val EXTRA_SUBSCRIPTION_ID = "extra:subscription_id"
        private const val EXTRA_ENTRANCE_FROM = "extra:entrance_from"

        /**
         * Copies any caller bundle onto the intent unchanged, which is how keys such as
         * "extra:start_destination" read in onCreate can arrive here.
         */
        fun start(context: Context, extras: Bundle? = null) {
            val intent = Intent(context, SubscriptionActivity::class.java)
            if (extras != null) {
                intent.putExtras(extras)
            }
            context.startActivity(intent)
        }

        fun startFrom(context: Context, from: String, subscriptionId: String? = null) {
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra(EXTRA_ENTRANCE_FROM, from)
            // The id extra is omitted when null, so onCreate reads null for it and SubscriptionNav
            // gets no id.
            if(subscriptionId != null)
                intent.putExtra(EXTRA_SUBSCRIPTION_ID, subscriptionId)
            context.startActivity(intent)
        }

    }

    /**
     * Set inside composition, so it is null until setContent first composes; the event handlers
     * use safe calls for that window.
     */
    private var navController: NavHostController? = null

    private val viewModel: SubscriptionViewModel by viewModels()

    private var loadingDialog: ProgressDialog? = null

    /**
     * Wraps the base context before any resources load, so getString calls below resolve in the
     * application's chosen language rather than the system one.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(
            LocaleContextWrapper.wrapWithLocale(
                base,
                BaseApplication.getInstance().locale.language
            )
        )
    }

    @OptIn(ExperimentalSharedTransitionApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both scrims are opaque white, so the navigation bar stays white in light and dark mode
        // while content draws edge to edge.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(
                Color.argb(0xFF, 0xFF, 0xFF, 0xFF),
                Color.argb(0xFF, 0xFF, 0xFF, 0xFF)
            )
        )

        val entranceFrom = intent.getStringExtra(EXTRA_ENTRANCE_FROM)
        val subscriptionId = intent.getStringExtra(EXTRA_SUBSCRIPTION_ID)
        // A non-empty entrance source requests subscriptions with true; a missing or empty one,
        // such as from start, uses the default call.
        if (!entranceFrom.isNullOrEmpty()) {

            viewModel.getSubscriptions(true)
        } else {
            viewModel.getSubscriptions()
        }
        val deepLinkRoute = intent.getStringExtra("extra:start_destination")
        // The comparison is case-insensitive and a null extra gives false, so "MyList" selects tab
        // 1 and no extra leaves the default tab.
        if ("mylist".equals(deepLinkRoute, ignoreCase = true)) {
            viewModel.selectTab(1)
        }

        setContent {
            AppTheme {
                navController = rememberNavController()
                SharedTransitionLayout {
                    // Provides the activity as view model owner so composables share this same
                    // SubscriptionViewModel, and exposes the result launcher so screens can start
                    // activities through it.
                    CompositionLocalProvider(
                        LocalViewModelStoreOwner provides this@SubscriptionActivity,
                        LocalTransitionSpec provides this,
                        LocalActivityLauncher provides paymentResultLauncher
                    ) {
                        DisposableEffect(Unit) {
                            onDispose {
                                LocalTransitionSpec.provides(null)
                                LocalActivityLauncher.provides(null)
                            }
                        }

                        SubscriptionNav(navController = navController!!, subscriptionId = subscriptionId)
                    }
                }
            }
        }

        // Collects for as long as lifecycleScope lives, so events are handled until the activity
        // is destroyed, including while it is stopped.
        lifecycleScope.launch {
            viewModel.uiEvents.collect { event ->
                when (event) {
                    is SubscriptionDetailEvent.PayForSubscriptionPlan -> {
                        val packageName = getString(
                            R.string.subscription_payment_detail_package_name_format,
                            event.subscriptionDetails.title.vi,
                            event.selectedPlan.lifeTimeInDays
                        )
                        val content = getString(R.string.subscription_payment_content_title)
                        // toInt truncates the fraction, so a price of 99000.9 becomes 99000 both
                        // here and in the JSON amount.
                        val amount = event.price.toInt()

                        val extraData = JSONObject().apply {
                            put("subscription_id", event.subscriptionDetails.id)
                            put("plan_id", event.selectedPlan.id)
                            put("auto_renew", event.subscriptionDetails.autoRenew )
                            put("amount", event.price.toInt())
                        }.toString()

                        val paymentData = PaymentData(
                            data = extraData,
                            title = packageName,
                            description = content,
                            amount = amount,
                        )

                        // The action comes from a library string resource, and setPackage below
                        // limits resolution to activities in this app's own package.
                        val intent = Intent(getString(com.garrefen.library.R.string.action_payment))
                        intent.putExtra("payment_data", paymentData)
                        intent.putExtra("payment_purpose","subscription")
                        intent.putExtra("extra_term_and_condition_url", event.subscriptionDetails.termAndConditionUrl)
                        intent.putExtra("extra_subscription_package_title", event.subscriptionDetails.title.vi)
                        intent.setPackage(this@SubscriptionActivity.packageName)
                        // The payment screen's result returns through paymentResultLauncher to
                        // handleResult.
                        paymentResultLauncher.launch(intent)

                        loadingDialog?.dismiss()
                    }

                    is SubscriptionDetailEvent.PaymentError -> {
                        navController?.navigate(
                            SubscriptionScreen.PaymentStatus.route
                        )
                    }

                    is SubscriptionDetailEvent.PaymentSuccess -> {
                        navController?.navigate(
                            SubscriptionScreen.PaymentStatus.route,
                            navOptions {
                            // Pops every destination above HomePage but keeps HomePage, so back
                            // from the status screen returns to the home page.
                            popUpTo(SubscriptionScreen.HomePage.route) { }
                        })
                    }

                    is SubscriptionDetailEvent.GoToMySubscriptionList -> {
                        // Returns to HomePage without removing it; if HomePage is not on the back
                        // stack the call does nothing.
                        navController?.popBackStack(SubscriptionScreen.HomePage.route, inclusive = false)
                    }
                    SubscriptionDetailEvent.GoToMySubscriptionDetailAfterPurchase -> {
                        navController?.navigate(
                            SubscriptionScreen.MySubscriptionDetail.route,
                            navOptions {
                                popUpTo(SubscriptionScreen.HomePage.route) { }
                            })
                    }
                    else -> {
                    }
                }
            }

        }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()

        super.onDestroy()
    }

    /**
     * Registered as a property initializer so registration happens during construction, before
     * onCreate, as the Activity Result API requires.
     */
    private val paymentResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleResult(result)
    }

    /**
     * The view model interprets the payment result.
     */
    private fun handleResult(result: ActivityResult) {
        viewModel.handlePaymentResult(result)
    }

}
