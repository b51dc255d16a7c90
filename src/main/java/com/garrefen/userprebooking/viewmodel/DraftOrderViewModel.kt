/*
 * Pages through draft orders under a status filter and exposes load, submit and rename calls. Each
 * call returns repository LiveData, and the caller observes it with the Observer field whose
 * Resource type matches; the observers turn status into loading flags and post outcomes to the
 * result LiveData. Paging state is currentPage, hasMore and requesting: loadDrafts sets
 * requesting, pageUpdates clears it and advances the offset, and canLoadMore reads both flags.
 */
package com.garrefen.userprebooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.garrefen.library.api.request.DraftOrderRequest
import com.garrefen.library.model.order.DraftOrder
import app.repository.UserRepository
import javax.inject.Inject
import livedata.repository.Resource
import livedata.repository.Status

class DraftOrderViewModel @Inject constructor(private val repository: UserRepository) :
    ViewModel() {

    companion object {
        private const val PAGE_SIZE = 20
        private const val DEFAULT_STATUS = "SAVED_DRAFT"
    }

    /**
     * Stored by loadDraft so that draftSaveEvents can post it when the Unit response succeeds.
     */
    private var currentDraft: DraftOrder? = null
    /**
     * An offset counted in items, not pages, passed as the page argument to fetchDrafts.
     */
    private var currentPage = 0
    private var hasMore = true
    /**
     * Cleared only by pageUpdates on success or error, so a loadDrafts result that is never
     * observed with it leaves canLoadMore false.
     */
    private var requesting = false
    private var statusFilter = DEFAULT_STATUS

    /**
     * Resets currentPage and hasMore when the filter changes. Only the next loadDrafts call uses
     * the new filter.
     */
    fun setStatusFilter(filter: String) {
        // Setting the same filter again keeps the current offset.
        if (filter != statusFilter) {
            currentPage = 0
            hasMore = true
        }
        statusFilter = filter
    }

    val drafts = MutableLiveData<List<DraftOrder>?>()
    val loadingMore = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Holds the DraftOrder on success or the error message on failure, so observers must check the
     * type.
     */
    val draftResult = MutableLiveData<Any>()
    val draftDetail = MutableLiveData<Any>()
    val submitResult = MutableLiveData<Any>()

    val pageUpdates = Observer<Resource<List<DraftOrder>>> {
        when (it.status) {
            Status.LOADING -> loadingMore.postValue(true)
            Status.SUCCESS -> {
                // Example: 20 items move 0 to 20 with hasMore true; 7 items move 20 to 27 with
                // hasMore false; null data adds 0 and sets hasMore false.
                currentPage += it.data?.size ?: 0
                hasMore = PAGE_SIZE == it.data?.size ?: 0
                requesting = false
                loadingMore.postValue(false)
                // Only the latest page is posted, so observers must append it to what they already
                // show.
                drafts.postValue(it.data)
            }
            Status.ERROR -> {
                requesting = false
                loadingMore.postValue(false)
                // Null marks failure; the offset is unchanged, so the next loadDrafts retries the
                // same page.
                drafts.postValue(null)
            }
        }
    }

    val draftSaveEvents = Observer<Resource<Unit>> {
        when (it.status) {
            Status.LOADING -> loading.postValue(true)
            Status.SUCCESS -> {
                loading.postValue(false)
                // The saved draft, not the Unit response, is what observers receive.
                draftResult.postValue(currentDraft)
            }
            Status.ERROR -> {
                loading.postValue(false)
                draftResult.postValue(it.message)
            }
        }
    }

    val draftDetailEvents = Observer<Resource<DraftOrder>> {
        when (it.status) {
            Status.LOADING -> loading.postValue(true)
            Status.SUCCESS -> {
                loading.postValue(false)
                draftDetail.postValue(it.data)
            }
            Status.ERROR -> {
                loading.postValue(false)
                draftDetail.postValue(it.message)
            }
        }
    }

    fun loadDraft(draftOrder: DraftOrder): LiveData<Resource<Unit>> {
        currentDraft = draftOrder
        return repository.loadDraft(draftOrder.id)
    }

    fun loadDrafts(): LiveData<Resource<List<DraftOrder>>> {
        // Set before the request so canLoadMore blocks a second call until pageUpdates sees a
        // result.
        requesting = true
        return repository.fetchDrafts(statusFilter, currentPage, PAGE_SIZE)
    }

    fun canLoadMore(): Boolean = hasMore && !requesting

    fun submitDraft(draftOrder: DraftOrder): LiveData<Resource<DraftOrder>> {
        return repository.submitDraft(draftOrder.toRequestBody())
    }

    val submitEvents = Observer<Resource<Unit>> {
        when (it.status) {
            Status.LOADING -> loading.postValue(true)
            Status.SUCCESS -> {
                loading.postValue(false)
                // On success this posts Unit, while an error posts the message string.
                submitResult.postValue(it.data)
            }
            Status.ERROR -> {
                loading.postValue(false)
                submitResult.postValue(it.message)
            }
        }
    }

    fun updateDraftName(id: String, name: String): LiveData<Resource<Unit>> {
        return repository.updateDraftName(
            id,
            DraftOrderRequest(null, name, null)
        )
    }
}
