/*
 * Turns each UiEvent from the home screen into navigation, analytics logging or a view-model call,
 * all done through the DynamicHomeFragment passed in. Most branches read the current pickup stop
 * from homeViewModel.routeStopState and pass it to the next screen as an Intent extra. Screens
 * whose results matter are started through the fragment's activity-result launchers. The others
 * use plain startActivity. Booking and some voucher deep-link flows are wrapped in an action
 * object and handed to fragment.invokeCheckUserType instead of being launched directly. Because
 * handle is a suspend function, it must be called from a coroutine.
 */
package com.garrefen.user.home

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.api.UrlBuilder
import app.client.util.RemoteConfigHelper
import app.client.util.RouteHelper
import app.config3.AppConfig
import app.ui.state.UiEvent
import app.util2.toArrayList
import com.garrefen.flutter_user.UserAhaRideActivity
import com.garrefen.flutter_user.UserAhaRideQuickBookingActivity
import com.garrefen.library.model.CODServiceInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.profile.AccountVerifyActivity
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.usercore.model.analytics.ServiceAttributes
import com.garrefen.userpostbooking.v2.OrderDetailActivity
import com.garrefen.userprebooking.create.PartnerOrderDetail
import com.garrefen.userprebooking.create.RecipientInfoActivity
import com.garrefen.userprebooking.create.RecipientInfoActivityV2
import com.garrefen.userprebooking.voucher.VouchersActivity

/**
 * Holds no state of its own besides the fragment, so each call works from whatever the fragment
 * and its view model hold at that moment.
 */
class DynamicHomeFragmentActionHandler(private val fragment: DynamicHomeFragment) {
    
    suspend fun handle(event: UiEvent) {
        when (event) {
            is UiEvent.ChangePickUpEvent -> {
                // The remote-config flag picks between the V2 and legacy recipient screens. The
                // chosen screen gets the current pickup stop under "route_stop", and its result
                // comes back through pickupLauncher.
                val intent = Intent(
                    fragment.activity,
                    if (RemoteConfigHelper.isNewBookingJourneyV2Enabled())
                        RecipientInfoActivityV2::class.java
                    else
                        RecipientInfoActivity::class.java
                )
                intent.putExtra(
                    "route_stop", fragment.homeViewModel.routeStopState.value.pickUp
                )
                fragment.pickupLauncher.launch(intent)
            }

            is UiEvent.RouteStopSelected -> {
                // No order can be built without loaded services, so the view model is marked
                // unavailable and the method returns before any navigation. isNullOrEmpty treats
                // null and an empty list alike.
                if (fragment.homeViewModel.newOrderInfo.services.isNullOrEmpty()) {
                    fragment.homeViewModel.setServiceAvailable(false)
                    return
                }
                // Null data opens the recipient-info screen to collect the stop. Non-null data
                // goes straight to openNewOrderOf with the event's delivery type.
                if (event.data == null) {
                    val isNewJourney = RemoteConfigHelper.isNewBookingJourneyV2Enabled()
                    val intent = Intent(
                        fragment.activity,
                        if (isNewJourney)
                            RecipientInfoActivityV2::class.java
                        else
                            RecipientInfoActivity::class.java
                    )
                    intent.putExtra("index", 1)
                    // flag_create_order follows the V2 flag, so it is true only on the new
                    // journey.
                    intent.putExtra("flag_create_order", isNewJourney)

                    // The pickup is wrapped in a one-element list and added only when set.
                    // Otherwise the "route_stops" extra is absent.
                    fragment.homeViewModel.routeStopState.value.pickUp?.apply {
                        intent.putExtra("route_stops", arrayListOf(this))
                    }
                    fragment.homeViewModel.newOrderInfo.currentService?.apply {
                        intent.putExtra("service", this)
                    }
                    // Services were checked non-empty above, so this list always holds at least
                    // one CODServiceInfo, one per service.
                    intent.putParcelableArrayListExtra(
                        "cod_services_info",
                        fragment.homeViewModel.newOrderInfo.services
                            ?.map { CODServiceInfo(it) }
                            ?.toArrayList()
                    )
                    // The screen is not launched here. IntentLaunchAction carries the intent and
                    // the journey flag until the user-type check runs.
                    fragment.invokeCheckUserType(IntentLaunchAction(isNewJourney, fragment, intent))
                } else {
                    fragment.openNewOrderOf(event.data, event.deliveryType)
                }
            }

            is UiEvent.OpenRide -> {
                // The ride screen gets only the pickup stop, which may be null. Its result arrives
                // through paymentResultLauncher.
                val pickUp: RouteStop? = fragment.homeViewModel.routeStopState.value.pickUp
                val intent = Intent(fragment.context, UserAhaRideActivity::class.java)
                intent.putExtra("extra_pickup_stop", pickUp)
                fragment.paymentResultLauncher.launch(intent)
            }

            is UiEvent.StopPointSelected -> {
                // The quick-booking screen gets both stops, and either may be null. Unlike
                // OpenRide, its result goes through paymentLauncher.
                val dropOffStop: RouteStop? = event.stopPoint
                val pickUp: RouteStop? = fragment.homeViewModel.routeStopState.value.pickUp
                val intent = Intent(fragment.context, UserAhaRideQuickBookingActivity::class.java)
                intent.putExtra("extra_pickup_stop", pickUp)
                intent.putExtra("extra_drop_off_stop", dropOffStop)
                fragment.paymentLauncher.launch(intent)
            }

            is UiEvent.VoucherSelected -> {
                val voucher = event.data
                val deepLink = voucher.deepLink
                // Deep links with the "garrefen" prefix stay in the app. Every other link,
                // including a null one, is treated as a web address and opened in the web view
                // with query parameters added.
                if (deepLink?.startsWith("garrefen") == true) {
                    val urlBuilder = StringBuilder(voucher.deepLink.orEmpty())
                    if (!voucher.deliveryTypes.isNullOrEmpty()) {
                        if (urlBuilder.contains("?"))
                            urlBuilder.append("&delivery_type=")
                        else
                            urlBuilder.append("?delivery_type=")
                        val deliveryTypes = voucher.deliveryTypesAsParam()
                        urlBuilder.append(deliveryTypes)
                    }

                    // This truck entry-point event is logged before routing, whichever branch
                    // below is taken.
                    if (voucher.deliveryTypes?.contains("TRUCK") == true) {
                        AnalyticsManager.logAction("Truck_EntryPoint", "btn")
                    }
                    val garrefenUri = Uri.parse(urlBuilder.toString())
                    // Only the hosts "new_order" and "hometruck" go through the user-type check.
                    // Other hosts with the exact "garrefen" scheme go to the main activity. A link
                    // that only starts with the prefix but has a different scheme falls to
                    // ACTION_VIEW.
                    if (garrefenUri.scheme == "garrefen" && listOf(
                            "new_order",
                            "hometruck"
                        ).contains(garrefenUri.host)
                    ) {
                        fragment.invokeCheckUserType(MapUriAction(fragment, urlBuilder))
                    } else if (garrefenUri.scheme == "garrefen") {
                        // The same string is parsed again here. If clientMainActivity is null,
                        // nothing happens.
                        fragment.clientMainActivity?.handleIntentUri(
                            Uri.parse(urlBuilder.toString())
                        )
                    } else {
                        val sendIntent = Intent(Intent.ACTION_VIEW)
                        sendIntent.data = garrefenUri
                        fragment.startActivity(sendIntent)
                    }
                } else {
                    // The pickup coordinates are used only as a fallback when App has no last
                    // location.
                    val pickupStop = fragment.homeViewModel.routeStopState.value.pickUp
                    val latitudePickup = pickupStop?.getLocation()?.latitude
                    val longitudePickup = pickupStop?.getLocation()?.longitude

                    var deepLink = voucher.deepLink
                    if (deepLink?.startsWith("http") != true) {
                        deepLink = "https://$deepLink"
                    }
                    // Token, city id and coordinates are added as query parameters. For lat and
                    // lng, the app's last location wins over the pickup stop.
                    val urlBuilder = UrlBuilder(deepLink)
                        .addQueryParam("token", App.getInstance().getToken())
                        .addQueryParam("city_id", App.getInstance().currentCity)
                        .addQueryParam(
                            "lat", App.getInstance().lastLocation?.latitude?.toString()
                                ?: latitudePickup?.toString()
                        )
                        .addQueryParam(
                            "lng", App.getInstance().lastLocation?.longitude?.toString()
                                ?: longitudePickup?.toString()
                        )
                    // If the fragment has no context, no screen opens, but the analytics calls
                    // below still run.
                    fragment.context?.apply {
                        val intent = Intent(this, UserWebViewActivity::class.java)
                        intent.putExtras(
                            bundleOf(
                                "extra_title" to voucher.getTitle(),
                                "extra_url" to urlBuilder.build()
                            )
                        )
                        // SINGLE_TOP reuses a web view that is already on top instead of stacking
                        // a second one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }
                }

                // This event is logged for every voucher, whichever branch handled it above.
                AnalyticsManager.logActionWithAttribute(
                    "service", "icon_click", ServiceAttributes(
                        "homepage", null, fragment.homeViewModel.sectionsShown,
                        null, null, voucher.getTitle(), null
                    )
                )

                // The extra truck-select event fires only for SERVICE_LIST vouchers whose delivery
                // types include TRUCK.
                if (voucher.type == "SERVICE_LIST" && voucher.deliveryTypes?.contains("TRUCK") == true) {
                    AnalyticsManager.logActionWithGroup(
                        "Home", "serviceTruck_select",
                        group = AnalyticsManager.EventGroup.BasicGroup
                    )
                }
            }

            is UiEvent.OpenWebPage -> {
                // Unlike vouchers, "garrefen" URLs here go straight to the system as ACTION_VIEW.
                // All other URLs are first rewritten by homeViewModel.buildWebLink and then opened
                // in the web view.
                if (event.url.startsWith("garrefen")) {
                    val sendIntent = Intent(Intent.ACTION_VIEW)
                    sendIntent.data = Uri.parse(event.url)
                    fragment.startActivity(sendIntent)
                } else {
                    val url: String = fragment.homeViewModel.buildWebLink(event.url)
                    fragment.context?.apply {
                        val intent = Intent(this, UserWebViewActivity::class.java)
                        intent.putExtras(
                            bundleOf(
                                "extra_title" to event.title,
                                "extra_url" to url
                            )
                        )
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }
                }
            }

            is UiEvent.OpenAllChallengeEvent -> {
                // The URL is built once and used for both the analytics bundle and the web view.
                val webLink = RouteHelper.buildUrl(AppConfig.getInstance().challengeUrl)
                AnalyticsManager.logActionWithGroup(
                    "challenge", "list_view_click", bundleOf(
                        "web_link" to webLink,
                        "section_show" to fragment.homeViewModel.sectionsShown,
                        "screen" to "homepage"
                    )
                )
                fragment.context?.apply {
                    // This goes through userTypeLauncher, so the result returns to the fragment.
                    // request_code 123 travels as an extra.
                    fragment.userTypeLauncher.launch(Intent(this, UserWebViewActivity::class.java).apply {
                        putExtras(
                            bundleOf(
                                "extra_title" to (fragment.getString(R.string.title_challenge)),
                                "extra_origin_link" to true,
                                "extra_url" to webLink,
                                "request_code" to 123
                            )
                        )
                    })
                }
            }

            is UiEvent.OpenDetailById -> {
                // formatUrl is used as a format pattern with event.id as its only argument. If the
                // pattern has no placeholder, String.format ignores the id.
                val formatUrlAmbassador = java.lang.String.format(
                    AppConfig.getInstance().formatUrl,
                    event.id
                )
                fragment.context?.apply {
                    fragment.userTypeLauncher.launch(Intent(this, UserWebViewActivity::class.java).apply {
                        putExtras(
                            bundleOf(
                                "extra_url" to RouteHelper.buildUrl(formatUrlAmbassador),
                                "is_hide_toolbar" to true,
                                "extra_origin_link" to true,
                                "request_code" to 123
                            )
                        )
                    })
                }
            }

            is UiEvent.VouchersLoaded -> {
                // The bottom sheet gets the loaded vouchers, the ride-enabled flag and a click
                // handler that reports back through the fragment.
                VoucherBannerFragment.newInstance(
                    event.data, fragment.homeViewModel.routeStopState.value.enableRide,
                    VoucherBannerClickHandler(fragment)
                ).show(fragment.childFragmentManager, "MenuBottomSheetDialog")
            }

            is UiEvent.PromoSelected -> {
                // When the fragment has no context, intent is null. The elvis return below then
                // exits before launch and before analytics.
                val intent = fragment.context?.let {
                    Intent(it, VouchersActivity::class.java).apply {
                        putExtras(
                            bundleOf(
                                "selected_promo" to event.data
                            )
                        )
                    }
                }
                fragment.promoCodeLauncher.launch(intent ?: return)
                // This is logged only after the vouchers screen was actually launched.
                AnalyticsManager.logActionWithGroup(
                    "Delivery",
                    "Discovery",
                    bundleOf("time" to System.currentTimeMillis())
                )
            }

            // It logs the same category and action as the challenge list and differs only in
            // web_link. The page is opened with plain startActivity, so no result returns.
            UiEvent.OpenAllReferralEvent -> {
                val webLink = RouteHelper.buildUrl(AppConfig.getInstance().referralWebLink)
                AnalyticsManager.logActionWithGroup(
                    "challenge", "list_view_click", bundleOf(
                        "web_link" to webLink,
                        "section_show" to fragment.homeViewModel.sectionsShown,
                        "screen" to "homepage"
                    )
                )
                fragment.context?.apply {
                    val intent = Intent(this, UserWebViewActivity::class.java)
                    intent.putExtras(
                        bundleOf(
                            "extra_url" to webLink,
                            "is_hide_toolbar" to true,
                            "extra_origin_link" to true
                        )
                    )
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }

            is UiEvent.OpenItemById -> {
                fragment.context?.apply {
                    // event.id is passed to buildUrl as the URL itself.
                    val url = RouteHelper.buildUrl(event.id)
                    startActivity(
                        Intent(this, UserWebViewActivity::class.java).apply {
                            putExtras(
                                bundleOf(
                                    "extra_url" to url,
                                    "is_hide_toolbar" to true,
                                    "extra_origin_link" to true
                                )
                            )
                            setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        }
                    )
                }
            }

            // The main activity switches to tab 1. If clientMainActivity is null, the event is
            // dropped.
            UiEvent.OpenOrderPageEvent -> fragment.clientMainActivity?.switchTab(1, true)

            is UiEvent.OrderLoaded -> {
                val trackingLink = event.data.trackingLink
                // A non-empty tracking link sends the order to the partner detail screen. The
                // order can be cancelled there only when its status is exactly "IDLE".
                if (!trackingLink.isNullOrEmpty() && trackingLink.isNotEmpty()) {
                    val intent = Intent(fragment.activity, PartnerOrderDetail::class.java)
                    intent.putExtra("extra_title", fragment.getString(R.string.ghn_order_detail))
                    intent.putExtra("extra_url", event.data.trackingLink)
                    intent.putExtra("order", event.data)
                    intent.putExtra("cancelable", "IDLE" == event.data.status)
                    fragment.startActivity(intent)
                } else {
                    // Without a tracking link, the in-app order detail opens with SINGLE_TOP and
                    // CLEAR_TOP, so an existing instance is reused and the screens above it are
                    // cleared.
                    OrderDetailActivity
                        .start(
                            fragment.activity,
                            bundleOf("order" to event.data), null,
                            Intent.FLAG_ACTIVITY_SINGLE_TOP, Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                }
            }

            is UiEvent.ServiceAvailability -> {
                fragment.applyServiceAvailable(event.isServiceAvailable)
            }

            is UiEvent.Error -> {
                // Errors are ignored here.
            }

            is UiEvent.OrderInfoLoaded -> {
                // The main screen's ResultCollector takes this one.
            }

            is UiEvent.OpenVerify -> {
                // A detached fragment has no context, so the event is dropped.
                val context = fragment.context ?: return
                context.startActivity(Intent(context, AccountVerifyActivity::class.java).apply {
                    putExtras(bundleOf())
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
            }
        }
    }
}
