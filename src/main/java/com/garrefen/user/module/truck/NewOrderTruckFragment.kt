/*
 * Shows the truck order form as a list and keeps it in step with the order held by
 * NewOrderViewModel. Each NewOrderInfo that the view model emits is stored and passed to the
 * adapter, and the first route stop's location, with the current service, is sent to
 * NearbyDriverViewModel so it can look up nearby drivers. The drivers it returns go back into the
 * same adapter. Item actions raised by the adapter open a service list dialog, navigate to
 * NewOrderFragment, or start activities under request codes 101 and 102. Their results are written
 * back through updateOrderInfoDefaults, or lead on to order history.
 */
package com.garrefen.user.module.truck

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.InputObject
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.user.R
import com.garrefen.user.order.create.CreateOrderActivity
import com.garrefen.user.order.create.NWCreateOrderActivity
import com.garrefen.user.order.create.NearbyDriverViewModel
import com.garrefen.user.order.create.NewOrderFragment
import com.garrefen.user.order.create.NewOrderViewModel
import com.garrefen.user.order.create.ServiceListFragment
import com.garrefen.user.order.history.OrderHistoryActivity

class NewOrderTruckFragment : BaseTruckFragment() {

    companion object ArgsFactory {
        /**
         * The array is read back in onViewCreated under the same key; a null list stores a null
         * array, so the view model then receives null allowed types.
         */
        fun createArguments(deliveryTypes: List<String>?): Bundle {
            val args = Bundle()
            args.putStringArray("delivery_type", deliveryTypes?.toTypedArray())
            return args
        }
    }

    private lateinit var viewModel: NewOrderViewModel
    private lateinit var nearbyViewModel: NearbyDriverViewModel

    private lateinit var adapter: NewOrderTruckAdapter
    /**
     * Set only by orderObserver and null until the first emission, so actions 11 and 12 then start
     * their activity without order extras.
     */
    private var orderInfo: NewOrderInfo? = null

    private fun setupAdapter() {
        adapter = NewOrderTruckAdapter(
            requireContext(),
            childFragmentManager
        ) { action, data ->
            // Actions raised by the items of the order list
            when (action) {
                13 -> ServiceListFragment().show(childFragmentManager, "ServiceList")
                // A NATIONWIDE delivery type opens NWCreateOrderActivity and any other type opens
                // CreateOrderActivity; both results come back under 102.
                12 -> {
                    val intent =
                        if (orderInfo?.currentService?.deliveryType == "NATIONWIDE")
                            Intent(context, NWCreateOrderActivity::class.java)
                        else Intent(context, CreateOrderActivity::class.java)
                    intent.putExtra("new_order_info", orderInfo)
                    startActivityForResult(intent, 102)
                }
                // Only a NewOrderInfo payload is pushed back to the view model; any other payload
                // is ignored.
                9 -> if (data is NewOrderInfo) viewModel.updateOrderInfoDefaults(data)
                4 -> {
                    findNavController().navigate(
                        R.id.action_orderScreenFragment_to_newOrderFragment,
                        NewOrderFragment.buildArgs(viewModel.allowedServiceTypes, true, 0)
                    )
                }
                // Passes the stop count as the index, so three route stops give 3; with no known
                // stops it falls back to 1.
                5 -> findNavController().navigate(
                    R.id.action_orderScreenFragment_to_newOrderFragment,
                    NewOrderFragment.buildArgs(
                        viewModel.allowedServiceTypes,
                        true,
                        orderInfo?.routeStops?.size ?: 1
                    )
                )
                10 -> {
                    // The Int payload becomes the index given to NewOrderFragment; a payload of
                    // any other type does nothing.
                    if (data is Int) findNavController().navigate(
                        R.id.action_orderScreenFragment_to_newOrderFragment,
                        NewOrderFragment.buildArgs(viewModel.allowedServiceTypes, true, data)
                    )
                }
                11 -> {
                    val intent = Intent(requireActivity(), TruckItemDescriptionActivity::class.java)
                    orderInfo?.itemsDescription?.let { intent.putExtra("items", it) }
                    // Each extra is added only when present; the chosen items and photos come back
                    // in onActivityResult under 101.
                    orderInfo?.remarks?.array?.let {
                        intent.putExtra("photos", it)
                    }
                    startActivityForResult(intent, 101)
                }
            }
        }
        view!!.findViewById<RecyclerView>(R.id.newOrderList).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.newOrderList)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Direction 1 checks scrolling down, so the button stays visible until the
                    // list reaches its bottom.
                    view!!.findViewById<View>(R.id.scrollDownBtn).visibility =
                        if (recyclerView.canScrollVertically(1)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131558744, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.finish()
        }
        // Scoped to the host activity, so other fragments of that activity get these same view
        // model instances.
        viewModel = ViewModelProvider(requireActivity())[NewOrderViewModel::class.java]
        nearbyViewModel = ViewModelProvider(requireActivity())[NearbyDriverViewModel::class.java]

        val deliveryTypes = arguments?.getStringArray("delivery_type")?.toList()
        // Actions 4, 5 and 10 later pass these stored types on to NewOrderFragment.
        viewModel.setAllowedServiceTypes(deliveryTypes)
        viewModel.fetchOrderInfo().observe(viewLifecycleOwner, orderObserver)
        nearbyViewModel.getNearbyDrivers()
            .observe(viewLifecycleOwner) { drivers ->
                adapter.setNearbyDrivers(drivers)
                // Refreshes the whole list each time a new driver list arrives.
                adapter.notifyDataSetChanged()
            }

        viewModel.selectAddress(null, null)

        view.findViewById<AppCompatTextView>(R.id.scrollDownBtn).setOnClickListener {
            view.findViewById<RecyclerView>(R.id.newOrderList)
                .smoothScrollToPosition(adapter.itemCount - 1)
        }
        // Both observers use the adapter, which is assigned here; LiveData delivers only once the
        // view lifecycle starts, after this method returns.
        setupAdapter()
    }

    private val orderObserver = Observer<NewOrderInfo?> {
        // A null value is stored too, so later actions see that no order is loaded.
        this.orderInfo = it
        if (it != null) {
            adapter.setOrderInfo(it)
            // Markers are cleared first; if the first stop has no location or no service is set,
            // they stay cleared and no new lookup runs.
            nearbyViewModel.clearMarkers()
            // Look for nearby drivers around the first stop of the route
            val loc = it.routeStops?.getOrNull(0)?.geoLocation
            val provider = it.currentService
            if (loc != null && provider != null) {
                nearbyViewModel.updateDriverLocation(provider, loc)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let { intent ->
                        val items = intent.getParcelableArrayListExtra<ItemDescription>("items")
                        val photos = intent.getStringArrayListExtra("photos")
                        orderInfo?.let { info ->
                            info.itemsDescription = items

                            // Existing remarks keep their first field and get only the new photos;
                            // without remarks a new InputObject with a null first field is made.
                            info.remarks?.let { it.array = photos }
                                ?: kotlin.run { info.remarks = InputObject(null, photos) }

                            // The edited object goes back through the view model, so orderObserver
                            // receives it and refreshes the list.
                            viewModel.updateOrderInfoDefaults(info)
                        }
                    }
                }
            }
            102 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val orderCode = data.getStringExtra("order_id")
                    val skipDetail =
                        data.getBooleanExtra("skip_detail", false)
                    // A returned order id opens order history and closes this activity;
                    // skip_detail replaces the id with null.
                    if (orderCode != null && activity != null) {
                        startActivity(
                            OrderHistoryActivity.newIntent(
                                requireActivity(),
                                if (skipDetail) null else orderCode,
                                data.getBooleanExtra("EXTRA_IS_PAYING", false)
                            )
                        )
                        activity?.finish()
                    } else {
                        // Without an order id, any order info returned by the create screen is
                        // applied again.
                        data.getParcelableExtra<NewOrderInfo>("new_order_info")
                            ?.let { viewModel.updateOrderInfoDefaults(it) }
                    }
                }
            }
        }
    }
}
