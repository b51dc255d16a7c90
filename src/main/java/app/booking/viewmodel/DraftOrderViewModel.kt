/*
 * Holds the state behind a screen that lists, saves, renames and picks saved draft orders,
 * delegating every server call to UserOrderRepository. Each repository call returns a LiveData
 * whose Resource type matches one of the Observer fields. Observing it with that field turns
 * LOADING, SUCCESS and ERROR into updates on the loading flags and the result LiveData. Paging
 * state (loadedCount, hasMore, pageLoading) is shared between loadDrafts, draftsResult and
 * canLoadMore. selectedOrder is shared between selectOrder and orderResult.
 */
package app.booking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.repository.UserOrderRepository
import com.garrefen.library.api.request.DraftOrderRequest
import com.garrefen.library.model.order.DraftOrder
import javax.inject.Inject
import livedata.repository.Resource
import livedata.repository.Status

class DraftOrderViewModel @Inject constructor(
    private val orderRepository: UserOrderRepository,
) : ViewModel() {
    /**
     * Set by selectOrder so orderResult can publish it on SUCCESS; it keeps the last selected
     * draft until the next selection.
     */
    private var selectedOrder: DraftOrder? = null
    var draftKey: String = "SAVED_DRAFT"
    val drafts: MutableLiveData<List<DraftOrder>> = MutableLiveData()
    val listLoading = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Receives either the selected DraftOrder on success or the error message String on failure,
     * so observers must check the type.
     */
    val orderValue: MutableLiveData<Any> = MutableLiveData<Any>()
    val draftSavedValue: MutableLiveData<Any> = MutableLiveData<Any>()
    val cancelValue: MutableLiveData<Any> = MutableLiveData<Any>()
    private val pageSize: Int = 20
    /**
     * Offset sent with the next page request; it only grows, by the size of each successful page.
     */
    private var loadedCount: Int = 0
    private var hasMore = true
    private var pageLoading: Boolean = false
    /**
     * Worked example with pageSize 20: a first page of 20 gives loadedCount 20 and hasMore true,
     * and a next page of 7 gives loadedCount 27 and hasMore false. Each success posts only that
     * page's list, not the accumulated one. A null resource falls to the empty else branch.
     */
    val draftsResult = Observer<Resource<List<DraftOrder>>> { resource ->
        when (resource?.status) {
            Status.LOADING -> {
                listLoading.value = true
            }

            Status.SUCCESS -> {
                pageLoading = false
                loadedCount += (resource.data?.size ?: 0)
                // A full page means more drafts may follow
                hasMore = (pageSize == (resource.data?.size ?: 0))
                listLoading.value = false
                drafts.value = resource.data
            }

            Status.ERROR -> {
                // Clearing pageLoading here lets canLoadMore allow a retry while hasMore is still
                // true.
                pageLoading = false
                listLoading.value = false
                drafts.value = null
            }

            else -> {

            }
        }
    }
    val orderResult: Observer<Resource<Unit>> = Observer { resource ->
        run {
            when (resource.status) {
                Status.LOADING -> {
                    loading.value = true
                }

                Status.SUCCESS -> {
                    loading.value = false
                    orderValue.value = selectedOrder
                }

                Status.ERROR -> {
                    loading.value = false
                    orderValue.value = resource.message
                }

                else -> {

                }
            }
        }
    }
    val saveDraftResult: Observer<Resource<DraftOrder>> = Observer { resource ->
        when (resource.status) {
            Status.LOADING -> {
                loading.value = true
            }

            Status.SUCCESS -> {
                loading.value = false
                draftSavedValue.value = resource.data
            }

            Status.ERROR -> {
                loading.value = false
                draftSavedValue.value = resource.message
            }

            else -> {

            }
        }
    }

    val cancelResult: Observer<Resource<Unit>> = Observer { resource ->
        run {
            when (resource.status) {
                Status.LOADING -> {
                    loading.value = true
                }

                Status.SUCCESS -> {
                    loading.value = false
                    cancelValue.value = resource.data
                }

                Status.ERROR -> {
                    loading.value = false
                    cancelValue.value = resource.message
                }

                else -> {

                }
            }
        }
    }

    /**
     * True only when the last page was full and no loadDrafts request is awaiting its SUCCESS or
     * ERROR.
     */
    fun canLoadMore(): Boolean = hasMore && !pageLoading


    fun saveDraft(draftOrder: DraftOrder): LiveData<Resource<DraftOrder>> {
        return orderRepository.createDraftOrder(draftOrder.toRequestBody())
    }

    /**
     * Deletes the draft on the server; the draft itself is published through orderValue only after
     * the delete succeeds.
     */
    fun selectOrder(draftOrder: DraftOrder): LiveData<Resource<Unit>> {
        selectedOrder = draftOrder
        return orderRepository.deleteDraftOrder(draftOrder.id)
    }

    fun loadDrafts(): LiveData<Resource<List<DraftOrder>>> {
        // Marked busy before the request so canLoadMore blocks overlapping page loads until
        // draftsResult clears the flag.
        pageLoading = true
        return orderRepository.getDraftOrders(
            null,
            draftKey,
            loadedCount,
            pageSize
        )
    }

    /**
     * Filters by delivery types instead of draftKey and leaves pageLoading unchanged, but shares
     * loadedCount as its offset.
     */
    fun loadDraftsByTypes(deliveryTypes: List<String>): LiveData<Resource<List<DraftOrder>>> =
        orderRepository
            .getDraftOrders(deliveryTypes, null, loadedCount, pageSize)


    fun renameDraft(id: String, name: String): LiveData<Resource<Unit>> {
        // Only the name is sent; the other two request fields are null.
        return orderRepository.updateDraftOrder(id, DraftOrderRequest(null, name, null))
    }

    companion object
}
