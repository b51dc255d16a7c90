package app.booking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.api.model.ServiceRequest
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.order.OrderBillableWeightResponse
import flow.ApiState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import livedata.repository.Resource
import livedata.repository.Status

class TruckViewModel @Inject constructor(
    private val serviceLiveDataUseCase: ServiceLiveDataUseCase,
    private val useCase: ItemDescriptionSearchUseCase
) : BaseBookingViewModel(serviceLiveDataUseCase) {


    /**
     * Both start empty, and an empty searchState is what lets trending items fill the displayed
     * list.
     */
    private val trendingState = MutableStateFlow<List<ItemDescription>>(listOf())
    private val searchState = MutableStateFlow<List<ItemDescription>>(listOf())

    override fun getTrendingState(): Flow<List<ItemDescription>> {
        return trendingState
    }

    override fun getSearchState(): Flow<List<ItemDescription>> {
        return searchState
    }

    override fun filterServicesForGarrefen(services: List<ServiceRequest>): List<ServiceRequest> {
        // Keeps services in the Bocxep tier or needing loaders; every other service is dropped
        // from the list.
        return services.filter { it.isBocxepTier() || it.requiresLoaders() }
    }

    override fun isServiceAvailableForGarrefen(service: ServiceRequest): Boolean {
        return service.isBocxepTier()
    }

    fun observeEstimateFee(info: NewOrderInfo, fees: LiveData<Resource<List<EstimateFeeDetail>>>) {
        // observeForever has no lifecycle owner, so this observer stays registered and every later
        // SUCCESS overwrites info.fees and republishes.
        fees.observeForever { resource ->
            if (resource.status == Status.SUCCESS) {
                info.fees = resource.data
                updateOrderInfo(info)
                orderInfoLiveData.value = orderInfo
            }
        }
    }

    fun fetchBillableWeight(billableWeight: Flow<OrderBillableWeightResponse>) {
        viewModelScope.launch {
            billableWeight
                .catch { updateBillableWeight(null) }
                .collect { updateBillableWeight(it) }
        }
    }

    fun fetchItemDescriptionsTrending(trending: Flow<ApiState<List<ItemDescription>?>>) {
        viewModelScope.launch {
            trending.collect { state ->
                when (state) {
                    is ApiState.Error -> Unit
                    is ApiState.Success -> {
                        // Null data is stored as an empty list; Error and other states leave both
                        // lists untouched.
                        trendingState.emit(state.data ?: emptyList())
                        // Show the trending items only while nothing else is displayed
                        if (searchState.value.isEmpty()) {
                            searchState.emit(state.data ?: emptyList())
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    fun performSearchItemDescription(query: String) {
        viewModelScope.launch {
            if (query.isEmpty()) {
                // An empty query shows the trending items again
                searchState.emit(trendingState.value)
            } else {
                // Searches under the first service type, or "TRUCK" when serviceTypes is null or
                // empty; each emission replaces the shown results.
                useCase.search(query, serviceTypes?.firstOrNull() ?: "TRUCK").collect {
                    searchState.emit(it ?: emptyList())
                }
            }
        }
    }

}
