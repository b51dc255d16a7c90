package app.booking.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.UiState
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.SavePlace
import com.garrefen.usercore.model.VoucherBanner
import flow.ApiState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.repository.Resource
import livedata.repository.Status

class DeliveryViewModel : ViewModel() {
    internal val orderSuggestionFlow by lazy {
        // Holds up to 6 pending suggestions; once full, new sends are dropped rather than
        // suspending the sender.
        Channel<String?>(6, BufferOverflow.DROP_LATEST)
    }

    // First enabled Android loyalty banner of type LOYALTY, or null.
    val loyaltyBanner: Flow<VoucherBanner?> = banners.map { list ->
        list
            ?.filter { true == it.enable && it.isDeviceTypeAndroid() && it.isLoyalty() }
            ?.firstOrNull { it.type == "LOYALTY" }
    }

    // Only reported once a package size definition is selected.
    internal val maxWeightError by lazy {
        // The check reads newOrderInfo at emission time, so errors raised before a size is chosen
        // are dropped.
        weightCapacityError.filter { newOrderInfo.packageSizeDefinition != null }
    }

    private val ignoreResult: (Resource<Unit>) -> Unit = {}

    /**
     * Non-success results are ignored and leave the current fees unchanged. Fees are stored before
     * updateOrderInfo so the update sees them.
     */
    private fun onFeesEstimated(info: NewOrderInfo): (Resource<List<EstimateFeeDetail>>) -> Unit = { resource ->
        if (resource.status == Status.SUCCESS) {
            info.fees = resource.data
            updateOrderInfo(info)
            onFeesUpdated()
        }
    }

    fun startBuildOrderSuggestion() {
        viewModelScope.launch {
            // Each queued text is consumed by one collector only, and a newer non-empty text
            // cancels processing of the previous one. Null and empty values are filtered out, so
            // the `!!` below cannot fail.
            orderSuggestionFlow.receiveAsFlow()
                .filterNot { it.isNullOrEmpty() }
                .collectLatest { processOrderSuggestion(it!!) }
        }
    }

    fun loadVoucherBanners() {
        viewModelScope.launch {
            voucherRepository.getVoucherBanners().collect { list ->
                banners.update { list }
            }
        }
    }

    fun fetchPackageSizeDefinitions() {
        viewModelScope.launch {
            // Loading and failed states both publish Success with an empty list, never a failure.
            shoppingRepository.getPackageSizeDefinitions()
                .mapLatest { if (it is ApiState.SuccessState) it.data else emptyList() }
                .collectLatest { list -> packageSizeDefinitions.update { UiState.Success(list) } }
        }
    }

    fun fillSavedPlaces(context: Context, places: List<SavePlace>) {
        viewModelScope.launch {
            locationRepository.getSavedPlaces().collect { addresses ->
                savedPlacesMutable.n(sortSavedPlacesForTruck(context, places, addresses))
            }
        }
    }

    fun loadTrendingItemDescription() {
        viewModelScope.launch {
            // A non-failed, non-success result with no cached descriptions leaves the state
            // untouched.
            shoppingRepository.getItemDescriptionsFlow().collectLatest { result ->
                if (result is ApiState.SuccessState) {
                    setItemDescriptionsList(result.data)
                    onItemDescriptionsLoaded()
                    trendingItemDescriptions.update { UiState.Success(result.data) }
                } else if (!itemDescriptions.isNullOrEmpty()) {
                    // Keep showing the descriptions already loaded
                    trendingItemDescriptions.update { UiState.Success(itemDescriptions) }
                } else {
                    (result as? ApiState.FailedState)?.exception?.let { e ->
                        trendingItemDescriptions.update { UiState.Failure(e) }
                    }
                }
            }
        }
    }
}
