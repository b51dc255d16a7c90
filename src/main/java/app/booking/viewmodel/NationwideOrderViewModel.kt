/*
 * Holds a nationwide order form as LiveData: the sender stop (fromPath), one recipient, the
 * province list, the signed-in user, loading counters and the latest fee quote. setupOrder must
 * run first. It sets fromPath, service and codLimit, then resolves the sender's province from its
 * coordinates. After that it loads the provinces other than the sender's. For a recipient without
 * a province, it maps an admin-area lookup onto province, district and ward codes. Each update
 * method changes the current recipient in place and calls refreshEstimatedFee. That method
 * requests a fee for the path sender then recipient when the recipient, COD limit, payment and
 * session allow it.
 */
package app.booking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.LocationRepository
import app.repository.OrderFacade
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.RequestCallback
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.User
import com.garrefen.library.model.nationwide.AdminAreaRequest
import com.garrefen.library.model.nationwide.AdminData
import com.garrefen.library.model.nationwide.AreaPoint
import com.garrefen.library.model.nationwide.NWFeeResponse
import com.garrefen.library.model.nationwide.NWLocation
import com.garrefen.library.model.nationwide.NWNewOrderInfo
import com.garrefen.library.model.nationwide.NWProvince
import com.garrefen.library.model.nationwide.NWRecipientInfo
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import livedata.repository.Status
import javax.inject.Inject

class NationwideOrderViewModel @Inject constructor(
    private val orderRepository: UserOrderRepository,
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val dataServiceApi: OrderFacade,
) : ViewModel() {

    /**
     * Number of fee requests in flight. It is raised before each request, lowered on its success
     * or error, and never goes below zero.
     */
    private val feeLoadingCount = MutableLiveData<Int>()
    /**
     * Counts pending user loads. loadUser raises it, and the callback's onRequest lowers it.
     */
    private val loadingCount = MutableLiveData<Int>()
    private val provinces = MutableLiveData<List<NWProvince>>()
    private val recipientInfo = MutableLiveData<NWRecipientInfo>()
    private val user = MutableLiveData<User>()
    private val feeResponse = MutableLiveData<NWFeeResponse?>()
    private val locations = MutableLiveData<List<NWLocation>>()
    private val districts = MutableLiveData<List<NWLocation>>()
    private val wards = MutableLiveData<List<NWLocation>>()
    private val locationPairs = MutableLiveData<ArrayList<Pair<Int, NWLocation>>>()

    /**
     * Sender stop, set by setupOrder. ensureProvinceId and loadProvinces read it, so as a lateinit
     * property it throws if either runs before setupOrder.
     */
    private lateinit var fromPath: NWRecipientInfo
    private lateinit var service: String
    /**
     * Largest COD allowed for a fee request; a value of zero or less means no limit.
     */
    private var codLimit: Double = 0.0

    /**
     * Available payment methods.
     * Filtered by service type to determine the active payment code
     */
    private var payments: List<Payment>? = null

    /**
     * Adjusts the loading count used while the user is loaded.
     * @param add `true` to increment, `false` to decrement
     */
    private fun adjustLoadingCount(add: Boolean) {
        val currentCount = loadingCount.value ?: 0
        // Clamped at zero, so an extra decrement from 0 leaves 0 rather than -1.
        val newCount = (currentCount + if (add) 1 else -1).coerceAtLeast(0)
        loadingCount.value = newCount
    }

    /**
     * Adjusts the loading count used while the fee is requested.
     * @param add `true` to increment, `false` to decrement
     */
    private fun adjustFeeLoadingCount(add: Boolean) {
        val currentCount = feeLoadingCount.value ?: 0
        val newCount = (currentCount + if (add) 1 else -1).coerceAtLeast(0)
        feeLoadingCount.value = newCount
    }

    private fun loadUser() {
        adjustLoadingCount(true)
        userRepository.refreshUser(false, false, object : RequestCallback<User>() {
            override fun onRequest() {
                // This is the matching decrement for the increment made just before the request.
                adjustLoadingCount(false)
            }

            override fun onSuccess(result: User) {
                result?.let {
                    user.value = it
                }
            }
        })
    }

    private fun loadProvinces() {
        dataServiceApi.fetchProvinces(object : RequestCallback<List<NWProvince>>() {
            override fun onRequest() {}

            override fun onSuccess(result: List<NWProvince>) {
                // Drops the sender's own province: with fromPath.provinceId 79, the entry whose
                // code is "79" is removed.
                provinces.value = result.filter {
                    it.code != fromPath.provinceId.toString()
                }

                recipientInfo.value?.let {
                    if (it.lat != null && it.lng != null) {
                        if (it.provinceId > 0) {
                            // Reassigning the same object notifies observers, so a recipient that
                            // already has a province is pushed out again.
                            recipientInfo.value = it
                        } else {
                            // The recipient has coordinates but no province yet, so it is resolved
                            // from those coordinates.
                            val findAdminAreaRequest = AdminAreaRequest(
                                point = AreaPoint(it.lat!!, it.lng!!)
                            )
                            locationRepository.findAdminArea(findAdminAreaRequest)
                                .observeForever {
                                    // Only SUCCESS results are applied and other statuses are
                                    // ignored; since observeForever stays attached, later
                                    // emissions run this again.
                                    if (it.status == Status.SUCCESS) {
                                        applyAdminDataToRecipient(it.data)
                                    }
                                }
                        }
                    }
                }
            }
        })
    }

    private fun applyAdminDataToRecipient(adminData: List<AdminData>?) {
        // Returns early when there is no recipient, or no province list to match against.
        val currentRecipient = recipientInfo.value ?: return
        val currentProvinces = provinces.value ?: return

        var provinceId: String? = null
        var districtId: String? = null
        var wardCode: String? = null

        // Levels: 2 = province, 3 = district, 4 = ward
        adminData?.forEach {
            when (it.level) {
                2 -> provinceId = it.id
                3 -> districtId = it.id
                4 -> wardCode = it.id
            }
        }

        // Province and district codes are written into the recipient even if no ward matches.
        // Observers are notified only when a ward with a non-empty ghnCode matches.
        currentProvinces.forEach { province ->
            if (province.code == provinceId) {
                currentRecipient.provinceId = province.ghnCode
                province.quanHuyen?.forEach { district ->
                    if (district.code == districtId) {
                        currentRecipient.districtId = district.ghnCode
                        district.phuongXa?.forEach { ward ->
                            if (ward.code == wardCode && ward.ghnCode.isNotEmpty()) {
                                currentRecipient.wardCode = ward.ghnCode
                                recipientInfo.value = currentRecipient
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates both district and ward information for the recipient.
     */
    fun updateDistrictAndWard(district: Int, ward: String?) {
        // Both changes are applied before a single fee refresh.
        recipientInfo.value?.updateCurrentDistrict(district)
        recipientInfo.value?.updateCurrentWard(ward)
        refreshEstimatedFee()
    }

    /**
     * Updates the package weight and its entry method.
     */
    fun updateWeight(weight: Double, manual: Boolean) {
        recipientInfo.value?.updateWeight(weight)
        recipientInfo.value?.manualWeight = manual
        refreshEstimatedFee()
    }

    /**
     * Updates the list of available payment methods.
     */
    fun setPayments(payments: List<Payment>?) {
        this.payments = payments
    }

    /**
     * Updates the recipient's location coordinates.
     */
    fun updateLocation(location: GeoLocation?) {
        // Changes coordinates only; unlike the other updates, it does not refresh the fee.
        recipientInfo.value?.lat = location?.latitude
        recipientInfo.value?.lng = location?.longitude
    }

    /**
     * Ensures the provinceId is available before proceeding.
     * If provinceId is missing, attempts to find it via admin area lookup.
     *
     * @param onDone Callback to execute once provinceId is available
     */
    fun ensureProvinceId(onDone: () -> Unit) {
        // A non-zero provinceId means the province is already resolved, so onDone runs at once.
        if (fromPath.provinceId != 0) {
            onDone()
            return
        }

        // Without sender coordinates the method returns and onDone never runs.
        val lat = fromPath.lat ?: return
        val lng = fromPath.lng ?: return

        locationRepository.findAdminArea(
            AdminAreaRequest(point = AreaPoint(lat, lng))
        ).observeForever { result ->
            // Level 2 is the province
            val provinceData = result.data?.find {
                it.level == 2
            }
            if (provinceData != null) {
                // A non-numeric id becomes 0, which leaves onDone uncalled.
                fromPath.provinceId = provinceData.id.toIntOrNull() ?: 0
            }
            // onDone runs for every emission once provinceId is non-zero, not just the first.
            if (fromPath.provinceId != 0) {
                onDone()
            }
        }
    }

    /**
     * Requests the estimated delivery fee when the recipient details allow it,
     * the COD is within the limit and a payment method is available.
     * Otherwise clears the fee if the recipient was modified.
     */
    fun refreshEstimatedFee() {
        // The COD test passes when codLimit is 0 or less, or when cod does not exceed it. With a
        // limit of 500, cod 400 passes and cod 600 fails.
        if (recipientInfo.value?.canEstimatedFee() == true &&
            (codLimit <= 0 || !(codLimit > 0 && recipientInfo.value?.cod!! > codLimit))
        ) {
            val code = getSelectedPaymentCode()
            // With no enabled payment for the service, control falls through to the fee-clearing
            // step below.
            if (!code.isNullOrEmpty()) {

                // Path order is sender first, then recipient.
                val recipients = ArrayList<NWRecipientInfo>().apply {
                    add(fromPath)
                    add(recipientInfo.value!!)
                }

                // The fee request is built only for a signed-in session (its token).
                val nwNewOrderInfo = UserBaseApp.instance.getSessionId()?.let {
                    NWNewOrderInfo(
                        path = recipients,
                        serviceId = service,
                        promoCode = null,
                        paymentMethod = getSelectedPaymentCode() ?: "",
                        token = it,
                    )
                }

                // Without a session id no request is made, and the method still returns without
                // clearing the previous fee.
                if (nwNewOrderInfo != null) {
                    adjustFeeLoadingCount(true)
                    orderRepository.getNwFees(nwNewOrderInfo).observeForever {
                        when (it.status) {
                            Status.SUCCESS -> {
                                // Only the first fee entry is published; an empty list leaves the
                                // previous fee in place.
                                if (!it.data.isNullOrEmpty()) {
                                    recipientInfo.value?.estimatedFee()
                                    feeResponse.postValue(it.data?.get(0))
                                }
                                adjustFeeLoadingCount(false)
                            }

                            Status.ERROR -> {
                                feeResponse.postValue(null)
                                adjustFeeLoadingCount(false)
                            }

                            else -> {}
                        }
                    }
                }
                return
            }
        }
        // Reached when no estimate can be requested. A modified recipient loses its old fee, and
        // the fee counter is lowered.
        if (recipientInfo.value?.hasModified == true) {
            feeResponse.postValue(null)
            adjustFeeLoadingCount(false)
        }
    }

    /**
     * These getters hand out the mutable LiveData objects themselves, not read-only views.
     */
    fun getFeeLoadingCount() = feeLoadingCount

    fun getFeeResponse() = feeResponse

    fun getLoadingCount() = loadingCount

    fun getProvinces() = provinces

    fun getRecipientInfo() = recipientInfo
    fun getUser() = user

    fun updateAddress(address: String) {
        recipientInfo.value?.updateAddress(address)
        refreshEstimatedFee()
    }

    /**
     * Updates the Cash On Delivery amount.
     *
     * @param cod the estimated value of cash that will collect from the receiver when hand-off goods
     */
    fun updateCod(cod: Double) {
        recipientInfo.value?.updateCOD(cod)
        refreshEstimatedFee()
    }

    fun updateItemCost(itemCost: Double) {
        recipientInfo.value?.updateItemCost(itemCost)
        refreshEstimatedFee()
    }

    fun updateName(name: String) {
        recipientInfo.value?.updateName(name)
        refreshEstimatedFee()
    }

    fun updateNoteCode(code: String) {
        recipientInfo.value?.updateNoteCode(code)
        refreshEstimatedFee()
    }

    fun updatePhone(phone: String) {
        recipientInfo.value?.updatePhone(phone)
        refreshEstimatedFee()
    }

    /**
     * Initializes the order configuration, then loads the provinces and the user.
     */
    fun setupOrder(
        from: RouteStop,
        stop: RouteStop?,
        serviceId: String,
        maxCOD: Double
    ) {
        // Uses the stop's own recipient info when present. Otherwise it builds one from the stop's
        // address, coordinates, name and mobile.
        var recipientInfo = stop?.nwRecipientInfo
        if (stop == null || recipientInfo == null) {
            recipientInfo = NWRecipientInfo(
                stop?.address,
                stop?.geoLocation?.latitude,
                stop?.geoLocation?.longitude,
                null,
                "0",
                0.0,
                null,
                stop?.name,
                stop?.mobile
            )
        }
        // The sender starts with provinceId 0, so ensureProvinceId always performs the coordinate
        // lookup.
        this.fromPath = NWRecipientInfo(
            from.address,
            from.geoLocation?.latitude,
            from.geoLocation?.longitude,
            0,
            "0",
            0.0
        )
        this.service = serviceId
        this.codLimit = maxCOD
        // fromPath, service and codLimit are all set before any call that reads them.
        this.recipientInfo.value = recipientInfo
        // Provinces load only after the sender province is known, because loadProvinces filters
        // that province out.
        ensureProvinceId { loadProvinces() }
        // User loading starts right away and does not wait for the province lookup.
        loadUser()
    }

    /**
     * Returns the code of the default payment method enabled for the service,
     * or else of the first enabled one.
     */
    private fun getSelectedPaymentCode(): String? {
        // Prefers an entry marked default and enabled both generally and for this service, then
        // the first entry enabled both ways. Returns null when payments is null or none qualify.
        return (payments?.firstOrNull {
            it.isDefault == true && it.enableForService(service) == true && it.enable == true
        } ?: payments?.firstOrNull {
            it.enableForService(service) == true && it.enable == true
        })?.paymentCode
    }
}
