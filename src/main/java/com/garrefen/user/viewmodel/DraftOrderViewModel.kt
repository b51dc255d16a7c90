/*
 * Pages through draft orders of one status and runs create, submit and rename calls through the
 * order repository. Each request method returns repository LiveData, which the caller observes
 * with the matching observer from this class. The handlers fold Resource states into loading flags
 * and result LiveData. Paging state is advanced only by the drafts observer, and loading is shared
 * by the save, detail and rename handlers.
 */
package com.garrefen.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.garrefen.library.api.request.DraftOrderRequest
import com.garrefen.library.model.order.DraftOrder
import resource.Resource
import resource.ResourceStatus
import javax.inject.Inject
import orderdata.OrderRepository

class DraftOrderViewModel @Inject constructor(
    private val orderRepository: OrderRepository
) : ViewModel() {

    companion object {
        const val STATUS_SAVED_DRAFT = "SAVED_DRAFT"
        const val PAGE_SIZE = 20
    }

    /**
     * Saved drafts are loaded until setStatus picks another status; offset and hasMore are reset
     * when the status changes.
     */
    private var status: String = STATUS_SAVED_DRAFT
    /**
     * Count of drafts received so far for the current status, sent as the start of the next page.
     */
    private var offset = 0
    private var hasMore = true
    /**
     * Set by loadDrafts and cleared only when the drafts observer sees SUCCESS or ERROR, so if
     * that observer is not attached canLoadMore stays false.
     */
    private var loadingMore = false

    /** Draft currently being submitted, published as the save result on success. */
    private var draftOrder: DraftOrder? = null

    private val draftOrders = MutableLiveData<List<DraftOrder>>()
    private val loadMoreLoading = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()

    /**
     * Holds the submitted DraftOrder on success or the error message on failure, so observers must
     * check the value's type.
     */
    private val saveResult = MutableLiveData<Any?>()
    private val detailResult = MutableLiveData<Any?>()
    private val renameResult = MutableLiveData<Any?>()

    fun getDraftOrders(): MutableLiveData<List<DraftOrder>> = draftOrders
    fun getLoadMoreLoading(): MutableLiveData<Boolean> = loadMoreLoading
    fun getLoading(): MutableLiveData<Boolean> = loading
    fun getSaveResult(): MutableLiveData<Any?> = saveResult
    fun getDetailResult(): MutableLiveData<Any?> = detailResult
    fun getRenameResult(): MutableLiveData<Any?> = renameResult

    /**
     * Switching to a different status restarts paging from offset 0, while setting the same status
     * keeps the current position; loadingMore is not touched here.
     */
    fun setStatus(value: String) {
        if (value != status) {
            offset = 0
            hasMore = true
        }
        status = value
    }

    fun canLoadMore(): Boolean = hasMore && !loadingMore

    // ── Load / paginate ────────────────────────────────────────────────

    fun loadDrafts(): LiveData<Resource<List<DraftOrder>>> {
        // Raised before the request so that canLoadMore refuses another page until this one has
        // been handled.
        loadingMore = true
        return orderRepository.getDraftOrders(status, offset, PAGE_SIZE)
    }

    private val draftsObserver = Observer<Resource<List<DraftOrder>>> { res -> handleList(res) }

    fun getDraftsObserver(): Observer<Resource<List<DraftOrder>>> = draftsObserver

    private fun handleList(res: Resource<List<DraftOrder>>) {
        when (res.status) {
            ResourceStatus.LOADING -> loadMoreLoading.value = true
            ResourceStatus.SUCCESS -> {
                // A null payload counts as zero items, so offset stays put and hasMore becomes
                // false.
                val data = res.data ?: emptyList()
                // With PAGE_SIZE 20, a first page of 20 moves offset to 20 and keeps hasMore true;
                // a following page of 7 moves it to 27 and ends paging.
                offset += data.size
                // Only a full page means more drafts may follow
                hasMore = data.size == PAGE_SIZE
                loadingMore = false
                loadMoreLoading.value = false
                // Only the latest page is published, not the running total, so the screen has to
                // append pages itself.
                draftOrders.value = res.data
            }
            ResourceStatus.ERROR -> {
                loadingMore = false
                loadMoreLoading.value = false
                // A failed page publishes null and leaves offset unchanged, so the next loadDrafts
                // asks for the same page again.
                draftOrders.value = null
            }
        }
    }

    // ── Save / submit ──────────────────────────────────────────────────

    fun createDraft(draftOrder: DraftOrder): LiveData<Resource<DraftOrder>> {
        return orderRepository.createDraftOrder(draftOrder.toRequestBody())
    }

    fun submitDraft(draftOrder: DraftOrder): LiveData<Resource<Unit>> {
        // Kept so that handleSave can publish this draft when the submit succeeds, because the
        // submit result is typed Unit.
        this.draftOrder = draftOrder
        return orderRepository.submitDraftOrder(draftOrder.id)
    }

    private val saveObserver = Observer<Resource<Unit>> { res -> handleSave(res) }

    fun getSaveObserver(): Observer<Resource<Unit>> = saveObserver

    private fun handleSave(res: Resource<Unit>) {
        when (res.status) {
            ResourceStatus.LOADING -> loading.value = true
            ResourceStatus.SUCCESS -> {
                loading.value = false
                saveResult.value = draftOrder
            }
            ResourceStatus.ERROR -> {
                loading.value = false
                saveResult.value = res.message
            }
        }
    }

    // ── Draft result ───────────────────────────────────────────────────

    private val detailObserver = Observer<Resource<DraftOrder>> { res -> handleDetail(res) }

    fun getDetailObserver(): Observer<Resource<DraftOrder>> = detailObserver

    private fun handleDetail(res: Resource<DraftOrder>) {
        when (res.status) {
            ResourceStatus.LOADING -> loading.value = true
            ResourceStatus.SUCCESS -> {
                loading.value = false
                detailResult.value = res.data
            }
            ResourceStatus.ERROR -> {
                loading.value = false
                detailResult.value = res.message
            }
        }
    }

    // ── Rename ─────────────────────────────────────────────────────────

    fun renameDraft(id: String, name: String): LiveData<Resource<Unit>> {
        // Only the name is filled in; the other two request arguments are passed as null.
        return orderRepository.updateDraftOrder(id, DraftOrderRequest(null, name, null))
    }

    private val renameObserver = Observer<Resource<Unit>> { res -> handleRename(res) }

    fun getRenameObserver(): Observer<Resource<Unit>> = renameObserver

    private fun handleRename(res: Resource<Unit>) {
        when (res.status) {
            ResourceStatus.LOADING -> loading.value = true
            ResourceStatus.SUCCESS -> {
                loading.value = false
                // On success this publishes the Unit-typed data, and on failure the message, both
                // into the same LiveData.
                renameResult.value = res.data
            }
            ResourceStatus.ERROR -> {
                loading.value = false
                renameResult.value = res.message
            }
        }
    }
}
