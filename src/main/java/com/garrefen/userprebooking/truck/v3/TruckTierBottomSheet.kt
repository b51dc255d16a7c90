/*
 * Shows a bottom sheet where the user picks one truck tier from a list passed in through fragment
 * arguments, then reports that choice to the parent fragment. newInstance packs the tier list,
 * current tier, path index and currency symbol into arguments, and onCreate reads them back into
 * fields. onCreateView hosts a Compose tree from BuildMainUI, which stacks a close icon, title,
 * divider, TierList and ConfirmView. The shared selectedTier state holds the choice: TierItem
 * writes it on row or radio clicks, and ConfirmView enables its button only while it is non-null,
 * then sends it with trackEvent before dismissing. The analytics sink is taken from the parent
 * fragment in onAttach, so the choice is only reported when the sheet is shown as a child of a
 * fragment implementing AnalyticsSink.
 */
package com.garrefen.userprebooking.truck.v3

import app.client.util.AnalyticsSink
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import aha.textfield.AhaButton
import com.garrefen.library.model.order.RequestTier
import com.garrefen.library.widget.ExpandedBottomSheetDialog
import com.garrefen.userwidget.AppTheme
import com.garrefen.userwidget.R
import com.garrefen.core.ui.R as CoreR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dialog2.SRInfoDialog
import app.util.NumberFormatter
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.ui2.AhaColors
import app.ui2.ShimmerTheme
import app.extensions.orZero

class TruckTierBottomSheet : ExpandedBottomSheetDialog() {

    /**
     * Null when the parent fragment does not implement AnalyticsSink; confirming then only
     * dismisses the sheet and reports nothing.
     */
    private var analytics: AnalyticsSink? = null
    private var tiers: List<RequestTier> = emptyList()
    /**
     * A Compose MutableState kept as a field, so every composable that reads .value recomposes
     * when a tier is picked. It is reset from the "current_tier" argument in each onCreate, so an
     * unconfirmed choice does not survive recreation.
     */
    private var selectedTier = mutableStateOf<RequestTier?>(null)
    /**
     * 0 selects the loading title and any other value selects the unloading title; it is also sent
     * with the select event.
     */
    private var pathIndex: Int = 0
    private var currencySymbol: String? = null

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        analytics = parentFragment as? AnalyticsSink
    }

    /**
     * With skipCollapsed set, dragging down from expanded hides the sheet directly instead of
     * stopping at a collapsed height.
     */
    override fun onBehaviorReady(behavior: BottomSheetBehavior<View>) {
        behavior.skipCollapsed = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed overload and older releases the untyped one. Missing
        // arguments or a missing key give an empty list, so no rows are shown.
        tiers = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(
                    "tier_list",
                    RequestTier::class.java
                )
            } else {
                it.getParcelableArrayList<RequestTier>("tier_list")
            }
        } ?: emptyList()
        // Stays null when no current tier was passed, which leaves the confirm button disabled
        // until a row is tapped. Before API 33 the safe cast also yields null for a parcelable of
        // another type.
        selectedTier.value = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("current_tier", RequestTier::class.java)
            } else {
                it.getParcelable<Parcelable>("current_tier") as? RequestTier
            }
        }
        pathIndex = arguments?.getInt("path_index", 0) ?: 0
        currencySymbol = arguments?.getString("currency_symbol")
    }

    private fun showTierInfo(tier: RequestTier) {
        // whenResumed holds the block until the fragment is at least resumed, so the dialog is not
        // added to childFragmentManager while the fragment is paused or stopped. The outer scope
        // is captured so the block can cancel that coroutine.
        lifecycleScope.launch {
            val launchScope = this
            this@TruckTierBottomSheet.whenResumed {
                // Passes the tier's name, description and image URL plus the close label; the
                // trailing lambda does nothing.
                SRInfoDialog.show(
                    childFragmentManager,
                    tier.name(),
                    tier.description(),
                    tier.imgUrl,
                    R.string.close_label
                ) {}
                // The dialog is shown once; stop the launched job afterwards
                launchScope.cancel()
            }
        }
    }

    @Composable
    fun ConfirmView(modifier: Modifier) {
        // remember returns the same field object, and reading selected.value here subscribes the
        // button's enabled flag to selection changes.
        val selected = remember { selectedTier }
        Box(modifier = modifier) {
            AhaButton(
                text = getString(R.string.select),
                enabled = selected.value != null
            ) {
                // The button is enabled only with a selection, so the tier sent here is normally
                // non-null. dismissAllowingStateLoss closes the sheet even if the host state was
                // already saved.
                analytics?.trackEvent("select_tier", selectedTier.value, pathIndex)
                dismissAllowingStateLoss()
            }
        }
    }

    @Composable
    fun BuildMainUI() {
        val nestedScrollConnection = rememberNestedScrollInteropConnection()
        // fillMaxHeight(0.8f) caps the sheet at 80% of the available height. The nested-scroll
        // interop connection passes list scrolling to the bottom sheet behaviour, so dragging
        // works together with scrolling.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection)
                .fillMaxHeight(0.8f)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(AhaColors.surface)
        ) {
            val (close, title, divider, list, confirm) = createRefs()
            Image(
                painter = painterResource(CoreR.drawable.ic_action_close_new),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(close) {
                        start.linkTo(parent.start, 16.dp)
                        // Centres the close icon vertically on the title row.
                        linkTo(top = title.top, bottom = title.bottom)
                    }
                    .clip(CircleShape)
                    .composed {
                        // Each composed modifier keeps its own remembered timestamp, starting at 0
                        // so the first click always passes. Example: clicks at 1000 ms and 1300 ms
                        // differ by 300, so the second is ignored; a click at 1600 ms differs by
                        // 600 from the last accepted one and is handled.
                        var lastClickTime by remember { mutableStateOf(0L) }
                        clickable {
                            // Ignore clicks within 500 ms of the previous one
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime < 500L) return@clickable
                            lastClickTime = now
                            dismissAllowingStateLoss()
                        }
                    }
            )
            Text(
                text = if (pathIndex == 0) {
                    getString(R.string.select_loading_type)
                } else {
                    getString(R.string.select_unloading_type)
                },
                modifier = Modifier
                    .constrainAs(title) {
                        linkTo(start = parent.start, end = parent.end)
                        top.linkTo(parent.top)
                    }
                    .padding(vertical = 16.dp),
                style = ShimmerTheme.titleMedium
            )
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(divider) {
                        top.linkTo(title.bottom)
                    }
            )
            TierList(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(list) {
                        top.linkTo(divider.bottom)
                        bottom.linkTo(confirm.top)
                        // fillToConstraints stretches the list between the divider and the confirm
                        // area, so it scrolls inside the remaining height while the button stays
                        // pinned to the bottom.
                        height = Dimension.fillToConstraints
                    }
            )
            ConfirmView(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AhaColors.surface)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .constrainAs(confirm) {
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
    }

    @Composable
    fun TierItem(tierItem: RequestTier) {
        val selected = remember { selectedTier }
        // Tiers are matched by code, not by identity, because the current tier is parcelled
        // separately from the list and comes back as a different object with the same code.
        val isSelected = selected.value?.code == tierItem.code
        // The selected row gets a thicker border in the primary colour; other rows use the thinner
        // outline colour.
        val borderWidth = if (isSelected) 1.5.dp else 1.dp
        val borderColor = if (isSelected) AhaColors.primary else AhaColors.outline

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .border(borderWidth, borderColor, RoundedCornerShape(8.dp))
                .background(AhaColors.surface)
                .clip(RoundedCornerShape(8.dp))
                .composed {
                    var lastClickTime by remember { mutableStateOf(0L) }
                    clickable {
                        // Ignore clicks within 500 ms of the previous one
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime < 500L) return@clickable
                        lastClickTime = now
                        // Tapping a row only ever sets the selection; tapping the already selected
                        // row keeps it selected, and there is no way to clear it.
                        selectedTier.value = tierItem
                    }
                }
        ) {
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = rememberAsyncImagePainter(tierItem.imgUrl),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 64.dp)
                    .padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Row {
                    Text(
                        text = tierItem.name() ?: "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f),
                        style = ShimmerTheme.titleMedium
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_info_grey),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(16.dp)
                            .clip(CircleShape)
                            .composed {
                                var lastClickTime by remember { mutableStateOf(0L) }
                                clickable {
                                    // Ignore clicks within 500 ms of the previous one
                                    val now = System.currentTimeMillis()
                                    if (now - lastClickTime < 500L) return@clickable
                                    lastClickTime = now
                                    // Opens the tier's info dialog through showTierInfo, debounced
                                    // with its own timestamp separate from the row's.
                                    showTierInfo(tierItem)
                                }
                            }
                    )
                }
                // orZero treats a null price as zero, so the price line is still shown for it;
                // only a negative price hides the line.
                if (tierItem.price.orZero() >= 0.0) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "${currencySymbol.orEmpty()}${
                            NumberFormatter.formatDecimals(
                                tierItem.price
                            )
                        }",
                        style = ShimmerTheme.bodyLarge.copy(color = AhaColors.textSecondary)
                    )
                }
            }
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.Center
            ) {
                // The radio state uses the same code comparison as the border. Its onClick sets
                // the selection directly, without the 500 ms debounce used on the row.
                RadioButton(
                    selected = selected.value?.code == tierItem.code,
                    onClick = { selectedTier.value = tierItem },
                    colors = RadioButtonDefaults.colors(selectedColor = AhaColors.primary)
                )
            }
        }
    }

    @Composable
    fun TierList(modifier: Modifier) {
        LazyColumn(
            modifier = modifier,
            state = rememberLazyListState(),
            contentPadding = PaddingValues(vertical = 12.dp)
        ) {
            // Items are built by index, and getOrNull skips an index that falls outside the list
            // instead of throwing.
            items(tiers.size) {
                tiers.getOrNull(it)?.let { tier ->
                    TierItem(tier)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns no view when the fragment has no context, that is, when it is not attached.
        val context = this.context ?: return null
        return ComposeView(context).apply {
            // AppTheme wraps the whole tree so the composables below read its theme values.
            setContent {
                AppTheme {
                    BuildMainUI()
                }
            }
        }
    }

    companion object {
        fun newInstance(
            tierList: List<RequestTier>,
            currentTier: RequestTier?,
            pathIndex: Int,
            currencySymbol: String?
        ): TruckTierBottomSheet {
            val sheet = TruckTierBottomSheet()
            // These keys must match the ones read back in onCreate. A null currentTier or
            // currencySymbol is stored as null and read back as no selection or an empty prefix.
            sheet.arguments = bundleOf(
                "tier_list" to tierList,
                "current_tier" to currentTier,
                "path_index" to pathIndex,
                "currency_symbol" to currencySymbol
            )
            return sheet
        }
    }
}
