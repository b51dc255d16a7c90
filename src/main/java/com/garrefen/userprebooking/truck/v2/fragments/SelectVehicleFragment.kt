/*
 * Shows recommended vehicles for a truck order and keeps the activity-shared OrderViewModel's
 * NewOrderInfo in step with the user's pick. onViewCreated wires the views, starts observing and
 * asks the view model for service providers. Each recommendVehicles update refills the adapter and
 * auto-selects a vehicle. onVehicleSelected writes that choice into the order, pushes it back into
 * the LiveData, logs analytics and refreshes the highlight and ban banner. Button clicks either
 * open a time picker or call startCreateOrder directly, and both paths end in CreateOrderActivity.
 */
package com.garrefen.userprebooking.truck.v2.fragments

import adapter.VehicleAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsManager
import app.binding4.FragmentSelectVehicleBinding
import app.booking.viewmodel.OrderViewModel
import app.dialog2.TimePickerSheet
import app.extensions.isNotNullOrEmpty
import utils.setPaddings
import app.util2.toArrayList
import com.garrefen.library.LoadingFragment
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.ServiceProvider
import com.garrefen.usercore.api.response.RecommendVehicle
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.create.CreateOrderActivity
import com.garrefen.userwidget.dialog.UserDialogUtils
import java.util.Calendar
import java.util.Date

class SelectVehicleFragment : LoadingFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so setContentPadding and every handler that touches views must run
     * only after the view exists.
     */
    private lateinit var binding: FragmentSelectVehicleBinding
    /**
     * Activity scope lets the order info and selection state be shared with other fragments of the
     * same activity.
     */
    private val viewModel: OrderViewModel by activityViewModels()

    /**
     * Lazy, so the activity-scoped view model is read only after attachment; it starts empty and
     * is filled by the recommendVehicles observer, with the first callback routed to
     * onVehicleSelected and the second to showDescriptionDialog.
     */
    private val vehicleAdapter by lazy {
        VehicleAdapter(
            emptyList(),
            viewModel.orderInfo.value as NewOrderInfo?,
            { onVehicleSelected(it) },
            { showDescriptionDialog(it) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectVehicleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, and the fetch runs last, so any data it
        // delivers finds the list ready.
        setupViews()
        observeViewModel()
        viewModel.fetchServiceProviders()
    }

    override fun setContentPadding(statusBarHeight: Int) {
        binding.ctVehicleContainer.setPaddings(top = statusBarHeight)
    }

    private fun setupViews() {
        with(binding.includedToolbar) {
            tvTitle.setText(R.string.truck_select_service)
            btnClose.apply {
                setImageResource(R.drawable.ic_arrow_back_new)
                setOnClickListener(::handleBackClick)
            }
        }

        binding.btnSelect.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)

        binding.btnCancel.setOnClickListener(this)

        // With no item animator, changing the selected row rebinds without change animations.
        binding.rvVehicles.itemAnimator = null

        binding.rvVehicles.adapter = vehicleAdapter
    }

    private fun handleBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.feeLoading.observe(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
        }

        // Picks a vehicle on every list update: the previously chosen id if still present,
        // otherwise the order's current service when isManualItemValue is set, otherwise the first
        // vehicle. For example, with old pick "A" and a new list [B, A], A is selected again. If
        // the wanted vehicle is missing, the lambda returns early and leaves the loading state as
        // it was.
        viewModel.recommendVehicles.observe(viewLifecycleOwner) { list ->
            vehicleAdapter.setData(list)
            binding.setEnabled(list.isNullOrEmpty())
            var needHoldLoading = false
            // Entries without a vehicle are dropped; a null list or one with no vehicles skips
            // selection and simply clears loading below.
            list?.filter { it.vehicle!=null }?.map { it.vehicle }?.let {
                if (it.isNotEmpty()) {
                    // Check if the currently selected vehicle still exists in the list
                    val updateVehicle = it.firstOrNull { vehicle -> vehicle?.id == viewModel.recommendVehicle?.id }
                    if (updateVehicle == null) {
                        // Otherwise select the vehicle of the order's current service, or the first one
                        val orderInfo = viewModel.orderInfo.value as? NewOrderInfo
                        val currentService = orderInfo?.currentService?.id
                        if (viewModel.isManualItemValue && currentService.isNotNullOrEmpty()) {
                            val defaultVehicle = it.firstOrNull { it?.id == currentService }
                            defaultVehicle?.let(::onVehicleSelected)
                                ?: return@observe
                        } else it.firstOrNull()?.also(::onVehicleSelected) ?: return@observe
                    } else onVehicleSelected(updateVehicle)
                    // onVehicleSelected has already set loading true or false depending on whether
                    // a current service exists, so this flag keeps that value from being
                    // overwritten.
                    needHoldLoading = true
                }
            }
            if (!needHoldLoading) binding.setLoading(false)
        }
    }

    /**
     * Returns an empty Bundle when there is no NewOrderInfo, no package details or an empty
     * package list; otherwise it reports only the first package item.
     */
    private fun buildAnalyticsBundle(): Bundle {
        val oderInfo = (viewModel.orderInfo.value as? NewOrderInfo)
            ?: return Bundle()
        val packageDetails = oderInfo.packageDetails
            ?: return Bundle()
        val item = packageDetails.firstOrNull() ?: return Bundle()
        val length = item.length
        val width = item.width
        val height = item.height

        return bundleOf(
            "weight" to item.weight,
            "dimension" to "Length: $length , width: $width , height: $height",
            "item" to item.itemType,
            "vehicle_type" to oderInfo.currentService?.id,
            "city_id" to oderInfo.currentService?.city_id
        )
    }

    /**
     * Opens the provider's description sheet, tagged by its class name, and logs the provider id.
     */
    private fun showDescriptionDialog(recommendFeePair: ServiceProvider) {
        ServiceBottomSheet.newInstance(recommendFeePair)
            .show(
                parentFragmentManager,
                ServiceBottomSheet::class.java.name
            )
        val bundle = Bundle().apply {
            putString("service_id", recommendFeePair.id)
        }
        AnalyticsManager.logEvent("NewOrder", "show_description", null, bundle)
    }

    private fun startCreateOrder() {
        val orderInfo = viewModel.orderInfo.value as? NewOrderInfo
            ?: return
        // Only runs after a manual item value flow; stops after index 0 get an item value when the
        // service requires one, and lose it otherwise. Example: required, itemValue null, cod 500
        // gives 500; cod 0 gives null.
        if (viewModel.isManualItemValue) {
            val isItemValueNeeded = orderInfo.currentService?.isItemValueRequired() ?: false;
            orderInfo.routeStops.forEachIndexed { index, routeStop ->
                //skip first stop
                if (index != 0) {
                    routeStop.itemValue = if (isItemValueNeeded) {
                        routeStop.itemValue ?: if (routeStop.cod > 0) routeStop.cod else null
                    } else {
                        null
                    }
                }
            }

            //reset state
            viewModel.isManualItemValue = false
        }
        val intent = Intent(context, CreateOrderActivity::class.java)
        intent.putExtra("new_order_info", orderInfo)
        intent.putExtra("extra_current_service", orderInfo.currentService)
        intent.putStringArrayListExtra(
            "delivery_type",
            viewModel.serviceTypes?.toArrayList()
        )
        // Launched from the activity, so the result with request code 102 goes to the activity
        // rather than this fragment.
        activity?.startActivityForResult(intent, 102)
    }

    /**
     * Returns without touching the view model when the vehicle has no service provider.
     */
    private fun onVehicleSelected(recommendService: RecommendVehicle) {
        var serviceProvider = recommendService.serviceProvider
            ?: return
        viewModel.recommendVehicle = recommendService
        val orderInfo = viewModel.orderInfo.value as? NewOrderInfo
        orderInfo?.run {
            // update order info by user selection
            val orderService = currentService
            val entryPoint = reuseOrderEntryPoint
            // A fresh order stores the index of the matching provider in services, or -1 if none
            // matches.
            if (entryPoint == null) {
                var selectedPosition = -1
                // No break, so with duplicate ids the last match wins.
                services?.forEachIndexed { position, item ->
                    if (item.id == serviceProvider.id) {
                        selectedPosition = position
                    }
                }
                selectedService = selectedPosition
                clearDataIfNeed()
            } else {
                // For a reused order, the order's own service replaces the recommendation when it
                // is not in a ban hour at the order time, and recommendVehicle is cleared so the
                // auto-set choice is not highlighted.
                if (orderService != null && !orderService.isInBanHour(time)) {
                    // Hide auto set service
                    viewModel.recommendVehicle = null
                    serviceProvider = orderService
                }
                updateSelectedService(
                    serviceId = serviceProvider.id,
                    isUpdateAmount = false,
                    sameSD = serviceProvider.requests
                )
                // Cleared so the reuse branch applies only to the first selection.
                reuseOrderEntryPoint = null
            }
            // Assigning the same object again still notifies observers of orderInfo.
            viewModel.orderInfo.value = this

            val bundle = Bundle().apply {
                putString("service_id", this@run.currentService?.id)
                this@run.currentFee?.run { putDouble("total_fee", totalPrice) }
            }
            AnalyticsManager.logEvent("NewOrder", "select_service", null, bundle)
            AnalyticsManager.logEventWithGroup(
                "Truck_VehicleList",
                "Select",
                buildAnalyticsBundle(),
                AnalyticsManager.DataGroup.PreGroup
            )
            // Highlights by current service id and shows loading; with no current service, an
            // empty id clears the highlight and loading stops.
            currentService?.id?.let {
                binding.setLoading(true)
                vehicleAdapter.setSelectedId(it)
            } ?: run {
                binding.setLoading(false)
                vehicleAdapter.setSelectedId("")
            }
            val count = vehicleAdapter.itemCount
            val position = vehicleAdapter.getSelectedPosition()
            // Scrolls only when the selected position lies inside the adapter's range, so -1 or a
            // stale index is ignored.
            if (position >= 0 && position < count) {
                binding.rvVehicles.apply { smoothScrollToPosition(vehicleAdapter.getSelectedPosition()) }
            }
            updateBanState(recommendService, this)
        }
    }

    private fun updateBanState(
        recommendService: RecommendVehicle,
        orderInfo: NewOrderInfo
    ) {
        // The banner has three states: not applicable shows the error text and stops loading, a
        // ban hour at the order time checks the banner and shows the ban range, and any other case
        // clears both.
        val currentService = recommendService.serviceProvider ?: return
        if (recommendService.isNotApplicable()) {
            binding.setLoading(false)
            binding.isChecked = false
            binding.title = recommendService.error?.description
        } else if (currentService.isInBanHour(orderInfo.time)) {
            binding.title = null
            binding.isChecked = true
            binding.tvPrice.text = getString(
                R.string.sub_title_truck_ban,
                currentService.getBanHourRange()
            )
        } else {
            binding.isChecked = false
            binding.title = null
        }
    }

    private fun showTimePicker() {
        val orderInfo = viewModel.orderInfo.value as? NewOrderInfo
            ?: return;
        // Order time is stored in seconds and the pickers take milliseconds, so it is converted
        // here.
        var backupTime = orderInfo.time * 1000
        val currentBanHour = orderInfo.currentService?.getCurrentBanHour(orderInfo.time)
        // Inside a ban hour, the preset time moves to the ban's end hour on the same day, or on
        // today when the time is 0. Example: 07:30 with a ban ending at 9 becomes 09:00.
        if (currentBanHour != null) {
            val endHour = Calendar.getInstance().apply {
                if (backupTime != 0L) timeInMillis = backupTime
                set(Calendar.HOUR_OF_DAY, currentBanHour.to?.toInt() ?: 0)
                set(Calendar.MINUTE, 0)
            }
            backupTime = endHour.timeInMillis
        }
        val serviceHour = orderInfo.currentService?.serviceHour
        // Services with service hours get the time-frame picker; all others get the ban-aware
        // picker.
        if (serviceHour != null) {
            TimePickerSheet.createForService(
                orderInfo.currentService?.id,
                serviceHour, backupTime, orderInfo.timeFrame
            ) { date, selectedTimeFrame ->
                val time = date?.time ?: 0L
                // Only a future pick is stored, in seconds; a past or missing date resets time to
                // 0 and clears the time frame before the order screen opens.
                if (time > System.currentTimeMillis()) {
                    orderInfo.time = time / 1000
                    orderInfo.timeFrame = selectedTimeFrame
                } else {
                    orderInfo.time = 0
                    orderInfo.timeFrame = null
                }
                startCreateOrder()
            }.show(childFragmentManager, "Time_Picker")
        } else {
            TimePickerSheet.createWithBans(
                backupTime,
                orderInfo.currentService?.truckBan?.banHours,
                object : UserDialogUtils.DialogListener {
                    // startCreateOrder runs even when the item is not a Date, and the existing
                    // time is then kept.
                    override fun onItemAdded(item: Any?) {
                        if (item is Date) {
                            val time = item.time
                            if (time > System.currentTimeMillis()) {
                                orderInfo.time = time / 1000
                                AnalyticsManager.logEventWithGroup(
                                    "Truck_VehicleList",
                                    "Reschedule",
                                    buildAnalyticsBundle(),
                                    AnalyticsManager.DataGroup.PreGroup
                                )
                            } else orderInfo.time = 0
                        }
                        startCreateOrder()
                    }
                }).show(childFragmentManager, "Time_Picker")
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        when (v?.id ?: return) {
            R.id.btnClose -> activity?.onBackPressed()
            R.id.btnSchedule -> {
                showTimePicker()
            }
            R.id.btnConfirm, R.id.btnContinue -> {
                // Both buttons log under the same group with different action names before
                // starting the order.
                AnalyticsManager.logEventWithGroup(
                    "Truck_VehicleList",
                    if (v.id == R.id.btnConfirm) "Confirm" else "BanHour_Confirm",
                    buildAnalyticsBundle(),
                    AnalyticsManager.DataGroup.PreGroup
                )
                startCreateOrder()
            }

        }
    }
}
