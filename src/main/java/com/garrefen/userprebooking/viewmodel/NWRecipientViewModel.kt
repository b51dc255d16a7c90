/*
 * Edits the recipient of a nationwide delivery and keeps a shipping-fee estimate current.
 * initRoute must run first: it sets the sender stop, service id and COD limit, publishes the
 * recipient info, and starts loading provinces and the user. Each field update mutates the
 * NWRecipientInfo in place and calls estimateFee, which sends sender and recipient to the
 * repository and posts the first fee returned. Once provinces arrive, a recipient with coordinates
 * but no province is resolved through the admin-area lookup and mapped onto ghnCode values. Two
 * counters track pending general and fee requests.
 */
package com.garrefen.userprebooking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.User
import com.garrefen.library.model.nationwide.AdminAreaRequest
import com.garrefen.library.model.nationwide.AdminData
import com.garrefen.library.model.nationwide.AreaPoint
import com.garrefen.library.model.nationwide.NWFeeResponse
import com.garrefen.library.model.nationwide.NWNewOrderInfo
import com.garrefen.library.model.nationwide.NWProvince
import com.garrefen.library.model.nationwide.NWRecipientInfo
import app.AppContainer
import repository.AccountRepository
import repository.DataServiceApi
import repository.UserRepository
import resource.Status
import location.LocationRepository
import network.ApiCallback
import javax.inject.Inject

class NWRecipientViewModel @Inject constructor(
    private val orderRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val userRepository: AccountRepository,
    private val dataServiceApi: DataServiceApi
) : ViewModel() {
    val recipientInfo: MutableLiveData<NWRecipientInfo> = MutableLiveData()
    val user: MutableLiveData<User> = MutableLiveData()
    /**
     * Both are set only by initRoute and read by estimateFee. Calling estimateFee earlier would
     * hit uninitialised lateinit properties.
     */
    private lateinit var fromPath: NWRecipientInfo
    private lateinit var service: String
    val feeResponse: MutableLiveData<NWFeeResponse> = MutableLiveData()
    val loadingCount: MutableLiveData<Int> = MutableLiveData()
    val feeLoadingCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Zero or below means no COD limit, as checked in estimateFee.
     */
    private var codLimit: Double = 0.0
    // Counts pending fee requests; never drops below zero.
    private fun adjustFeeLoading(isLoading: Boolean) {
        // A null value counts as 0. For example, two starts and one finish leave 1, and a stray
        // extra finish stays at 0.
        var current = feeLoadingCount.value ?: 0
        current += if (isLoading) {
            1
        } else {
            -1
        }
        if (current < 0) {
            current = 0
        }
        feeLoadingCount.value = current
    }
    // Counts pending general requests; never drops below zero.
    private fun adjustLoading(isLoading: Boolean) {
        var current = loadingCount.value ?: 0
        current += if (isLoading) {
            1
        } else {
            -1
        }
        if (current < 0) {
            current = 0
        }
        loadingCount.value = current
    }
    private fun fetchUser() {
        adjustLoading(true)
        // The counter is released in onComplete rather than onSuccess, so a null user still drops
        // its count. user only changes for a non-null result.
        userRepository.getUser(false, false, object : ApiCallback<User?>() {
            override fun onComplete() {
                adjustLoading(false)
            }
            override fun onSuccess(result: User?) {
                if (result != null) {
                    user.value = result
                }
            }
        })
    }

    val provinces: MutableLiveData<List<NWProvince>> = MutableLiveData()
    // Maps admin area levels 2/3/4 (province/district/ward) to the GHN codes of the loaded provinces.
    private fun applyAdminData(list: List<AdminData>?) {
        // Needs both a recipient and the loaded provinces, otherwise it returns without changes.
        val info = recipientInfo.value
        if (info == null) {
            return
        }
        val provinces = provinces.value
        if (provinces == null) {
            return
        }
        var provinceCode: String? = null
        var districtCode: String? = null
        var wardCode: String? = null
        // If the list holds several entries of one level, the last one wins.
        if (list != null) {
            list.forEach {
                when (it.level) {
                    2 -> {
                        provinceCode = it.id
                    }

                    3 -> {
                        districtCode = it.id
                    }

                    4 -> {
                        wardCode = it.id
                    }

                    else -> {

                    }
                }
            }
        }

        // provinceId and districtId are written into the recipient as soon as their codes match.
        // The recipient is republished only when the ward also matches and has a non-empty
        // ghnCode. Otherwise those writes stay in place but unannounced.
        provinces.forEach { province ->
            if (province.code == provinceCode) {
                info.provinceId = province.ghnCode
                province.quanHuyen?.let { districts ->
                    districts.forEach { district ->
                        if (district.code == districtCode) {
                            info.districtId = district.ghnCode
                            district.phuongXa?.let { wards ->
                                wards.forEach { ward ->
                                    if (ward.code == wardCode) {
                                        if (ward.ghnCode.isNotEmpty()) {
                                            info.wardCode = ward.ghnCode
                                            recipientInfo.value = info
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Requests a fee only when the recipient is complete and the COD is within the limit (if one is set).
    fun estimateFee() {
        // For example, with codLimit 500000 a COD of 600000 skips the request and goes to the else
        // branch.
        if (recipientInfo.value?.canEstimatedFee() == true
            && (codLimit <= 0 || recipientInfo.value?.cod!! <= codLimit)) {
            adjustFeeLoading(true)
            // The request lists the sender first and the recipient second.
            val requests = arrayListOf<NWRecipientInfo>()
            requests.add(fromPath)
            requests.add(recipientInfo.value!!)
            // Without an email no request is built. The counter just raised is then released
            // below.
            val newOrderInfo = AppContainer.getInstance().email?.let {
                NWNewOrderInfo(
                    requests,
                    service,
                    null,
                    AppContainer.getInstance().tender.value,
                    it)
            }
            val observer = newOrderInfo?.let { orderRepository.getNationwideFee(it) }
            if (observer == null) {
                adjustFeeLoading(false)
            }
            // Success with an empty list keeps the previous fee, while an error clears it to null.
            // Both release one fee count.
            observer?.observeForever(Observer { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        if (result.data?.isNotEmpty() == true) {
                            // The recipient is marked as estimated before the fee is posted.
                            // postValue delivers the fee later on the main thread.
                            recipientInfo.value?.estimatedFee()
                            feeResponse.postValue(result.data?.get(0))
                        }
                        adjustFeeLoading(false)
                    }
                    Status.ERROR -> {
                        feeResponse.postValue(null)
                        adjustFeeLoading(false)
                    }
                    else -> {

                    }
                }
            })
        } else {
            // Clears the fee only for a modified recipient. The decrement is clamped, so it is
            // harmless when no request was pending.
            if (recipientInfo.value?.hasModified == true) {
                feeResponse.postValue(null)
                adjustFeeLoading(false)
            }

        }
    }

    /**
     * Each update is a no-op on a null recipient. estimateFee then also does nothing, because
     * canEstimatedFee cannot be true.
     */
    fun updateAddress(address: String) {
        recipientInfo.value?.updateAddress(address)
        estimateFee()
    }
    fun updateName(name: String) {
        recipientInfo.value?.updateName(name)
        estimateFee()
    }
    fun updatePhone(phone: String) {
        recipientInfo.value?.updatePhone(phone)
        estimateFee()
    }
    fun updateNoteCode(code: String) {
        recipientInfo.value?.updateNoteCode(code)
        estimateFee()
    }
    fun updateCod(cod: Double) {
        recipientInfo.value?.updateCOD(cod)
        estimateFee()
    }
    fun updateItemCost(cost: Double) {
        recipientInfo.value?.updateItemCost(cost)
        estimateFee()
    }

    fun initRoute(
        from: RouteStop,
        to: RouteStop?,
        serviceId: String,
        codLimit: Double
    ) {
        // Reuses the stop's stored recipient info if present. Otherwise it builds one from the
        // stop's address, coordinates, name and mobile, all null when to is null.
        val info = to?.nwRecipientInfo ?: NWRecipientInfo(
            to?.address,
            to?.geoLocation?.latitude,
            to?.geoLocation?.longitude,
            null,
            "0",
            0.0,
            null,
            to?.name,
            to?.mobile
        )
        fromPath = NWRecipientInfo(
            from.address,
            from.geoLocation?.latitude,
            from.geoLocation?.longitude,
            0,
            "0",
            0.0
        )
        this.service = serviceId
        this.codLimit = codLimit
        recipientInfo.value = info
        // fetchUser is counted in loadingCount, while the province fetch is not.
        fetchProvinces()
        fetchUser()
    }

    fun updateDistrictWard(
        district: Int,
        ward: String?
    ) {
        recipientInfo.value?.updateCurrentDistrict(district)
        recipientInfo.value?.updateCurrentWard(ward)
        estimateFee()
    }

    fun updateWeight(
        weight: Double,
        isManual: Boolean
    ) {
        recipientInfo.value?.updateWeight(weight)
        recipientInfo.value?.manualWeight = isManual
        estimateFee()
    }

    /**
     * Changes only the coordinates. It neither republishes the recipient nor re-estimates the fee.
     */
    fun updateLatLng(location: GeoLocation?) {
        recipientInfo.value?.lat = location?.latitude
        recipientInfo.value?.lng = location?.longitude
    }

    private fun fetchProvinces() {
        dataServiceApi.getProvinces(object : ApiCallback<List<NWProvince>>() {
            override fun onComplete() {

            }
            override fun onSuccess(result: List<NWProvince>) {
                // Provinces are stored before the lookup, because applyAdminData reads them.
                provinces.value = result
                val info = recipientInfo.value
                if (info == null) {
                    return
                }
                // Without coordinates there is nothing to look up.
                if (info.lat == null || info.lng == null) {
                    return
                }
                // A recipient that already has a province is republished unchanged, and the lookup
                // is skipped.
                if (info.provinceId > 0) {
                    recipientInfo.value = info
                    return
                }
                // Resolve the admin area of the recipient's coordinates.
                locationRepository.getAdminArea(AdminAreaRequest(
                    point = AreaPoint(info.lat!!, info.lng!!)
                ))
                    .observeForever(Observer {
                        when(it.status) {
                            Status.SUCCESS -> {
                                applyAdminData(it.data)
                            }
                            else -> {

                            }
                        }
                    })
            }
        })
    }
}
