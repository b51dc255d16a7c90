/*
 * Shows package size definitions from the delivery view model in a full-screen dialog. The
 * fragment collects the view model's package size state and hands the list to
 * PackageSizeDefinitionsPage only once that state is a success holding a list. The page drives a
 * pager of fixed-width cards and a row of circular indicators from one pager state, so tapping an
 * indicator scrolls the pager. The current page decides which card and which indicator look
 * selected. A hint kept in local state follows the current page and feeds a warning banner under
 * the indicators. The close icon and the OK button both call the same close callback.
 */
package app.d2d.ui

import aha.textfield.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.booking.viewmodel.DeliveryViewModel
import app.bottomsheet.AppTypography
import app.state.UiState
import coil.request.ImageRequest
import com.garrefen.library.api.response.PackageSizeDefinition
import com.garrefen.library.widget.WarningView as WarningBannerView
import com.garrefen.userprebooking.R
import app.ui2.AppShapes
import aha.textfield.shadow as coloredShadow
import androidx.compose.foundation.layout.systemBarsPadding
import app.ui2.AhaColors as Palette
import kotlinx.coroutines.launch
import app.ui2.AhaColors as BrandColors
import coil.compose.AsyncImage as RemoteImage
import app.util.gone
import app.util.visible

/**
 * Dialog shell that only hosts the Compose page and closes itself when the page asks.
 */
class PackageSizeDefinitionsFragment: DialogFragment() {

    /**
     * Scoped to the hosting activity, so this dialog reads the same DeliveryViewModel instance as
     * other fragments of that activity.
     */
    private val viewModel: DeliveryViewModel by activityViewModels()

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart, once the dialog window exists, to stretch it over the whole
        // screen instead of the theme's default size. With no dialog or window the call is
        // skipped.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so state collection
            // ends with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collected as Compose state, so each new UiState from the view model recomposes
                // this content.
                val packageSizesState by viewModel.getPackageSizeDefinitionsState().collectAsState()
                AppTheme {
                    ((packageSizesState as? UiState.Success<*>)?.data as? List<PackageSizeDefinition>)?.let {
                        // Any state other than a success whose data is a list renders nothing
                        // here, so loading and error states leave the dialog empty. The
                        // state-loss-tolerant dismiss lets closing work even after the fragment's
                        // state has been saved.
                        PackageSizeDefinitionsPage(items = it, onCloseClick = { dismissAllowingStateLoss() })
                    }
                }
            }
        }
    }
}

@Composable
fun PackageSizeDefinitionsPage(
    items: List<PackageSizeDefinition>,
    onCloseClick: () -> Unit = { },
) {
    // One extra trailing page so the last real page can be scrolled fully into view.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
    ) { items.size + 1 }
    // Scope tied to this composable, needed because click callbacks can't suspend but pager
    // animations do.
    val scope = rememberCoroutineScope()
    // Hint of the current real page. It stays null until the first collection and keeps its last
    // value while the extra page is current.
    var hint by remember { mutableStateOf<String?>(null) }

    // Copies the current item's hint into hint whenever the page changes. The bound check skips
    // the extra page at index items.size, which has no item.
    LaunchedEffect(pagerState.currentPage) {
        snapshotFlow { pagerState.currentPage }.collect {
            if (pagerState.currentPage < items.size) {
                hint = items[pagerState.currentPage].hint
            }
        }
    }
    // Restarts on every offset or scroll-state change. When the extra page becomes current, it
    // jumps back to the last real page without animation, so the blank page is never the one the
    // pager settles on. Example: with 3 items page 3 is blank, and reaching it issues
    // scrollToPage(2, 0f).
    LaunchedEffect(pagerState.currentPageOffsetFraction, pagerState.isScrollInProgress) {
        snapshotFlow { pagerState.currentPageOffsetFraction }.collect {
            // The trailing page only adds room; snap back to the last real page.
            if (pagerState.currentPage == items.size) {
                pagerState.scrollToPage(items.size - 1, 0f)
            }
        }
    }

    // Title bar on top and the OK button bar at the bottom, with the content between them offset
    // by innerPadding.
    Scaffold(
        modifier = Modifier.systemBarsPadding().fillMaxWidth(),
        topBar = {
            Column {
                TopAppBar(
                    backgroundColor = BrandColors.background,
                    elevation = 0.dp,
                ) {
                    // The modifier runs clickable before padding, so the whole 40dp box takes taps
                    // while the icon draws inside 8dp insets.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(40.dp)
                            .clickable { onCloseClick() }
                            .padding(8.dp),
                        tint = Palette.textSecondary,
                    )
                    // The 40dp end padding matches the close icon's width on the left, which keeps
                    // the title centred across the whole bar.
                    Text(
                        text = "K\u00edch c\u1ee1 h\u00e0ng ho\u00e1",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 40.dp),
                        textAlign = TextAlign.Center,
                        style = AppTypography.titleMedium,
                    )
                }
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .background(Palette.divider),
                )
            }
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .coloredShadow(
                        color = BrandColors.shadow.copy(alpha = 0.12f),
                        offsetY = (-4).dp,
                        blurRadius = 16.dp,
                    )
                    .background(BrandColors.background)
                    .padding(16.dp),
            ) {
                // Does the same as the close icon: it only calls onCloseClick and records no
                // choice.
                Button(
                    onClick = onCloseClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 56.dp),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = BrandColors.primary),
                ) {
                    Text(text = "OK")
                }
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            Text(
                text = "H\u00e3y ch\u1ecdn t\u1ed5ng k\u00edch th\u01b0\u1edbc c\u1ee7a c\u00e1c g\u00f3i h\u00e0ng \u0111\u1ec3 Giaonhanh s\u1eafp x\u1ebfp t\u00e0i x\u1ebf v\u00e0 xe ph\u00f9 h\u1ee3p cho b\u1ea1n.",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(Color(0xFFFFF7F2), Color(0xFFFFFFFF)),
                        ),
                    )
                    .padding(16.dp),
                style = AppTypography.bodyRegular,
            )
            // Pages are a fixed 320dp wide with 8dp spacing, so on a wider screen part of the next
            // card shows. The page count includes the extra page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                contentPadding = PaddingValues(start = 0.dp),
                pageSize = PageSize.Fixed(320.dp),
                pageSpacing = 8.dp,
            ) { page ->
                if (page == items.size) {
                    // Blank 32dp filler for the extra page; it holds no definition.
                    Box(Modifier.size(32.dp))
                } else {
                    // A card is highlighted only while its index equals currentPage, which can
                    // change during a swipe, not only once the pager settles.
                    SizeDefinitionsItem(items[page], page == pagerState.currentPage)
                }
            }
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // One indicator per real item, with none for the extra page. A tap animates the
                // shared pager state, which then moves the card selection and the hint.
                items(items.size) { index ->
                    SizeDefinitionsIndicator(
                        definition = items[index],
                        selected = index == pagerState.currentPage,
                        onClick = {
                            scope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        },
                    )
                }
            }
            // Hidden for a null or empty hint. The update block repeats the check on the view
            // itself for recompositions that happen while the exit animation runs.
            AnimatedVisibility(
                visible = !hint.isNullOrEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = "Warning",
            ) {
                // Hosts the View-based warning widget. The factory creates it once with the normal
                // type, and update runs on recompositions that read hint and pushes the text into
                // it.
                AndroidView(
                    factory = { context ->
                        WarningBannerView(context).apply {
                            setType(WarningBannerView.WarningType.Normal)
                        }
                    },
                    update = {
                        if (!hint.isNullOrEmpty()) {
                            it.visible()
                            it.setTitle(hint)
                        } else {
                            it.gone()
                        }
                    },
                )
            }
        }
    }
}

/**
 * Circular 40dp tab showing a definition's size label. Selection switches background, border
 * colour, text colour and text style together.
 */
@Composable
fun SizeDefinitionsIndicator(
    definition: PackageSizeDefinition = PackageSizeDefinition.default,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(
                if (selected) Palette.selectedBackground else Palette.unselectedBackground,
                CircleShape,
            )
            .border(1.dp, if (selected) Palette.accentColor else Palette.border, CircleShape)
            .clickable(onClick = onClick),
    ) {
        val titleStyle = if (selected) AppTypography.bodyMedium else AppTypography.bodySmall
        Text(
            text = definition.size,
            modifier = Modifier.align(Alignment.Center),
            color = if (selected) Palette.accentColor else Palette.textSecondary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = titleStyle,
        )
    }
}

/**
 * Card sized to match the pager's fixed page width. Its border colour animates between primary and
 * outline whenever selected changes.
 */
@Composable
fun SizeDefinitionsItem(
    definition: PackageSizeDefinition = PackageSizeDefinition.default,
    selected: Boolean = false,
) {
    // Animating rather than switching the colour keeps the border change smooth as currentPage
    // moves during a swipe.
    val color by animateColorAsState(
        targetValue =
            if (selected) {
                BrandColors.primary
            } else {
                BrandColors.outline
            },
        label = "",
    )
    Column(
        modifier = Modifier
            .widthIn(max = 320.dp)
            .size(320.dp, 238.dp)
            .clip(AppShapes.card)
            .background(BrandColors.background, AppShapes.card)
            .border(1.dp, color, AppShapes.card)
            .padding(16.dp),
    ) {
        // The size is shown through a formatted string resource rather than as raw text.
        Text(
            text = stringResource(
                R.string.package_size_format_preview,
                definition.size,
            ),
            style = AppTypography.bodyMedium,
        )

        Text(
            text = definition.description,
            style = AppTypography.bodySmall,
        )
        Spacer(
            modifier = Modifier.size(12.dp),
        )
        // Loads imageUrl with Coil. weight(1f) gives the image whatever height is left in the
        // 238dp card after the texts and the 12dp spacer, and the description doubles as its
        // content description.
        RemoteImage(
            ImageRequest.Builder(LocalContext.current)
                .data(definition.imageUrl)
                .build(),
            definition.description,
            Modifier
                .weight(1f)
                .clip(AppShapes.card),
        )
    }
}
