package com.garrefen.userprebooking.delivery

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding4.DeliveryHomeBinding
import app.booking.viewmodel.DeliveryViewModel
import app.d2d.ui.DeliveryHomeFragmentBase
import app.d2d.ui.PlaceAdapter
import app.d2d.ui.PromoAdapter
import app.util2.createIntent
import com.garrefen.library.model.CODServiceInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.Promo
import com.garrefen.userprebooking.create.RecipientInfoActivityV2
import com.garrefen.userprebooking.draft.CreateFormActivity
import com.garrefen.userprebooking.draft.DraftOrderActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * First step of the new booking journey: the pick-up and drop-off of a delivery, with the saved
 * places, draft orders and promotions that can fill them. Once the route holds a pick-up and a
 * drop-off the fee screen opens (new_order_graph, openEstimateFee).
 */
@AndroidEntryPoint
class DeliveryHomeFragment : DeliveryHomeFragmentBase() {

    internal val newOrderViewModel: DeliveryViewModel by activityViewModels()

    internal lateinit var binding: DeliveryHomeBinding

    internal val promoAdapter: PromoAdapter by lazy {
        PromoAdapter(resources.displayMetrics.widthPixels, PromoSelectionHandler(this))
    }

    /** The user's saved places, in the saved places section. */
    private val placeAdapter = PlaceAdapter()

    private val stopLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) onStopResult(result.data)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeliveryHomeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sheetPrice.recyclerView.adapter = promoAdapter
        binding.sheetStatus.orderList.adapter = placeAdapter
        newOrderViewModel.savedPlaces.observe(viewLifecycleOwner) { placeAdapter.submitList(it) }
        newOrderViewModel.fillSavedPlaces(requireContext(), emptyList())
        newOrderViewModel.loadVoucherBanners()
        lifecycleScope.launch {
            BindEventLifecycleCoroutine(viewLifecycleOwner.lifecycle, null, this@DeliveryHomeFragment).run(this)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            newOrderViewModel.voucherBanners.collect(VoucherBannerCollector(this@DeliveryHomeFragment))
        }
        binding.composeBottom.setContent {
            EntranceContent(newOrderViewModel.loyaltyBanner.collectAsState(null), this@DeliveryHomeFragment)()
        }
    }

    /** The route stop at [index] (0 pick-up, 1 drop-off) is entered on the stop details screen. */
    fun selectStopAt(index: Int) {
        val info = newOrderViewModel.newOrderInfo
        newOrderViewModel.selectStop(index)
        val intent = Intent(requireContext(), RecipientInfoActivityV2::class.java)
        intent.putExtra("index", index)
        intent.putExtra("route_stop", info.routeStops.getOrNull(index))
        intent.putExtra("route_stops", info.routeStops)
        intent.putExtra("service", info.currentService)
        intent.putParcelableArrayListExtra(
            "cod_services_info",
            info.services?.map { CODServiceInfo(it) }?.let { ArrayList(it) }
        )
        stopLauncher.launch(intent)
    }

    private fun onStopResult(data: Intent?) {
        val stop = data?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelableExtra("route_stop", RouteStop::class.java)
            else it.getParcelableExtra<Parcelable>("route_stop") as? RouteStop
        } ?: return
        val info = newOrderViewModel.newOrderInfo
        val index = newOrderViewModel.editingStopIndex
        if (index in info.routeStops.indices) info.routeStops[index] = stop else info.routeStops.add(stop)
        if (index == 0) newOrderViewModel.setPickupStop(stop)
        newOrderViewModel.updateNewOrderInfo(info)
        // A route with its pick-up and a drop-off goes on to the fee screen.
        if (info.routeStops.count { it.isValidRouteStop() } >= 2) {
            lifecycleScope.launch { ReuseOrderDelayCoroutine(0L, this@DeliveryHomeFragment).run(this) }
        }
    }

    /** Shows the route the view model holds and the services it can be booked with. */
    fun refreshServiceSelection() {
        val info = newOrderViewModel.newOrderInfo
        binding.setRouteStop(info.routeStops.firstOrNull())
        binding.setStopIndex(info.routeStops.size)
    }

    /** Opens the first empty stop when the screen was started to search an address at once. */
    fun autoSearchAddress() {
        if (arguments?.getBoolean("auto_search_address") != true) return
        arguments?.remove("auto_search_address")
        val info = newOrderViewModel.newOrderInfo
        selectStopAt(info.routeStops.indexOfFirst { !it.isValidRouteStop() }.takeIf { it >= 0 } ?: 1)
    }

    fun showNotSupportArea(notSupported: Boolean) {
        binding.statusText.visibility = if (notSupported) View.VISIBLE else View.GONE
    }

    fun onPromoSelected(promo: Promo) {
        newOrderViewModel.newOrderInfo.promoCode = promo.id
        newOrderViewModel.saveOrderState()
    }

    fun openSavedPlaces() {
        context?.createIntent(Destination.SavedPlaces)?.let { startActivity(it) }
    }

    fun openCreateForm() {
        startActivity(Intent(requireContext(), CreateFormActivity::class.java))
    }

    fun openAllDraftOrders() {
        startActivity(Intent(requireContext(), DraftOrderActivity::class.java))
    }

    fun showUseDraftOrderDialog() {
        openAllDraftOrders()
    }

    fun onCloseClick() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
