/*
 * Holds the recipient side of a nationwide order and keeps a fee estimate current as the user
 * edits it. start must run first: it sets the sender path, service and COD cap, publishes the
 * recipient info, then loads the provinces and the user. When the provinces arrive and the
 * recipient has coordinates but no province id, the admin areas for that point are looked up and
 * mapped onto province, district and ward codes. Each change method mutates the published info in
 * place and calls estimateFee, which sends the sender and recipient paths for a fee while
 * loadingCount tracks the request.
 */
package com.garrefen.user.order.create

import account.UserRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callback.ApiCallback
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
import com.garrefen.user.App
import dataservice.DataServiceApi
import javax.inject.Inject
import repository.LocationRepository
import repository.OrderRepository
import resource.ResourceStatus

class NWRecipientViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val dataServiceApi: DataServiceApi
) : ViewModel() {
    /**
     * Both lateinit fields are set only by start, and estimateFee reads them, so calling
     * estimateFee before start throws.
     */
    private lateinit var service: String
    private lateinit var fromPath: NWRecipientInfo
    /**
     * Upper limit on the recipient COD, taken from start; zero or below means estimateFee applies
     * no limit.
     */
    private var cod = 0.0
    /**
     * Counts fee requests in flight, while estimatingCount counts user fetches; the update helpers
     * never let either go below zero.
     */
    val loadingCount = MutableLiveData<Int>()
    val estimatingCount = MutableLiveData<Int>()
    val provinces = MutableLiveData<List<NWProvince>>()
    /**
     * The same instance is mutated by the change methods and re-published after area matching.
     */
    val recipientInfo = MutableLiveData<NWRecipientInfo?>()
    val user = MutableLiveData<User?>()
    val feeResponse = MutableLiveData<NWFeeResponse?>()

    /**
     * Takes the current count, treating an unset value as 0, adds or subtracts one and clamps at
     * 0, so a decrement from 0 yields 0 rather than -1.
     */
    private fun updateLoadingCount(shouldIncrement: Boolean) {
        val loadingCountValue = loadingCount.value ?: 0
        val increment = if (shouldIncrement) 1 else -1
        loadingCount.m((loadingCountValue + increment).coerceAtLeast(0))
    }

    private fun updateEstimatingCount(shouldIncrement: Boolean) {
        val estimatingCountValue = estimatingCount.value ?: 0
        val increment = if (shouldIncrement) 1 else -1
        estimatingCount.m((estimatingCountValue + increment).coerceAtLeast(0))
    }

    private fun fetchUser() {
        updateEstimatingCount(true)
        // The counter is raised before the call and lowered in onFinish; a null user leaves the
        // user field unchanged.
        userRepository.getUser(false, false, object : ApiCallback<User?>() {
            override fun onFinish() {
                updateEstimatingCount(false)
            }

            override fun onSuccess(t: User?) {
                t?.let { user.m(it) }
            }
        })
    }

    private fun fetchProvinces() {
        dataServiceApi.getProvinces(object : ApiCallback<List<NWProvince>>() {
            override fun onFinish() {}

            override fun onSuccess(nwProvinces: List<NWProvince>) {
                provinces.m(nwProvinces)
                // The area lookup needs both coordinates; without them only the province list is
                // passed on.
                recipientInfo.value?.let { info ->
                    info.lat?.let { lat ->
                        info.lng?.let { lng ->
                            if (info.provinceId > 0) {
                                // A province id above zero means the codes are already known, so
                                // the info is re-published and onSuccess returns without a lookup.
                                recipientInfo.m(info)
                                return
                            }
                            locationRepository.getAdminAreas(AdminAreaRequest(point = AreaPoint(lat, lng)))
                                .j {
                                    // Only SUCCESS is handled; any other status leaves the codes
                                    // unchanged.
                                    when (it.status) {
                                        ResourceStatus.SUCCESS -> matchAdminAreas(it.data)
                                        else -> {}
                                    }
                                }
                        }
                    }
                }
            }
        })
    }

    private fun matchAdminAreas(data: List<AdminData>?) {
        var provinceCode: String? = null
        var districtCode: String? = null
        var wardCode: String? = null
        // Admin levels: 2 = province, 3 = district, 4 = ward
        data?.forEach {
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
            }
        }

        // Walks provinces, then their districts, then their wards by code, storing each ghnCode.
        // Province and district ids are written into the info even when no ward matches, but the
        // info is re-published only on a ward match with a non-empty ghnCode.
        recipientInfo.value?.let { info ->
            provinces.value?.forEach { province ->
                if (province.code == provinceCode) {
                    info.provinceId = province.ghnCode
                    province.quanHuyen?.forEach { district ->
                        if (district.code == districtCode) {
                            info.districtId = district.ghnCode
                            district.phuongXa?.forEach { ward ->
                                if (ward.code == wardCode && ward.ghnCode.isNotEmpty()) {
                                    info.wardCode = ward.ghnCode
                                    recipientInfo.m(info)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun start(
        from: RouteStop,
        to: RouteStop?,
        service: String,
        defaultCod: Double
    ) {
        // A stop that carries its own recipient info reuses it; otherwise a new one is built from
        // the stop's address, coordinates, name and mobile, all null when to is null.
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
        // The sender path goes first in every fee request.
        fromPath = NWRecipientInfo(
            from.address,
            from.geoLocation?.latitude,
            from.geoLocation!!.longitude,
            0,
            "0",
            0.0
        )
        this.service = service
        cod = defaultCod
        // Published before the fetches so that the provinces callback can read it.
        recipientInfo.m(info)
        fetchProvinces()
        fetchUser()
    }

    fun setLocation(geoLocation: GeoLocation?) {
        // Updates the coordinates in place without re-publishing or re-estimating; the next
        // provinces load or fee estimate sees them.
        recipientInfo.value?.apply {
            lat = geoLocation?.latitude
            lng = geoLocation?.longitude
        }
    }

    fun changeName(name: String) {
        // With no recipient set, the update is skipped but estimateFee still runs, and it then
        // does nothing.
        recipientInfo.value?.updateName(name)
        estimateFee()
    }

    fun changePhone(phone: String) {
        recipientInfo.value?.updatePhone(phone)
        estimateFee()
    }

    fun changeAddress(address: String) {
        recipientInfo.value?.updateAddress(address)
        estimateFee()
    }

    fun changeDistrictWard(districtId: Int, wardCode: String?) {
        recipientInfo.value?.updateCurrentDistrict(districtId)
        recipientInfo.value?.updateCurrentWard(wardCode)
        estimateFee()
    }

    fun changeNoteCode(requireReturnCode: String) {
        recipientInfo.value?.updateNoteCode(requireReturnCode)
        estimateFee()
    }

    fun changeCod(cod: Double) {
        recipientInfo.value?.updateCOD(cod)
        estimateFee()
    }

    fun changeItemCost(itemCost: Double) {
        recipientInfo.value?.updateItemCost(itemCost)
        estimateFee()
    }

    fun changeWeight(weight: Double, isManual: Boolean) {
        recipientInfo.value?.updateWeight(weight)
        recipientInfo.value?.manualWeight = isManual
        estimateFee()
    }

    fun estimateFee() {
        // Estimates only when the info reports it can and the recipient COD is within the cap; for
        // example, a cap of 500000 with a COD of 600000 skips the request.
        if (recipientInfo.value?.canEstimatedFee() == true
            && (cod <= 0 || recipientInfo.value?.cod!!
                .toDouble() <= cod)
        ) {
            updateLoadingCount(true)
            val paths = arrayListOf(fromPath, recipientInfo.value!!)
            // Without a session token, the increment above is undone and no request is made.
            val token = App.session().token() ?: run { updateLoadingCount(false); return }
            val order = NWNewOrderInfo(
                paths,
                service,
                null,
                App.session().paymentMethods().value,
                token
            )
            orderRepository.getNWFee(order)
                .j { response ->
                    when (response.status) {
                        ResourceStatus.SUCCESS -> {
                            // Only the first fee entry is used; an empty list leaves feeResponse
                            // as it was but still lowers the counter.
                            if (response.data?.isNotEmpty() == true) {
                                recipientInfo.value?.estimatedFee()
                                feeResponse.o(response.data?.get(0))
                            }
                            updateLoadingCount(false)
                        }

                        // An error clears the estimate; statuses other than SUCCESS and ERROR
                        // change nothing.
                        ResourceStatus.ERROR -> {
                            feeResponse.o(null)
                            updateLoadingCount(false)
                        }

                        else -> {}
                    }
                }
        } else if (recipientInfo.value?.hasModified == true) {
            // A modified recipient that cannot be estimated, or whose COD exceeds the cap, loses
            // its previous estimate; the clamp keeps the decrement harmless when no request is in
            // flight.
            feeResponse.o(null)
            updateLoadingCount(false)
        }
    }
}
