/*
 * Drives the home screen: it publishes a banner list, a service-banner list, a loading flag and
 * one featured order as LiveData for the UI. The caller gets a screen-config stream from
 * loadScreenConfig and observes it with the screenConfig observer. That observer turns each
 * Resource status into values for the loading flag and both banner lists, and fills in fallbacks
 * so the main banner list is never left empty after a result. loadHomeOrder works on its own and
 * publishes the newest order not yet shown on home.
 */
package com.garrefen.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.ListOfOrders
import com.garrefen.library.model.Order
import com.garrefen.user.App
import com.garrefen.usercore.api.response.ScreenConfig
import com.garrefen.usercore.model.VoucherBanner
import com.garrefen.userwidget.R
import f9.AccountRepository
import f9.UserRepository
import m7.Resource
import m7.Status
import y6.ApiCallback
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val userRepository: AccountRepository,
    private val orderRepository: UserRepository
) : ViewModel() {
    private val bannersLive = MutableLiveData<List<VoucherBanner>>()
    private val serviceBannersLive = MutableLiveData<List<VoucherBanner>>()
    private val loadingLive = MutableLiveData<Boolean>()
    private val homeOrderLive = MutableLiveData<Order?>()

    val banners: MutableLiveData<List<VoucherBanner>>
        get() = bannersLive

    val serviceBanners: MutableLiveData<List<VoucherBanner>>
        get() = serviceBannersLive

    val loading: MutableLiveData<Boolean>
        get() = loadingLive

    val homeOrder: MutableLiveData<Order?>
        get() = homeOrderLive

    /**
     * Nothing in this class subscribes this observer; the view attaches it to the LiveData from
     * loadScreenConfig. A null resource throws at the !! below.
     */
    val screenConfig: Observer<Resource<ScreenConfig>> = object : Observer<Resource<ScreenConfig>> {
        override fun onChanged(resource: Resource<ScreenConfig>?) {
            when (resource!!.status) {
                Status.SUCCESS -> {
                    loading.setValue(false)
                    val data = resource.data
                    // Banners are sorted before filtering, and a null order counts as 0. For
                    // example, orders [2, null, 1] sort to [null, 1, 2]. Only items whose enable
                    // is exactly true survive; null counts as disabled.
                    data?.banners?.sortedWith(object : Comparator<VoucherBanner> {
                        override fun compare(banner1: VoucherBanner, banner2: VoucherBanner): Int {
                            return (banner1.order ?: 0).compareTo(banner2.order ?: 0)
                        }
                    })?.filter { it.enable == true }?.apply {
                        // If every banner is disabled, the filtered list is empty and the single
                        // default banner is shown instead, so the carousel has one item after a
                        // success.
                        if (isEmpty()) banners.value = listOf(defaultBanner())
                        else banners.setValue(this as List<VoucherBanner>?)
                    } ?: run { banners.value = listOf(defaultBanner()) }
                    data?.serviceList?.sortedWith(object : Comparator<VoucherBanner> {
                        override fun compare(serviceBanner1: VoucherBanner, serviceBanner2: VoucherBanner): Int {
                            return (serviceBanner1.order ?: 0).compareTo(serviceBanner2.order ?: 0)
                        }
                    })?.filter { it.enable == true }?.apply {
                        // Service banners have no default: a missing list becomes an empty list.
                        serviceBanners.setValue(this as List<VoucherBanner>?)
                    } ?: run { serviceBanners.value = ArrayList() }
                }
                Status.ERROR -> {
                    loading.setValue(false)
                    // On an error, both lists are overwritten with the fallback values, so stale
                    // content from an earlier success is replaced.
                    banners.value = listOf(defaultBanner())
                    serviceBanners.value = ArrayList()
                }

                // While loading, only the flag changes; both lists keep their previous values.
                Status.LOADING -> loading.value = true
            }
        }
    }

    /**
     * Builds a new banner on each call from string, color and drawable resources, so the fallback
     * renders with no server data. Its order 0 and enable true match what the filter above
     * expects.
     */
    private fun defaultBanner(): VoucherBanner {
        val banner = VoucherBanner(
                App.container().getString(R.string.default_banner_title),
                App.container().getString(R.string.default_banner_title),
                App.container().getString(R.string.default_banner_sub),
                App.container().getString(R.string.default_banner_sub),
                App.container().getString(R.string.default_banner_button),
                App.container().getString(R.string.default_banner_button),
                "exampleapp://shopping",
                0,
                true,
                null,
                null,
                "BANNER",
                "#FFF2E8"
        )
        banner.backgroundRes = R.color.default_banner_bg_color
        banner.iconRes = R.drawable.ic_banner_default
        return banner
    }

    fun loadHomeOrder() {
        // Only onSuccess publishes. When it does not run, homeOrder keeps its previous value.
        orderRepository.loadOrders(object : ApiCallback<ListOfOrders>() {
            override fun onSuccess(result: ListOfOrders) {
                // Newest first; the first order not yet shown on home, or null
                homeOrderLive.setValue(result.orders?.sortedWith(object : Comparator<Order> {
                    override fun compare(o1: Order, o2: Order): Int {
                        // The arguments are swapped, so the sort is descending, and compareValues
                        // puts null times last. For example, times 5, null, 9 sort to 9, 5, null.
                        return compareValues(o2.orderTime, o1.orderTime)
                    }
                })?.firstOrNull { order -> !order.isShownInHome })
            }

            override fun onComplete() {}
        }, 20)
    }

    /**
     * The repository's LiveData is returned as is; the screenConfig observer is what consumes it.
     */
    fun loadScreenConfig(lat: Double?, lng: Double?): LiveData<Resource<ScreenConfig>> {
        return userRepository.loadScreenConfig(lat, lng)
    }
}
