/*
 * Forwards calls from the app's screens to three injected repositories: user, order and partner.
 * Most methods hand their arguments and nullable RequestCallback unchanged to one repository
 * method, so results reach the caller through that callback. The expression-bodied methods instead
 * return whatever the repository returns, such as the LiveData of Resource from createPayment.
 * Besides fixed arguments that a few methods add, createPayment is the one method that rebuilds
 * its input before delegating. The class keeps no state of its own.
 */
package app.gateway

import android.content.Context

import androidx.lifecycle.LiveData

import com.garrefen.library.api.response.CreateOrderResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.Announcement
import com.garrefen.library.model.Employee
import com.garrefen.library.model.ListOfAnnouncement
import com.garrefen.library.model.LoginInfo
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Transaction
import com.garrefen.library.model.User
import com.garrefen.library.model.UserBalance
import com.garrefen.library.model.bank.UserBankAccount
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.usercore.model.CODTransactions

import javax.inject.Inject
import javax.inject.Singleton

import livedata.repository.Resource

import org.json.JSONObject

import app.repository.EmployeeRepository
import app.repository.UserOrderRepository
import app.repository.UserRepository

import app.task.RequestCallback

@Singleton
class DataGateway @Inject constructor(
    private val context: Context,
    private val userRepository: UserRepository,
    private val orderRepository: UserOrderRepository,
    private val partnerRepository: EmployeeRepository
) {

    fun fetchAnnouncement(id: String, callback: RequestCallback<Announcement>?) {
        userRepository.getAnnouncement(id, callback)
    }

    /**
     * Same call as fetchUserWithProgress(true, callback): a refresh with false as refreshUser's
     * first argument and progress on.
     */
    fun fetchUser(callback: RequestCallback<User>?) {
        userRepository.refreshUser(false, true, callback)
    }

    fun fetchUserWithProgress(progress: Boolean, callback: RequestCallback<User>?) {
        userRepository.refreshUser(false, progress, callback)
    }

    /**
     * Differs from the two other fetchUser variants only by passing true as refreshUser's first
     * argument.
     */
    fun fetchUserForced(progress: Boolean, callback: RequestCallback<User>?) {
        userRepository.refreshUser(true, progress, callback)
    }

    fun register(mobile: String?, name: String?, countryCode: String?, email: String?, referral: String?, source: String?, campaign: String?, clickId: String?, callback: RequestCallback<LoginInfo>?) {
        userRepository.registerUser(mobile, name, countryCode, email, referral, source, campaign, clickId, callback)
    }

    fun fetchStatus(callback: RequestCallback<Unit>?) {
        userRepository.removeBankAccount(callback)
    }

    fun fetchCount(callback: RequestCallback<Int>?) {
        userRepository.getCount(callback)
    }

    fun fetchTransactions(page: Int, pageSize: Int, callback: RequestCallback<List<Transaction>?>?) {
        userRepository.getTransactions(page, pageSize, callback)
    }

    fun submitTransaction(type: String?, amount: Double, option: String?, callback: RequestCallback<Unit>?) {
        userRepository.requestWithdrawal(type, amount, option, callback)
    }

    /**
     * The expression body gives this method the repository's own return type, so the caller gets
     * the result directly instead of through a RequestCallback.
     */
    fun verifyOtp(code: String) = userRepository.verifyOtp(code)

    fun saveViewServices(viewServices: List<String>, callback: RequestCallback<Unit>?) {
        userRepository.markServicesViewed(viewServices, callback)
    }

    fun updateSetting(isOn: Boolean, type: String?, callback: RequestCallback<Unit>?) {
        userRepository.setAutoWithdrawal(isOn, type, callback)
    }

    /**
     * Passes null for the third and sixth complaint arguments, so feedback sent here never fills
     * those fields; orderId may itself be null.
     */
    fun submitFeedback(subject: String, description: String?, type: String, orderId: String?, callback: RequestCallback<Unit>?) {
        orderRepository.submitComplaint(subject, description, null, type, orderId, null, callback)
    }

    fun fetchSettings(callback: RequestCallback<Unit>?) = userRepository.requestOtp(callback)

    /**
     * Like verifyOtp, these expression-bodied methods return the repository's value as is, so no
     * callback is involved.
     */
    fun fetchPayments(type: String) = userRepository.getPayments(type)

    fun fetchItemDescriptions() = orderRepository.getTrendingItemDescriptions()

    /**
     * Sends the NewOrderInfo to createNwOrders and returns its result, while createOrder below
     * sends the same type to createOrder and reports through a callback.
     */
    fun previewOrders(route: NewOrderInfo) = orderRepository.createNwOrders(route)

    fun createOrder(route: NewOrderInfo, callback: RequestCallback<CreateOrderResponse>?) {
        orderRepository.createOrder(route, callback)
    }

    fun updateOrderStatus(type: String, orderId: String?, callback: RequestCallback<Unit>?) {
        orderRepository.sendOrderAction(type, orderId, callback)
    }

    fun activateChildAccount(childId: String?, code: String?, callback: RequestCallback<Employee>?) {
        partnerRepository.fetchChildEmployee(childId, code, callback)
    }

    fun addChildAccount(childId: String?, callback: RequestCallback<Unit>?) {
        partnerRepository.removeChild(childId, callback)
    }

    fun fetchChildAccounts(callback: RequestCallback<List<Employee>>?) {
        partnerRepository.fetchEmployees(callback)
    }

    fun removeChildAccount(childId: String?, callback: RequestCallback<Unit>?) {
        partnerRepository.unlinkChild(childId, callback)
    }

    /**
     * Adds two fields to the caller's JSON payload, serializes it back to a string and lets the
     * repository create the payment, returning its LiveData for the caller to observe.
     */
    fun createPayment(paymentData: String, paymentType: String, paymentProvider: String): LiveData<Resource<PaymentResponse>> {
        // JSONObject(String) throws JSONException when paymentData is not a JSON object, so a
        // malformed payload fails here before any repository call.
        val paymentJson = JSONObject(paymentData).apply {
            // put replaces an existing key, so a payment_provider already in paymentData is
            // overwritten; e.g. {"amount":50} with provider "card" becomes
            // {"amount":50,"payment_provider":"card","return_url":...}.
            put("payment_provider", paymentProvider)
            put("return_url", "http://shop.example")
        }
        // paymentType is not added to the JSON; it travels to the repository as a separate
        // argument.
        return userRepository.createPayment(PaymentData(paymentJson.toString()), paymentType)
    }

    fun fetchPaymentAccessToken(paymentProvider: String) = userRepository.getPaymentAccessToken(paymentProvider)

    fun searchItemDescriptions(query: String) = orderRepository.searchItemDescriptions(query)

    fun blockDevice(imei: String?, callback: RequestCallback<Unit>?) {
        userRepository.updateDeviceInfo(imei, callback)
    }

    fun unblockDevice(imei: String?, callback: RequestCallback<Unit>?) {
        userRepository.updatePushToken(imei, callback)
    }

    /**
     * token defaults to null so callers may omit it; processResponseCallback and callback go
     * unchanged to loginWithOtp.
     */
    fun verifyMobileLogin(mobile: String?, code: String?, imei: String?, useFirebase: Boolean, token: String? = null, processResponseCallback: () -> Unit, callback: RequestCallback<User>?) {
        userRepository.loginWithOtp(mobile, code, imei, useFirebase, token, processResponseCallback, callback)
    }

    fun addBankAccount(account: UserBankAccount?, callback: RequestCallback<Unit>?) {
        // The !! throws NullPointerException for a null account before the repository is reached,
        // so callers must pass a non-null account despite the nullable parameter.
        userRepository.addBankAccount(account!!, callback)
    }

    fun fetchBalance(callback: RequestCallback<UserBalance>?) {
        // Always passes true as getUserBalance's first argument; callers cannot choose otherwise.
        userRepository.getUserBalance(true, callback)
    }

    /**
     * Page, count and the two Long time bounds are forwarded unchanged; no range check happens
     * here.
     */
    fun fetchCodTransactions(page: Int, count: Int, fromTime: Long, toTime: Long, callback: RequestCallback<CODTransactions>?) {
        userRepository.getCodTransactions(page, count, fromTime, toTime, callback)
    }

    fun fetchAnnouncements(time: Long, count: Int, offset: Int, callback: RequestCallback<ListOfAnnouncement>?) {
        userRepository.getAnnouncements(time, count, offset, callback)
    }

    fun linkSocialAccount(facebook: Boolean, token: String?, isVerifyCOD: Boolean?, callback: RequestCallback<Unit>?) {
        userRepository.linkSocialAccount(facebook, token, isVerifyCOD, callback)
    }

    /**
     * The String result arrives through callback; processResponseCallback is handed to
     * loginWithSocialToken as is.
     */
    fun fetchSocialToken(facebook: Boolean, token: String?, imei: String?, processResponseCallback: () -> Unit, callback: RequestCallback<String>?) {
        userRepository.loginWithSocialToken(facebook, token, imei, processResponseCallback, callback)
    }

    /**
     * resend is a nullable Boolean and is passed on without a default, so null reaches the
     * repository as null.
     */
    fun requestOtp(mobile: String?, countryCode: String?, useFirebase: Boolean, resend: Boolean?, callback: RequestCallback<LoginInfo>?) {
        userRepository.requestLoginOtp(mobile, countryCode, useFirebase, resend, callback)
    }
}
