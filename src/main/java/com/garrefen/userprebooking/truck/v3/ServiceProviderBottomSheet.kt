/*
 * Shows a bottom sheet that lists one category of service providers and reports the provider the
 * user picks. The providers come from a view model shared with the host activity. The category
 * comes from the service_type argument set by create and is resolved in onCreate. onViewCreated
 * then gives the list to ServiceProviderAdapter, sizes the sheet and scrolls to the order's
 * current service. Row taps come back through SelectServiceFunction and ShowInfoFunction, which
 * call selectService and showInfo through the companion. A selection goes to the AnalyticsSink
 * found in onAttach, and then the sheet is dismissed.
 */
package com.garrefen.userprebooking.truck.v3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.client.util.AnalyticsSink
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.ServiceProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding4.ItemTruckServiceProviderBinding
import app.binding4.TruckVehiclePopupBinding
import app.util.DisplayUtils
import app.booking.viewmodel.TruckViewModel

class ServiceProviderBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The type is stored under service_type and read in onCreate: 1 gives the same-day list, 2
         * the corporate list, and any other value the express list.
         */
        fun create(type: Int): ServiceProviderBottomSheet {
            return ServiceProviderBottomSheet().apply {
                arguments = bundleOf("service_type" to type)
            }
        }

        fun selectServiceFor(sheet: ServiceProviderBottomSheet, service: ServiceProvider?, position: Int) {
            sheet.selectService(service, position)
        }

        fun showInfoFor(sheet: ServiceProviderBottomSheet, service: ServiceProvider?) {
            sheet.showInfo(service)
        }
    }

    // Dependencies
    private val viewModel: TruckViewModel by createViewModelLazy(
        TruckViewModel::class,
        ViewModelStoreProvider(this),
        CreationExtrasProvider(null, this),
        ViewModelFactoryProvider(this)
    )
    /**
     * Set in onAttach and cleared in onDetach, so a selection made while detached is not tracked.
     */
    private var listener: AnalyticsSink? = null
    private var providers: List<ServiceProvider>? = null
    private var behavior: BottomSheetBehavior<View>? = null
    /**
     * Built on first use in onViewCreated; it reads viewModel.orderInfo once, so every row
     * compares against that same order object.
     */
    private val adapter by lazy {
        ServiceProviderAdapter(
            viewModel.orderInfo,
            SelectServiceFunction(this),
            ShowInfoFunction(this)
        )
    }

    private lateinit var binding: TruckVehiclePopupBinding

    /**
     * Handles the selection of a service provider.
     * Notifies the listener with the selected service and dismisses the sheet.
     */
    private fun selectService(service: ServiceProvider?, position: Int) {
        val serviceId = service?.id
        // For example, a provider with id 7 in row 3 is tracked as the pair (7, 3), and a null
        // provider gives (null, 3).
        val value = serviceId to position
        listener?.trackEventValue("select_service", value)
        // Dismissing this way does not throw when the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    /**
     * Displays detailed information for a specific service provider.
     */
    private fun showInfo(service: ServiceProvider?) {
        val serviceId = service?.id
        val vehicleInfo = service?.vehicleInfo
        // The provider and its vehicle info must both be present; otherwise no dialog is shown.
        if (service != null && vehicleInfo != null) {
            val dialog =
                SelectServiceDialog.newInstance(serviceId, vehicleInfo, service.nameBaseOnLocale)
            dialog.show(parentFragmentManager, "TruckVehicleDetailsPopup")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity takes priority over the parent fragment; if neither implements
        // AnalyticsSink, the previous value is kept.
        listener = when {
            context is AnalyticsSink -> context
            parentFragment is AnalyticsSink -> parentFragment as? AnalyticsSink
            else -> listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument reads as null here and falls through to the express list.
        providers = when (arguments?.getInt("service_type")) {
            1 -> viewModel.sameDayServices
            2 -> viewModel.corporateServices
            else -> viewModel.expressServices
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TruckVehiclePopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize BottomSheetBehavior
        val parent = view.parent as? View
        parent?.let {
            behavior = BottomSheetBehavior.from(it)
            // On a screen 2000 px tall, the peek height is 1700 px.
            behavior?.peekHeight = (DisplayUtils.getScreenHeight() * 0.85).toInt()
        }

        binding.routeList.adapter = adapter
        adapter.submitList(providers)

        // Posted so that the scroll and the expansion run on a later main-thread pass instead of
        // during view creation.
        binding.routeList.post {
            val list = providers ?: return@post
            // The order's current service is matched to a row by id.
            val index = list.indexOfFirst { it.id == viewModel.orderInfo.currentService?.id }
            binding.routeList.scrollToPosition(index)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    class ServiceProviderAdapter(
        private val newOrderInfo: NewOrderInfo?,
        private val onSelected: (ServiceProvider?, Int) -> Unit,
        private val onInfoClick: (ServiceProvider?) -> Unit
    ) : ListAdapter<ServiceProvider, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ServiceViewHolder(
                ItemTruckServiceProviderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        /**
         * A holder of any other type is left unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? ServiceViewHolder)?.bind(getItem(position))
        }

        // ViewHolder for service provider items
        inner class ServiceViewHolder(private val binding: ItemTruckServiceProviderBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Holds the most recently bound provider, so the click handlers report the row's
             * current item and not the item the holder was created with.
             */
            private var item: ServiceProvider? = null

            /**
             * The listeners are set once for each holder; a rebind only replaces the item.
             */
            init {
                // Set click listeners for item and info button
                binding.root.setOnClickListener(::onItemClick)
                binding.iconPrimary.setOnClickListener(::onInfoButtonClick)
            }

            // Handles item click to select a service
            private fun onItemClick(view: View) {
                // The position can be RecyclerView.NO_POSITION while the holder is being removed
                // from the adapter; it is passed on unchanged.
                val position = absoluteAdapterPosition
                onSelected(item, position)
            }

            // Handles info button click to show service details
            private fun onInfoButtonClick(view: View) {
                onInfoClick(item)
            }

            // Binds service data to the view and updates selection state
            fun bind(item: ServiceProvider?) {
                this.item = item
                binding.setServiceProvider(item)
                binding.setSelected(
                    item?.isInBanHour(newOrderInfo?.time ?: (System.currentTimeMillis() / 1000)))
                binding.setEnabled(item?.id == newOrderInfo?.currentService?.id)
            }
        }

        companion object {
            // DiffUtil callback to optimize adapter updates
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ServiceProvider>() {
                // Rows are identified by id. A row counts as unchanged when its localized name is
                // equal, so a change in other fields alone does not rebind it.
                override fun areItemsTheSame(oldItem: ServiceProvider, newItem: ServiceProvider) =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: ServiceProvider,
                    newItem: ServiceProvider
                ) = oldItem.nameBaseOnLocale == newItem.nameBaseOnLocale
            }
        }
    }
}
