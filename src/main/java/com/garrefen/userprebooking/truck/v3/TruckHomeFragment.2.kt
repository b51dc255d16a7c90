package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenCreated
import app.api.model.ServiceRequest
import app.binding4.FragmentTruckHomeBinding
import app.booking.viewmodel.TruckEvent
import app.prebooking.truck.TruckServiceWidget
import widget.truckPackageInfo
import com.garrefen.userprebooking.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

private suspend fun CoroutineScope.fillDataCollector(
    lifecycleOwner: LifecycleOwner,
    startTime: Long?,
    fragment: TruckHomeFragment,
    binding: FragmentTruckHomeBinding,
) {
    // whenCreated waits until the lifecycle reaches CREATED before filling data.
    lifecycleOwner.whenCreated { fillDataCoroutine(startTime, this@fillDataCollector, fragment, binding) }
}

@Composable
private fun ServiceInfo(fragment: TruckHomeFragment) {
    val serviceState = fragment.truckViewModelOf.pricingState()
    val service = serviceState.currentService
    val fee = serviceState.currentFee
    // With no current service, the order is treated as outside ban hours.
    val isBanHour = service?.isInBanHour(fragment.orderInfoOf.time) ?: false
    val msg = stringResource(R.string.vehicle_ban_hour_short_des, service?.getBanHourRange(" | ", "-") ?: "")
    // A fee description takes precedence; the ban-hour message shows only when there is no fee
    // description and the order time falls in a ban hour.
    val desc = fee?.description ?: (if (isBanHour) msg else null)
    TruckServiceWidget(
        service?.getNameBaseOnLocale(),
        service?.getIconUrl(),
        null,
        service?.getDescriptionBaseOnLocale(),
        desc,
        { fragment.selectService(service) },
    ) {
        // A null or empty service list shows the unavailable screen instead of the picker.
        if (!fragment.orderInfoOf.services.isNullOrEmpty()) {
            fragment.showServices()
        } else {
            fragment.showServicesUnavailable()
        }
    }
}

@Composable
private fun GroupHeaderInfo(fragment: TruckHomeFragment) {
    val pricingState = fragment.truckViewModelOf.pricingState()
    val service = pricingState.currentService
    val fee = pricingState.currentFee
    // Exact, case-sensitive match on the English group name; a null service or an unknown group
    // gets no icon.
    val iconRes = when (service?.groupNameEnUs) {
        "SAME DAY" -> R.drawable.ic_truck_sameday
        "EXPRESS" -> R.drawable.ic_truck_express
        "CORPORATE" -> R.drawable.ic_truck_corporate
        else -> null
    }

    TruckServiceWidget(
        service?.groupNameViVn,
        null,
        iconRes,
        service?.groupDescription,
        fee?.description,
        null
    ) {
        if (!fragment.orderInfoOf.services.isNullOrEmpty()) {
            fragment.showGroupServices()
        } else {
            fragment.showServicesUnavailable()
        }
    }
}

@Composable
private fun OrderInfo(fragment: TruckHomeFragment) {
    val items by fragment.truckViewModelOf.billableItems().collectAsState(emptyList())
    val itemDescriptions = fragment.orderInfoOf.itemDescriptions
    val previewItems = items.take(4)

    var isHighligh by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Highlights the package section for a few seconds after the view model asks for it.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            // collectLatest cancels the pending delay when a new event arrives, so each event
            // restarts the three-second window, and any other event type clears the highlight at
            // once.
            fragment.truckViewModelOf.events().collectLatest { event ->
                isHighligh = event == TruckEvent.HighLightPackageSectionEvent

                delay(3.seconds)
                isHighligh = false
            }
        }
    }

    val billableWeight by fragment.truckViewModelOf.billableWeight().collectAsState()
    truckPackageInfo(
        billableWeight = billableWeight,
        items = previewItems,
        itemDescriptions = itemDescriptions ?: listOf(),
        onResetAll = { fragment.resetOrder() },
        onRemove = {
            if (previewItems.contains(it)) {
                fragment.truckViewModelOf.selectItem(it)
            } else {
                // Only the first four items are previewed, so an item outside that preview opens
                // the package chooser instead of being toggled.
                fragment.openChoosePackage()
            }
        },
        isHighLight = isHighligh,
    )
}

private class ItemDispatchAction(private val fragment: TruckHomeFragment) : (ServiceRequest) -> Unit {
    override fun invoke(ar: ServiceRequest) {
        // An active request is decreased and an inactive one is added.
        if (ar.isActive) {
            fragment.decreaseRequestFrom(ar)
        } else {
            fragment.addSpecialRequestFrom(ar)
        }
    }
}

private class OptionDispatchAction(private val fragment: TruckHomeFragment) : (ServiceRequest) -> Unit {
    override fun invoke(ar: ServiceRequest) {
        // Request types other than these two are ignored.
        when (ar.type) {
            "PER_UNIT" -> {
                fragment.selectPerUnit(ar)
            }

            "MULTI_OPTIONS" -> {
                fragment.showMultiOptions(ar)
            }

            else -> {
            }
        }
    }
}
