/*
 * Loads the user's payment methods for a chosen payment type and keeps them, filtered by service,
 * in a per-type table. setPaymentType drives a switchMap that picks the repository call for that
 * type. A forever observer receives each result and updates the table, the response type and the
 * loading flag. selectedPayment looks up the chosen reference id in the current type's list, while
 * most of the remaining methods pass straight through to the repository.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.repository.UserRepository
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.api.response.CardConnectUrl
import javax.inject.Inject
import livedata.repository.Resource
import livedata.repository.Status

class PaymentViewModel @Inject constructor(val userRepository: UserRepository) :
    ViewModel() {

    /**
     * Read when results arrive; changing it later does not refilter lists that are already stored.
     */
    var serviceId: String? = null
    private var selectedRefId: String? = null
    private val paymentType = MutableLiveData<String?>()
    val loadingState = MutableLiveData<Boolean>()
    val processingState = MutableLiveData<Boolean>()
    /**
     * Keyed by the payment type that is current when a result arrives. A null value means the
     * response carried no list.
     */
    val paymentsByType: HashMap<String?, List<Payment>?> = HashMap()
    private val paymentsSource: LiveData<Resource<DataResponse<List<Payment>>>>
    val responseType = MutableLiveData<String?>()
    var amount: Double? = null

    private val paymentsObserver =
        Observer { res: Resource<DataResponse<List<Payment>>> ->
            if (res.status == Status.SUCCESS) {
                val paymentType = paymentType.value
                val paymentList = res.data?.data
                // Keeps only payments enabled for serviceId. A missing body or list stores null
                // for the type rather than an empty list.
                val paymentByServices = if (res.data != null && paymentList != null) {
                    val filteredPayment = ArrayList<Payment>()
                    for (payment in paymentList) {
                        if (payment.enableForService(serviceId)) {
                            filteredPayment.add(payment)
                        }
                    }
                    filteredPayment
                } else {
                    null
                }
                paymentsByType.put(paymentType, paymentByServices)
                res.data?.type?.also {
                    responseType.value = it
                }
            }
            // Any status other than LOADING, error included, turns the loading flag off.
            if (res.status == Status.LOADING) {
                loadingState.value = true
            } else {
                loadingState.value = false
            }
        }

    init {
        // Only the order and ride types pass the amount, truncated to an Int (12.99 becomes 12) or
        // null when unset. The !! cannot fail through setPaymentType, which takes a non-null
        // String.
        paymentsSource = paymentType.switchMap { input: String? ->
            loadingState.value = true
            if (input == "order" || input == "ride") {
                userRepository.getPaymentsByAmount(input!!, amount?.toInt())
            } else {
                userRepository.getPayments(input!!)
            }
        }
        //Keep alive this observer to handle payments list source
        paymentsSource.observeForever(paymentsObserver)
    }

    val selectedPayment: Payment?
        get() {
            // Returns null unless a non-empty ref id is set, a type is chosen, that type's list is
            // loaded, and an entry's extraData has that ref id.
            val refId = selectedRefId
            if (!refId.isNullOrEmpty()) {
                val payment =
                    paymentType.value?.let { getPaymentsForType(it) }?.firstOrNull { it.extraData?.refId == refId }
                return if (payment != null) payment else null
            }
            return null
        }

    fun createCardConnectUrl(cardType: String): LiveData<Resource<CardConnectUrl>> {
        // Clears the previous selection before the card connect request is made.
        selectedRefId = null
        return userRepository.getCardConnectUrl(cardType)
    }

    fun setSelectedRefId(refId: String?) {
        selectedRefId = refId
    }

    fun setPaymentType(type: String) {
        paymentType.value = type
    }

    fun getPaymentsForType(type: String): List<Payment>? {
        return paymentsByType.get(type)
    }

    /**
     * Calls the repository directly, so this result bypasses paymentsObserver and never reaches
     * the per-type table.
     */
    fun loadPayments(type: String): LiveData<Resource<DataResponse<List<Payment>>>> =
        userRepository.getPaymentsByAmount(type, amount?.toInt())

    fun removeCard(methodId: String): LiveData<Resource<Unit>> =
        userRepository.removeCard(methodId)

    fun setPaymentMethodEnabled(methodId: String, isEnable: Boolean): LiveData<Resource<Unit>> =
        userRepository.setDefaultPaymentMethod(methodId, isEnable)

    override fun onCleared() {
        super.onCleared()
        // Detaches the forever observer; without this it would keep receiving results after the
        // view model is gone.
        paymentsSource.removeObserver(paymentsObserver)
    }

    companion object
}
