/*
 * Shows a Compose screen where each route stop of the shared order can be given a loading or
 * unloading tier, with an optional loader choice and a fee estimate, and then writes the result
 * back. onCreate seeds the fragment-scoped TierPricingViewModel from the activity-scoped
 * TruckViewModel's orderInfo before any view is built. The UI reads selectedRequests,
 * selectedLoaderIndex and estimateFee as state, so it recomposes whenever the view model changes
 * them. The pickers are passed this fragment as their AnalyticsSink, and trackEvent turns the
 * "select_tier" action into a selectTier call. Confirming applies the selected tiers, copies the
 * built order info into the shared view model and pops the screen.
 */
package com.garrefen.userprebooking.truck.v3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.client.util.AnalyticsSink
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.order.RequestTier
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.AppTheme
import extensions.pxToDp
import extensions.toNameAndAddress
import kotlinx.coroutines.launch
import loader.LoaderRequest
import app.ui2.AhaColors
import theme.AhaTypography
import app.util.DisplayUtils
import app.util.NumberFormatter
import app.booking.viewmodel.TierPricingViewModel
import app.booking.viewmodel.TruckViewModel
import aha.textfield.AhaNavigationBar2

/**
 * Implements AnalyticsSink so that picker dialogs can report selections back through trackEvent.
 */
class TruckLoadingFragment : BaseFragment(),
    AnalyticsSink {

    /**
     * Scoped to this fragment, so the tier choices made here reach the shared order only when
     * confirmSelection copies them over.
     */
    private val truckLoadingViewModel: TierPricingViewModel by viewModels()

    /**
     * Shared with the hosting activity; its orderInfo supplies the route stops and receives the
     * confirmed result.
     */
    private val prebookingViewModel: TruckViewModel by activityViewModels()

    private fun getTruckViewModel() = truckLoadingViewModel
    private fun getPrebookingViewModel() = prebookingViewModel

    /**
     * applySelectedTiers runs before buildOrderInfo. When buildOrderInfo returns null, the shared
     * order is left untouched but the screen still closes.
     */
    private fun confirmSelection() {
        getTruckViewModel().applySelectedTiers()
        val info = getTruckViewModel().buildOrderInfo()
        if (info != null) {
            getPrebookingViewModel().updateOrderInfo(info)
        }
        findNavController().popBackStack()
    }

    /**
     * Does nothing when there is no path request or it has no tiers. pathIndex is the stop's
     * position in routeStops, and the picker runs in lifecycleScope, so it is cancelled with the
     * fragment.
     */
    private fun selectPath(pathIndex: Int) {
        val pathRequest = getTruckViewModel().pathRequest ?: return
        val tiers = pathRequest.tiers ?: return
        lifecycleScope.launch {
            showTierPicker(tiers, pathIndex, this@TruckLoadingFragment)
        }
    }

    private fun selectLoader(loaderRequest: LoaderRequest) {
        lifecycleScope.launch {
            showLoaderPicker(loaderRequest, this@TruckLoadingFragment)
        }
    }

    /**
     * Opens the loading rules page in the in-app web view. Without an attached context it does
     * nothing.
     */
    private fun openLoadingRules() {
        val context = context() ?: return
        val intent = Intent(context, UserWebViewActivity::class.java)
        intent.putExtras(
            bundleOf(
                "extra_origin_link" to true,
                "extra_url" to "https://www.truck.example/xe-tai-quy-dinh-boc-xep-hang-hoa-2"
            )
        )
        // SINGLE_TOP reuses the web view activity if it is already on top instead of stacking a
        // second copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        context.startActivity(intent)
    }

    @Composable
    fun EstimateFeeView() {
        // Collected as state so the fee section redraws each time estimateFee emits a new loading
        // result.
        val estimateFeeLoadingJob by getTruckViewModel().estimateFee.collectAsState()
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AhaColors.white)
                .padding(16.dp)
        ) {
            FeeSectionContent(estimateFeeLoadingJob, onConfirm = { confirmSelection() })
        }
    }

    @Composable
    fun LoadUnloadView() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = pxToDp(DisplayUtils.getStatusBarHeight(context())).dp)
                .background(color = AhaColors.lightGray)
        ) {
            AhaNavigationBar2(
                title = getString(R.string.load_unload),
                dividerHeight = 1.dp,
                iconRes = R.drawable.ic_action_close_new,
                iconSize = 24.dp,
                onBack = {
                    findNavController().popBackStack()
                }
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                LoadingPricingDetailsView()
                RouteHeaderView()
                Divider(color = AhaColors.lightGray, thickness = 1.dp)
                PathList()
            }

            Column(modifier = Modifier.fillMaxWidth()) {
                // Shadow above the bottom panel
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Transparent, AhaColors.shadow),
                                startY = 0f,
                                endY = 20f
                            )
                        )
                )
                LoaderView()
                EstimateFeeView()
            }
        }
    }

    @Composable
    fun LoaderView() {
        // Nothing is drawn when the order has no loader request.
        val loaderRequest = getTruckViewModel().loaderRequest ?: return
        val loaderRequestState by getTruckViewModel().selectedRequests.collectAsState()
        // The loader row appears only when at least one tier request is selected and the loader
        // distance fee is nonzero, so it stays hidden before the user picks any tier.
        if (loaderRequestState.isNotEmpty() && getTruckViewModel().loaderDistanceFee != 0.0) {
            val selectedLoaderIndex by getTruckViewModel().selectedLoaderIndex.collectAsState()
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AhaColors.white)
            ) {
                LoaderInfoV3(loaderRequest, selectedLoaderIndex, onSelect = { selectLoader(loaderRequest) })
            }
        }
    }

    @Composable
    fun LoadingPricingDetailsView() {
        ConstraintLayout(
            modifier = Modifier
                .background(color = AhaColors.highlightBackground)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            DetailBottomFeePrice(onGuideClick = { openLoadingRules() })
        }
    }

    @Composable
    fun PathItem(
        index: Int,
        count: Int,
        routeStop: RouteStop,
        tier: RequestTier?
    ) {
        // Either part may be null, and a null part is shown as an empty line.
        val (name, address) = routeStop.toNameAndAddress()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AhaColors.itemBackground)
                // Ignores repeated taps within 500 ms
                .composed {
                    // composed gives each row its own remembered timestamp. A tap at 1000 ms opens
                    // the picker, one at 1300 ms is dropped because 300 < 500, and one at 1600 ms
                    // opens it again. The first tap always passes because the stored time starts
                    // at 0.
                    var lastClickTime by remember { mutableStateOf(0L) }
                    Modifier.clickable {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= 500L) {
                            lastClickTime = now
                            selectPath(index)
                        }
                    }
                }
                .padding(vertical = 12.dp)
        ) {
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .align(Alignment.Top)
                    .padding(top = 2.dp, end = 16.dp),
                contentAlignment = Alignment.TopEnd
            ) {
                // Stop 0 gets the pickup icon. Stop 1 gets the drop-off icon only when the route
                // has at most two stops. Every other stop shows its index as a badge, so in a
                // three-stop route stops 1 and 2 read "1" and "2".
                if (index == 0) {
                    Image(painter = painterResource(R.drawable.ic_pickup_circle), contentDescription = "")
                } else if (index == 1 && count <= 2) {
                    Image(painter = painterResource(R.drawable.ic_drop_off_light_orange), contentDescription = "")
                } else {
                    Box(
                        modifier = Modifier
                            .background(AhaColors.primary, RoundedCornerShape(4.dp))
                            .size(18.dp)
                            .padding(bottom = 2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = index.toString(),
                            style = AhaTypography.badge.copy(color = AhaColors.white)
                        )
                    }
                }
            }

            Column(
                Modifier
                    .weight(1f)
            ) {
                Text(
                    text = name ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AhaTypography.bodyBold
                )

                Text(
                    text = address ?: "",
                    modifier = Modifier.padding(top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AhaTypography.body.copy(color = AhaColors.secondaryText)
                )

                // A negative price is clamped to 0 before formatting, so -5.0 is shown as the
                // currency symbol followed by 0, then the tier name.
                if (tier != null) {
                    Text(
                        "${getTruckViewModel().currencySymbol}${
                            NumberFormatter.format(
                                tier.price?.coerceAtLeast(0.0)
                            )
                        } | ${tier.name()}",
                        modifier = Modifier.padding(top = 4.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AhaTypography.bodyMedium.copy(color = AhaColors.accentText)
                    )
                } else {
                    // With no tier chosen, the first stop prompts for a loading type and every
                    // later stop prompts for an unloading type.
                    Text(
                        text = if (index == 0) getString(R.string.select_loading_type) else getString(R.string.select_unloading_type),
                        modifier = Modifier.padding(top = 4.dp),
                        style = AhaTypography.action.copy(color = AhaColors.primary)
                    )
                }
            }

            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(painter = painterResource(R.drawable.ic_arrow_right), contentDescription = "")
            }
        }
    }

    @Composable
    fun PathList() {
        val tierListSelectedState =
            getTruckViewModel().selectedRequests.collectAsState()

        // Stops come from the shared view model's orderInfo rather than from the fragment's view
        // model, and the index doubles as the path index passed to selectPath.
        for ((index, it) in getPrebookingViewModel().orderInfo.routeStops.withIndex()) {

            // Only the first selected request whose pathIndex matches this stop counts; any later
            // duplicates are ignored.
            val tier = tierListSelectedState.value.firstOrNull { loaderRequest ->
                index == loaderRequest.pathIndex
            }?.getSelectedTier(false)

            PathItem(
                index,
                getPrebookingViewModel().orderInfo.routeStops.size,
                it,
                tier
            )
            Divider(color = AhaColors.lightGray, thickness = 1.dp)
        }
    }

    @Composable
    fun RouteHeaderView() {
        Column(
            modifier = Modifier
                .background(AhaColors.white)
                .padding(16.dp),
        ) {
            Text(
                getString(R.string.load_unload_title),
                style = AhaTypography.title
            )
            Text(
                getString(R.string.load_unload_guide),
                style = AhaTypography.body
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before onCreateView, so the first composition already
        // sees the loaded order.
        getTruckViewModel().loadOrder(getPrebookingViewModel().orderInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns no view when there is no context.
        val context = context() ?: return null
        return ComposeView(context, null, 0).apply {
            setContent {
                AppTheme {
                    LoadUnloadView()
                }
            }
        }
    }

    /**
     * Only "select_tier" is handled; every other action is ignored. The tier is the first argument
     * and the path index is the last. A wrong type gives a null tier or an index of -1, so a call
     * with only a tier passes that tier with -1.
     */
    override fun trackEvent(action: String, vararg data: Any) {
        when (action) {
            "select_tier" -> {
                getTruckViewModel().selectTier(
                    data.firstOrNull() as? RequestTier,
                    data.lastOrNull() as? Int ?: -1
                )
            }
        }
    }

}
