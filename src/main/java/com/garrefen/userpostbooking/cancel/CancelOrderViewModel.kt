/*
 * Cancels an order and loads the reasons a user can choose for cancelling it. The caller sets
 * order first, because both the cancel path and the reason query read it. cancelOrder turns a
 * Reason into a comment and code, then uses the rental call or the rebroadcast call depending on
 * the provider's delivery type. Results and errors go to resultLiveData and errorLiveData. The
 * reason fetches set loadingLiveData as a side effect while mapping the repository's status.
 */
package com.garrefen.userpostbooking.cancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.repository.OrderFacade
import app.repository.UserRepository
import app.task.RequestCallback
import com.garrefen.library.model.Order
import com.garrefen.library.model.reason.Reason
import livedata.repository.Status
import javax.inject.Inject

class CancelOrderViewModel @Inject constructor(
    private val userRepository: UserRepository, private val dataRepository: OrderFacade
) : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Throwable>()
    val resultLiveData = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * If order or its id is null, both cancel methods do nothing and post neither a result nor an
     * error.
     */
    var order: Order? = null
    /**
     * The comment is null when there is no reason. It is the user's comment, falling back to
     * titleEn, when the reason requires input, and titleEn otherwise. For example, a reason that
     * requires input but has no comment sends its titleEn.
     */
    fun cancelOrder(cancelReason: Reason?, reBroadcast: Boolean, reUseOrder: Boolean) {
        val comment = when {
            cancelReason == null -> null
            cancelReason.requireInputDesc() -> {
                cancelReason.comment ?: cancelReason.titleEn
            }
            else -> cancelReason.titleEn
        }
        val deliveryType = order?.provider?.deliveryType

        // Only the exact string "RENTAL" takes the rental path. A null provider or deliveryType
        // goes to cancelOrderDirect.
        if (deliveryType == "RENTAL") {
            cancelRentalOrder(comment, cancelReason?.code, reBroadcast, reUseOrder)
        } else {
            cancelOrderDirect(comment, cancelReason?.code, reBroadcast, reUseOrder)
        }

    }

    fun cancelOrderDirect(
        comment: String?, code: String?, reBroadcast: Boolean, reUseOrder: Boolean
    ) {
        order?.id?.let { orderId ->
            comment ?: return
            dataRepository.rebroadcastOrder(
                orderId,
                comment,
                code,
                reBroadcast,
                false,
                object : RequestCallback<Unit>(this) {
                    // This path never touches loadingLiveData, so no loading state is shown while
                    // the request runs.
                    override fun onRequest() {
                    }

                    override fun onError(error: Throwable): Boolean {
                        errorLiveData.setValue(error)
                        return true
                    }

                    override fun onSuccess(result: Unit) {
                        // The pair returns the caller's reBroadcast and reUseOrder flags
                        // unchanged, so an observer can decide the next step from them.
                        resultLiveData.setValue(Pair(reBroadcast, reUseOrder))
                    }
                })
        }
    }

    fun cancelRentalOrder(comment: String?, code: String?, reBroadcast: Boolean, reUseOrder: Boolean) {
        order?.id?.let { orderId ->
            val orderReq = dataRepository.cancelOrder(orderId, comment ?: "", code)
            orderReq.observeForever(Observer {
                // Only SUCCESS and ERROR post anything; every other status is ignored.
                if (it.status == Status.SUCCESS) {
                    resultLiveData.setValue(Pair(reBroadcast, reUseOrder))
                } else if (it.status == Status.ERROR) {
                    errorLiveData.setValue(it.message)
                }
            })
        }
    }

    /**
     * The loading flag is set inside map, so it changes only while the returned LiveData is
     * observed. Loading, error and any other status emit null, and success emits the grouped
     * reasons.
     */
    fun fetchGroupedReasons(): LiveData<List<ReasonGroupAdapter.ReasonGroup>?> {
        val src = userRepository.fetchOrderList(
            status = order?.status,
            serviceId = order?.serviceId
        );
        return src.map {
            when (it.status) {
                Status.LOADING -> {
                    loadingLiveData.setValue(true);
                    null
                }
                Status.SUCCESS -> {
                    loadingLiveData.setValue(false)
                    groupReasons(it.data)
                }
                Status.ERROR -> {
                    loadingLiveData.setValue(false)
                    null
                }
                else -> {
                    null
                }
            }

        }
    }

    /**
     * Same query and loading handling as fetchGroupedReasons, but the list of reasons is emitted
     * without grouping.
     */
    fun fetchReasons(): LiveData<List<Reason>?> {
        val src = userRepository.fetchOrderList(
            status = order?.status,
            serviceId = order?.serviceId
        );
        return src.map {
            when (it.status) {
                Status.LOADING -> {
                    loadingLiveData.setValue(true);
                    null
                }
                Status.SUCCESS -> {
                    loadingLiveData.setValue(false)
                    it.data
                }
                Status.ERROR -> {
                    loadingLiveData.setValue(false)
                    null
                }
                else -> {
                    null
                }
            }

        }
    }

    fun groupReasons(reasons: List<Reason>?): List<ReasonGroupAdapter.ReasonGroup>? {
        if (reasons == null) {
            return null
        }
        // A null group and an empty group both map to the key "", so they are handled as
        // ungrouped. groupBy keeps keys in the order they first appear.
        val grouped = reasons.groupBy { it.groupOfReasons ?: "" }
        val list: MutableList<ReasonGroupAdapter.ReasonGroup> = mutableListOf()
        // For example, reasons A(null), B("x"), C("x"), D(null) produce single entries for A and
        // D, then one entry for B and C.
        grouped.forEach {
            val key = it.key
            val value = it.value
            // Ungrouped reasons each get their own entry; grouped ones share one entry
            val items = if (key == "") {
                value.map { reason ->
                    ReasonGroupAdapter.ReasonGroup("", false, listOf(reason))
                }
            } else {
                // The first reason of the group and the whole group are passed to create; the
                // group has at least one reason, so value[0] exists.
                listOf(ReasonGroupAdapter.ReasonGroup.create(value[0], value))
            }
            list.addAll(items)
        }
        return list
    }

}
