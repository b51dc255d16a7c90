package app.booking.viewmodel

import androidx.lifecycle.viewModelScope
import app.state.UiState
import com.garrefen.library.api.response.OrderSuggestionRes
import com.garrefen.library.flow.FlowState
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.order.ItemDescription
import errors.MessageError
import errors.TextMessageError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeliveryViewModel : BaseViewModel() {
    private val orderService by ServiceLocator.instance<OrderService>()
    private val orderSuggestionFlow = MutableStateFlow<FlowState<*>?>(null)
    private val orderState = MutableStateFlow<UiState<*>>(UiState.Empty)
    val newOrderInfoState = MutableStateFlow<UiState<*>>(UiState.Empty)
    private val itemDescriptionCollector = MutableSharedFlow<List<ItemDescription>>()

    val packageWeight = MutableStateFlow<Double?>(null)
    val packageSize = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // The type check is erased at runtime, so every FlowState passes it; only the initial
            // null is dropped.
            orderSuggestionFlow.filterIsInstance<FlowState<OrderSuggestionRes?>>().collect { flowState ->
                if (flowState is FlowState.SuccessState) {
                    applyOrderSuggestion(flowState.data)
                } else {
                    val exception = (flowState as FlowState.FailedState<OrderSuggestionRes?>).exception
                    orderState.update { UiState.Failure(exception) }
                }
            }
        }
    }

    private fun applyOrderSuggestion(data: OrderSuggestionRes?) {
        val success = UiState.Success(data)
        orderState.value = success
    }

    // Emits the maximum allowed weight while the entered weight exceeds it, otherwise null.
    val maxWeightError: Flow<Double?> by lazy {
        packageWeight.map { weight ->
            val packageSizeDefinition = corporateServices.packageSizeDefinition
            // A missing weight counts as 0 and never raises an error. With maxWeight 30, a weight
            // of 31.5 emits 30, while exactly 30 emits null.
            if (packageSizeDefinition != null && (weight ?: 0.0) > packageSizeDefinition.maxWeight) {
                packageSizeDefinition.maxWeight
            } else {
                null
            }
        }
    }

    fun onEmitPackageWeight() {
        viewModelScope.launch {
            // Both StateFlows replay their current value on start and never complete, so this runs
            // until the scope ends. Values arriving while editing is not allowed are dropped, and
            // a null still triggers a refresh.
            merge(packageWeight.catch { emit(null) }, packageSize)
                .filter { canEditPackage() }
                .onEach { value ->
                    if (value is Double) {
                        corporateServices.packageWeight = value
                    } else if (value is String) {
                        corporateServices.packageSize = value
                    }
                }
                .onEach { refreshPackage() }
                .collect()
        }
    }

    private fun refreshPackage() {
    }

    // A failed suggestion is replaced by a generic message when no service could estimate a fee.
    val orderSuggestion: Flow<UiState<*>> = orderState.combine(newOrderInfoState) { suggestion, order ->
        var result = suggestion
        if (suggestion !is UiState.Loading && order !is UiState.Loading &&
            suggestion is UiState.Failure && order is UiState.Success
        ) {
            val exception = suggestion.exception
            val fees = (order.data as NewOrderInfo).fees
            // Null when fees is null or every fee has an estimate error; one usable fee keeps the
            // original failure.
            val availableFees = fees?.filter { fee -> !fee.serviceEstimateError }?.takeIf { it.isNotEmpty() }
            // A MessageError already carries its own text and is passed through unchanged.
            if (exception !is MessageError && availableFees == null) {
                result = UiState.Failure(
                    TextMessageError("R\u1ea5t ti\u1ebfc, kh\u00f4ng c\u00f3 d\u1ecbch v\u1ee5 ph\u00f9 h\u1ee3p t\u1ea1i th\u1eddi \u0111i\u1ec3m n\u00e0y. B\u1ea1n h\u00e3y th\u1eed l\u1ea1i sau nh\u00e9.")
                )
            }
        }
        result
    }

    fun searchItemDescription(keyword: String) {
        viewModelScope.launch {
            orderService.searchItemDescription(keyword)
                .map { flowState ->
                    if (flowState is FlowState.SuccessState) {
                        // A failed search and null data both become an empty list, so collectors
                        // receive an empty list rather than an error.
                        flowState.data ?: emptyList()
                    } else {
                        emptyList()
                    }
                }
                .collectLatest { itemDescriptions ->
                    itemDescriptionCollector.emit(itemDescriptions)
                }
        }
    }
}
