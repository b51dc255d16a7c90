/*
 * Runs a three-page Compose onboarding flow and then hands the user to authentication. Page state
 * lives in OnboardingViewModel, which the OnboardingPage composable drives together with the
 * banner list. The composable calls startNowAction when the user starts. Each onStart logs a
 * screen_show event and begins collecting the view model's state, so only user-driven page changes
 * are logged as swipe_action. Starting clears the onboarding flag, opens AuthenticateActivity for
 * a result, and closes this screen only when that result is RESULT_OK.
 */
package com.garrefen.user.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsManager.DataGroup
import app.client.util.AppPreferences
import com.garrefen.library.BaseActivity
import com.garrefen.user.R
import com.garrefen.userauth.auth.AuthenticateActivity
import com.garrefen.usercore.model.Destination
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import onboarding2.OnboardingPage
import onboarding3.OnboardingPageData

class OnBoardingActivity : BaseActivity() {

    private val viewModel: OnboardingViewModel by viewModels()

    /**
     * Kept so that onStart can cancel the previous collector before it launches a new one; without
     * this, each restart would add another collector in lifecycleScope.
     */
    private var uiStateJob: Job? = null

    /**
     * Lazy because getString and resources need the attached activity; the list is first read
     * inside setContent. Each page holds a title, that title's highlight strings and a banner
     * drawable.
     */
    private val banners by lazy {
        listOf(
            OnboardingPageData(
                getString(R.string.onboarding_title_1),
                resources.getStringArray(R.array.onboarding_title_1_highlight),
                R.drawable.banner_onboarding_1
            ),
            OnboardingPageData(
                getString(R.string.onboarding_title_2),
                resources.getStringArray(R.array.onboarding_title_2_highlight),
                R.drawable.banner_onboarding_2
            ),
            OnboardingPageData(
                getString(R.string.onboarding_title_3),
                resources.getStringArray(R.array.onboarding_title_3_highlight),
                R.drawable.banner_onboarding_3
            )
        )
    }

    // Launcher for AuthenticateActivity
    private val loginLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Any other result code leaves onboarding on screen, even though startNowAction
                // has already cleared the onboarding flag.
                finish()
            }
        }

    /**
     * The flag is cleared before the launch, so a cancelled login still counts onboarding as done.
     * screen_step is one-based: page index 0 is logged as 1.
     */
    private val startNowAction: () -> Unit = {
        // Set onboarding flag to false when user completes onboarding
        AppPreferences.setOnboarding(false)
        val intent = Intent(this, AuthenticateActivity::class.java)
        intent.putExtra("extra:from", Destination.OnBoarding.name)
        loginLauncher.launch(intent)

        AnalyticsManager.sendEvent(
            "splash","start_now_click",  null,
            buildScreenBundle(
                "screen_step" to viewModel.getCurrentPage() + 1
            ),
            DataGroup.BasicGroup
        )
    }

    /**
     * Every event bundle starts with screen=splash and then adds the extras in order; for example,
     * ("screen_step" to 2) yields screen=splash and screen_step=2.
     */
    private fun buildScreenBundle(vararg extras: Pair<String, Any?>): android.os.Bundle =
        bundleOf("screen" to "splash", *extras)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw behind the system bars with dark status bar icons
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContent {
            // The bottom padding is the scaffold's inset plus 16dp, which keeps the page controls
            // clear of the navigation bar area.
            Scaffold { innerPadding ->
                OnboardingPage(
                    viewModel = viewModel,
                    pages = banners,
                    modifier = Modifier.padding(
                        bottom = innerPadding.calculateBottomPadding() + 16.dp
                    ),
                    onStart = startNowAction,
                )
            }
        }
    }

    private fun trackScreenShow() {
        AnalyticsManager.logEventWithGroup(
            "splash", "screen_show",
            buildScreenBundle(
                "screen_step" to viewModel.getCurrentPage() + 1
            ),
            DataGroup.BasicGroup
        )
    }

    private fun trackSwipeAction() = AnalyticsManager.logEventWithGroup(
        "splash", "swipe_action",
        buildScreenBundle(),
        DataGroup.BasicGroup
    )

    override fun onStart() {
        super.onStart()
        // Logged on every start, including a return from AuthenticateActivity or from the
        // background.
        trackScreenShow()

        uiStateJob?.cancel()
        uiStateJob = lifecycleScope.launch {
            // A new collector gets the StateFlow's current value at once, so a restart sees the
            // last state again. A null value means no page change has happened yet.
            viewModel.getUiState().collectLatest {
                if (it != null) {
                    // For example, onPageChange(0,false) gives init=true and is not logged,
                    // (1,false) is logged, and (2,true) is an auto swipe and is not logged.
                    if (!it.autoSwipe && !it.init) {
                        trackSwipeAction()
                    }
                }
            }
        }
    }
}
