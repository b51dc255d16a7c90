/*
 * Holds the state of a payment screen: user balance, available payment methods, loading flag and
 * whether submit is enabled. Repository results arrive through balanceObserver and
 * paymentMethodsObserver, which route them into the LiveData fields. submitEnabled is recomputed
 * only when selectedPayment, paymentData or the allowed flag changes, so a balance result alone
 * does not refresh it. All updates use setValue, so they must run on the main thread.
 */
package payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.UserBalance
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.BaseApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import livedata.repository.Resource
import livedata.repository.Status

class PaymentViewModel : ViewModel() {

    private val balanceLiveData = MutableLiveData<UserBalance>()
    val balance: MutableLiveData<UserBalance>
        get() = balanceLiveData

    private val paymentMethodsLiveData = MutableLiveData<DataResponse<List<Payment>>>()
    val paymentMethods: MutableLiveData<DataResponse<List<Payment>>>
        get() = paymentMethodsLiveData

    /**
     * Each assignment recomputes submitEnabled, even when the same value is assigned again.
     */
    var selectedPayment: Payment? = null
        set(value) {
            field = value
            updateSubmitEnabled()
        }
    var paymentData: PaymentData? = null
        set(value) {
            field = value
            updateSubmitEnabled()
        }

    private val submitEnabledLiveData = MutableLiveData<Boolean>()
    val submitEnabled: MutableLiveData<Boolean>
        get() = submitEnabledLiveData

    private val loadingLiveData = MutableLiveData<Boolean>()
    val loadingState: MutableLiveData<Boolean>
        get() = loadingLiveData

    /**
     * Starts as true, so submit is not blocked until setAllowed(false) is called.
     */
    private val allowedState by lazy { MutableStateFlow(true) }

    var couponCode: String? = null

    var paymentType: String? = ""

    /**
     * A null selection always disables submit. Otherwise, any non-balance method, enough balance,
     * a corporate method or an allowed reimbursement enables it, and the allowed flag must also be
     * true. For example, a balance selection with amount 500, balance 300 and no other exception
     * gives false.
     */
    fun updateSubmitEnabled() {
        val lastAllowed = allowedState.value
        selectedPayment?.apply {
            submitEnabledLiveData.setValue(
                (code != "balance" || isBalanceSufficient() ||
                        isCorporateMethod == true || canReimburse()) &&
                        lastAllowed
            )
        } ?: submitEnabledLiveData.setValue(false)
    }

    private fun onBalanceResult(it: Resource<UserBalance>) {
        when (it.status) {
            Status.LOADING -> loadingLiveData.setValue(true)
            Status.SUCCESS -> {
                loadingLiveData.setValue(false)
                balanceLiveData.setValue(it.data)
            }
            // On error the previous balance is kept, unlike the payment methods result, which is
            // cleared to null.
            Status.ERROR -> {
                loadingLiveData.setValue(false)
            }
        }
    }

    private fun onPaymentMethodsResult(it: Resource<DataResponse<List<Payment>>>) {
        when (it.status) {
            Status.LOADING -> loadingLiveData.setValue(true)
            Status.SUCCESS -> {
                loadingLiveData.setValue(false)
                paymentMethodsLiveData.setValue(it.data)
            }
            Status.ERROR -> {
                loadingLiveData.setValue(false)
                paymentMethodsLiveData.setValue(null)
            }
        }
    }

    fun canReimburse(): Boolean {
        return paymentType == "reimbursement" &&
                BaseApplication.instance.offlineMode
    }

    fun isCouponCodeEmpty(): Boolean {
        return couponCode.isNullOrEmpty()
    }

    fun hasPaymentMethods(): Boolean {
        return paymentMethodsLiveData.value?.data?.isNotEmpty() == true
    }

    fun hasBalancePayment(): Boolean {
        return paymentMethodsLiveData.value?.data?.any { it.code == "balance" } ?: false
    }

    /**
     * Defaults apply when values are missing. With no amount and no balance loaded, 0.0 <= 1.0
     * gives true. With amount 2 and no balance loaded, 2.0 <= 1.0 gives false.
     */
    fun isBalanceSufficient(): Boolean {
        val estimatedFee = paymentData?.amount?.toDouble() ?: 0.0
        val balance = balanceLiveData.value?.getTotalMainAccount(null) ?: 1.0
        return estimatedFee <= balance
    }

    /**
     * Both spellings of the top-up type are accepted.
     */
    fun isTopUp(): Boolean {
        return paymentType == "top-up" || paymentType == "topup"
    }

    fun setAllowed(allow: Boolean) {
        allowedState.value = allow
        updateSubmitEnabled()
    }

    val balanceObserver = Observer<Resource<UserBalance>> { onBalanceResult(it) }
    val paymentMethodsObserver = Observer<Resource<DataResponse<List<Payment>>>> {
        onPaymentMethodsResult(it)
    }

    /**
     * Read-only view of the allowed flag; changes go through setAllowed, so submitEnabled stays in
     * step.
     */
    val allowedFlow: StateFlow<Boolean>
        get() = allowedState.asStateFlow()
}
