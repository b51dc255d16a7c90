/*
 * Shows an onboarding screen: a horizontal pager of pages under a row of progress bars, with a
 * start button at the bottom. While system animations are on, a 5-second ValueAnimator fills the
 * current page's bar, and when it ends it scrolls to the next page. A coroutine watching the pager
 * restarts the animator each time a page settles and reports that page to the view model. While
 * animations are off, the bars stay full and a coroutine loop advances the page every 5 seconds
 * instead. A lifecycle observer re-reads the system setting on each ON_START and switches between
 * the two modes.
 */
package onboarding2

import android.animation.ValueAnimator
import android.content.res.Resources
import android.provider.Settings
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import animation.PageInterpolator
import com.garrefen.user.R
import com.garrefen.user.onboarding.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import onboarding3.OnboardingPageData
import onboarding3.OnboardingSinglePageWidget
import aha.textfield.AppButton
import app.ui2.AppColors
import app.ui2.noRippleClickable

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnboardingPage(
    viewModel: OnboardingViewModel = viewModel(),
    pages: List<OnboardingPageData> = LocalContext.current.resources.let { remember(it) { onboardingPagesOf(it) } },
    modifier: Modifier = Modifier,
    onStart: () -> Unit = {},
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()

    // Fraction from 0 to 1 drawn by the current page's bar. It is written by the animator
    // listeners, the page collector, the static-mode job and the tap handler.
    var progress by remember { mutableStateOf(0f) }
    // Set to true only in doOnEnd, just before the automatic scroll. The next settled page is then
    // reported as auto-swiped, and the flag is reset to false.
    var autoSwipe by remember { mutableStateOf(false) }
    // Mirrors whether the system animator duration scale is above zero. It stays true until the
    // first ON_START reads the setting.
    var isAllowAnimation by remember { mutableStateOf(true) }
    // Created once per composition and started immediately. It runs 0 to 1 over 5000 ms, and
    // progress follows its animatedFraction.
    val animator by remember {
        mutableStateOf(
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 5000
                interpolator = PageInterpolator()
                repeatCount = 0
                addUpdateListener { progress = it.animatedFraction }
                doOnCancel { progress = 0f }
                // Android's cancel() also reports the end, so a tap that cancels the animator ends
                // up here as well. The guard stops this path from advancing pages in static mode.
                doOnEnd {
                    if (isAllowAnimation) {
                        progress = 0f
                        autoSwipe = true
                        scrollToNextPage(scope, pagerState)
                    }
                }
                doOnStart { progress = 0f }
                start()
            }
        )
    }

    DisposableEffect(pagerState) {
        var job: Job? = null
        // Lifecycle.addObserver replays events up to the current state. If the owner is already
        // started, this ON_START branch runs right at registration.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // animation setting changed since last start
                val allowAnimation = runCatching {
                    // A missing or unreadable setting counts as animations off. For example, a
                    // scale of 0 gives false (static mode), and 1.0 gives true.
                    Settings.Global.getFloat(
                        context.contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE
                    ) > 0
                }.getOrDefault(false)
                // The running job is replaced only when the mode flips. Repeated ON_START events
                // with the same setting keep the existing job.
                if (allowAnimation != isAllowAnimation) {
                    job?.cancel()
                    job = null
                    isAllowAnimation = allowAnimation
                }
                // restart on foreground if needed
                if (job == null) {
                    job = when (isAllowAnimation) {
                        true -> scope.launch {
                            // Emits the current pair at once and again on every page or offset
                            // change. During a swipe from page 1 to 2, pairs such as (1, 0.3)
                            // pause the animator and hold the bar at 0. Only (2, 0f) reports page
                            // 2 and restarts the animator from zero.
                            snapshotFlow { pagerState.currentPage to pagerState.currentPageOffsetFraction }
                                .collect { (page, offsetFraction) ->
                                    animator?.apply { if (isRunning) pause() }
                                    progress = 0f
                                    if (offsetFraction == 0f) {
                                        viewModel.onPageChange(page, autoSwipe)
                                        animator?.start()
                                        autoSwipe = false
                                    }
                                }
                        }

                        // Static mode: the animator is paused and the current bar is shown full.
                        false -> scope.launch {
                            animator?.pause()
                            progress = 1f
                            while (isActive) {
                                // The page is read before the wait. If the user swipes during
                                // those 5 seconds, the pages differ and this round skips the
                                // scroll, so the next 5 seconds count from the new page.
                                val startPage = pagerState.currentPage
                                delay(5000)
                                if (pagerState.currentPage == startPage)
                                    scrollToNextPage(scope, pagerState)
                            }
                        }
                    }
                    // The job clears itself when it finishes or is cancelled, so the next ON_START
                    // launches a fresh one.
                    job?.invokeOnCompletion { job = null }
                }
            }
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background()),
        contentAlignment = Alignment.TopCenter
    ) {
        // indicator
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Only the current page's bar shows the live progress in the active colour. Every
            // other bar is drawn full in the inactive colour.
            for (i in 0 until pagerState.pageCount) {
                val p = when (pagerState.currentPage) {
                    i -> progress
                    else -> 1f
                }
                val c = when (pagerState.currentPage) {
                    i -> AppColors.activeIndicator()
                    else -> AppColors.inactiveIndicator()
                }
                LinearProgressIndicator(
                    progress = p,
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 52.dp),
                    color = c,
                    strokeCap = StrokeCap.Round,
                )
            }
        }
        // pager, below the indicator (52 dp down, 4 dp high)
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 72.dp, bottom = 34.dp),
        ) { page ->
            OnboardingSinglePageWidget(
                modifier = Modifier.noRippleClickable {
                    // In animated mode a tap cancels the animator, and its end listener then
                    // scrolls to the next page marked as auto-swiped. In static mode the tap
                    // scrolls directly.
                    if (isAllowAnimation) {
                        animator?.cancel()
                        progress = 0f
                    } else scrollToNextPage(scope, pagerState)
                },
                onboardingPageData = pages[page],
            )
        }
        // button
        AppButton(
            text = stringResource(R.string.onboarding_btn_start_now),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 58.dp)
                .padding(horizontal = 16.dp),
            onClick = onStart,
        )
    }
}

/**
 * Builds the three pages from string, string-array and drawable resources. The caller remembers
 * the result keyed on the Resources object, so the list is rebuilt only when that object changes.
 */
private fun onboardingPagesOf(res: Resources): List<OnboardingPageData> {
    return res.let {
        listOf(
            OnboardingPageData(
                it.getString(R.string.onboarding_title_1),
                it.getStringArray(R.array.onboarding_title_1_highlight),
                R.drawable.banner_onboarding_1,
            ),
            OnboardingPageData(
                it.getString(R.string.onboarding_title_2),
                it.getStringArray(R.array.onboarding_title_2_highlight),
                R.drawable.banner_onboarding_2,
            ),
            OnboardingPageData(
                it.getString(R.string.onboarding_title_3),
                it.getStringArray(R.array.onboarding_title_3_highlight),
                R.drawable.banner_onboarding_3,
            ),
        )
    }
}

/**
 * Launches the animated scroll in the given scope so that plain, non-suspending listeners can call
 * it. The target wraps around: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. pageCount must be
 * above zero, because a zero modulo throws.
 */
private fun scrollToNextPage(coroutineScope: CoroutineScope, pagerState: PagerState) {
    coroutineScope.launch { pagerState.animateScrollToPage((pagerState.currentPage + 1) % pagerState.pageCount) }
}
