/*
 * Shows up to five homepage banners in a horizontal pager that advances by itself every 6.1
 * seconds, with clickable images and a row of page dots below. A snapshotFlow on the pager's
 * current page drives the widget: it stores the page for the dots, reports user swipes and
 * restarts a CountDownTimer whose finish scrolls to the next page, wrapping to the first. The
 * isSwipeAction flag lets that flow tell timer scrolls apart from user swipes. The latest timer is
 * cancelled when the widget leaves composition.
 */
package app.home.dynamic

import android.os.CountDownTimer
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui2.AhaColors
import app.ui2.ShimmerAsyncImage
import app.ui2.noRippleClickable
import com.garrefen.usercore.model.HomepageConfigModel
import com.garrefen.usercore.model.HomepageSectionDataModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannerWidget(
    config: HomepageConfigModel,
    onOpenDeeplink: (deepLink: String) -> Unit,
    onTrackSwipeAction: () -> Unit,
    onTrackViewClick: (index: Int, item: HomepageSectionDataModel) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val width = LocalConfiguration.current.screenWidthDp
    val offsetWidth = width.dp - 48.dp
    // Only the first five entries are used; null data gives zero pages and no dots.
    val mainBanner = config.data?.take(5) ?: emptyList()
    val bannerWidth = 280
    val offset = 16

    // Kept in remembered state so each page change can cancel and replace the running timer, and
    // the dispose effect can reach the latest one.
    var timer: CountDownTimer? by remember { mutableStateOf(null) }
    val pagerState = rememberPagerState(pageCount = { mainBanner.size })

    // Mirrors the pager's current page for the dots and for working out the next auto-advance
    // target.
    var currentPage by remember { mutableStateOf(0) }
    var isSwipeAction by remember { mutableStateOf(false) }
    // snapshotFlow also emits the starting page 0; because currentPage is already 0, nothing is
    // tracked, but the first timer starts.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (!isSwipeAction && currentPage != page) {
                onTrackSwipeAction()
            }
            currentPage = page
            timer?.cancel()
            // Restart the auto-advance timer that moves to the next banner when it finishes
            timer = object :
                CountDownTimer(6100, 6100) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    coroutineScope.launch {
                        // Set before scrolling so the page emission that follows is not reported
                        // as a swipe.
                        isSwipeAction = true
                        if (pagerState.pageCount > 0) {
                            // With 5 pages on page 4, (4 + 1) % 5 = 0 wraps back to the first
                            // banner; the guard avoids a modulo by zero.
                            pagerState.animateScrollToPage((currentPage + 1) % pagerState.pageCount)
                        }
                    }
                }
            }
            timer?.start()
            // Cleared after each emission, so the next change counts as a user swipe unless the
            // timer sets the flag again.
            isSwipeAction = false
        }
    }
    // Keyed on Unit, so cleanup runs only when leaving composition.
    DisposableEffect(Unit) {
        onDispose { timer?.cancel() }
    }
    Column {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier,
            contentPadding = PaddingValues(start = offset.dp),
            pageSize = PageSize.Fixed(
                (bannerWidth + offset).dp,
            )
        ) {
            ShimmerAsyncImage(
                model = mainBanner[it].imageUrl,
                null,
                modifier = Modifier
                    .padding(start = 0.dp, end = (if (it != mainBanner.size - 1) offset else 0).dp)
                    .width(bannerWidth.dp)
                    .height((158).dp)
                    .clip(RoundedCornerShape(6.dp))
                    .clipToBounds()
                    .noRippleClickable {
                        // The click is tracked first; a banner without a deep link is only
                        // tracked.
                        onTrackViewClick(it, mainBanner[it])
                        mainBanner[it].deepLink?.let { deepLink ->
                            onOpenDeeplink(deepLink)
                        }
                    },
                contentScale = ContentScale.Crop,
            )

        }

        // Dots appear only when there are at least two banners.
        if (mainBanner.size > 1) {
            Row(
                modifier = Modifier
                    .padding(top = 4.dp, start = 12.dp),
            ) {
                val top = 4
                val width = 8
                List(mainBanner.size) { index ->
                    val color by animateColorAsState(
                        if (index == currentPage) {
                            AhaColors.activeColor()
                        } else {
                            AhaColors.inactiveColor().copy(alpha = 0.5f)
                        },
                        label = "banner$index"
                    )
                    // Padding comes before the size, so each 8 dp dot sits in a 16 dp slot.
                    Box(
                        modifier = Modifier
                            .padding(top.dp)
                            .clip(CircleShape)
                            .size(width.dp)
                            .background(color = color),
                    )
                }
            }
        }
    }
}
