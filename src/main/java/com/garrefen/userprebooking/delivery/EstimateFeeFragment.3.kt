package com.garrefen.userprebooking.delivery

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsManager
import app.api.model.ServiceRequest
import app.booking.viewmodel.DeliveryViewModel
import app.client.util.AnalyticsSink
import app.client.util.FareCalculator
import com.garrefen.library.model.InputObject
import com.garrefen.library.onboarding.CommonOnBoardingActivity
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding4.FragmentEstimateFeeBinding3
import app.dialog2.ActionBottomSheetDialog
import app.dialog2.OptionSelectionDialog
import app.dialog2.OrderNoteDialogFragment
import app.dialog2.SelectInsuranceRequestDialog
import app.dialog2.SmsTrackingInfoSheet
import app.dialog2.TierSelectionDialog
import app.gateway.DataGateway
import app.itemselect.ItemSelectionAdapter
import app.itemselect.PackageSizeAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import onboarding.OnBoardingData
import livedata.repository.Status
import app.d2d.ui.EstimateFeeFragmentBase
import app.d2d.ui.RouteStopAdapter
import app.d2d.ui.ServiceListAdapter
import app.userdata.FavoriteDriverCache
import app.util.NumberFormatter
import app.util.NumberFormatter2
import app.util.ToastHelper
import app.viewmodel.PaymentViewModel

@AndroidEntryPoint
class EstimateFeeFragment : EstimateFeeFragmentBase(), UserDialogUtils.DialogListener,
    AnalyticsSink, OnActionListener {
    companion object

    private val estimateViewModel: DeliveryViewModel by activityViewModels()
    private var initialized = false
    private lateinit var binding: FragmentEstimateFeeBinding3
    private var pendingMessage: String? = null
    private var isRequesting = false
    private var isRestored = false
    private var lastClickTime = 0L
    private val routeViewModel: PaymentViewModel by activityViewModels()
    private val tierAdapter: ItemSelectionAdapter by lazy {
        ItemSelectionAdapter()
    }
    private val serviceAdapter: PackageSizeAdapter by lazy {
        PackageSizeAdapter()
    }
    private val routeAdapter: RouteStopAdapter by lazy {
        RouteStopAdapter(
            ::onRouteStopEdit,
            ::onRouteStopDelete
        )
    }
    private val feeAdapter: ServiceListAdapter by lazy {
        ServiceListAdapter(
            ::onServiceSelect,
            ::onServiceInfo,
            ::onServiceTotal,
            ::onServiceRemove,
            ::onServiceDetail,
            isLargeStyle = true
        )
    }
    private var isFirstLoad = true
    private val formState = MutableStateFlow(FormState("", visible = false))

    @Inject lateinit var analyticsTracker: FavoriteDriverCache

    @Inject lateinit var dataGateway: DataGateway

    /**
     * The launchers are registered as properties so that registration happens before the fragment
     * reaches STARTED, as the Activity Result API requires.
     */
    private val addressLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onRouteStopResult
        )
    private val insuranceLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onPromoCodeResult
        )
    private val addressLauncher2 =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onPaymentResult
        )
    private val contactLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleRecipientResult
        )

    private fun bindRouteSection(binding: FragmentEstimateFeeBinding3) {
        // Without a context the fragment is detached, so nothing is bound.
        if (context == null) return

        // Initialize route adapter if needed
        if (binding.feeHeader.tagList.adapter == null) {
            binding.feeHeader.tagList.adapter = routeAdapter
        }

        val lPickUp = binding.feeHeader.lPickUp

        bindRouteStops(lPickUp)

        // Display route info
        val state = getNewOrderInfo()
        routeAdapter.submitRouteStops(state.routeStops, state.currentService)
        binding.feeHeader.setLoading(state.canAddStopPoint())

        // Show distance if available
        val distance = state.currentFee?.distance

        // A null or zero distance clears the title. Otherwise it shows NumberFormatter2's output
        // followed by "km".
        if (distance != null && distance > 0) {
            val formattedDistance = NumberFormatter2.format(distance) + "km"
            binding.feeHeader.titleText.text = formattedDistance
        } else {
            binding.feeHeader.titleText.text = ""
        }

        // The optimize action shows only for more than two stops, and only while the string hash
        // of the current stops differs from the hash held by estimateViewModel. A route whose hash
        // already matches keeps the action hidden.
        val shouldShowOptimize =
            state.routeStops.size > 2 &&
                    state.routeStops.toString().hashCode() != estimateViewModel.getLastRouteHash()

        binding.feeHeader.valueBase.visibility =
            if (shouldShowOptimize) View.VISIBLE else View.GONE

        // This method can run many times, so the click listener is attached only once.
        if (!binding.feeHeader.valueBase.hasOnClickListeners()) {
            binding.feeHeader.valueBase.setOnClickListener(::onOptimizeRouteClicked)
        }
    }

    private fun onOptimizeRouteClicked(view: View) {
        estimateViewModel.finishOptimizing()
        ToastHelper.showToast(context, R.string.optimize_done, getMapHeight())
        trackOptimizeRouteClick()
    }

    private fun bindFeeBreakdown(binding: FragmentEstimateFeeBinding3) {
        if (context == null) return

        val state = getNewOrderInfo()

        // No fee has been estimated yet, so the breakdown is not bound.
        if (state.currentFee == null) return

        if (binding.feeDetail.feeList.adapter == null) {
            binding.feeDetail.feeList.adapter = feeAdapter
        }

        // Update service request list

        feeAdapter.updateServiceRequests(
            buildValidRequests(),
            state.currentFee?.serviceFee,
            state.currentFee?.currency
        )

        // Show the number of listed requests

        binding.feeDetail.setCount(feeAdapter.itemCount)
    }

    private fun bindPackageForm(binding: FragmentEstimateFeeBinding3) {
        lifecycleScope.launch {
            // The form state is collected only while the fragment is at least STARTED, and
            // collection restarts on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                formState.collect { state ->
                    binding.keyboardSuggestView.visibility =
                        if (state.visible) View.VISIBLE else View.GONE
                }
            }
        }

        val feeHeader = this.binding.feeHeader

        // Set up sizing RecyclerView
        feeHeader.serviceList.adapter = serviceAdapter

        // Set up items RecyclerView
        feeHeader.photoList.adapter = tierAdapter

        updateHighlightBackground(feeHeader)

        // Initialize package weight display
        val packageWeight = getNewOrderInfo().packageWeight

        // With no weight yet, the adapters stay attached but the weight views are left untouched.
        if (packageWeight == null) return

        feeHeader.let { header ->

            val weightValue = packageWeight.toDouble()

            // Update weight input field
            val formattedWeight = NumberFormatter.formatDecimals(
                if (weightValue > 0) weightValue else null
            )

            header.edtWeight.setText(formattedWeight)

            // Update formatted weight display
            header.discountText.text = formatWeight(weightValue)
            header.discountText.isEnabled = true
        }
    }

    // ===== Dialog Shown =====

    private fun showBulkPackageDialog(request: ServiceRequest) {
        // The bulky-package event is logged before the tier dialog opens, whether or not a tier is
        // then picked.
        AnalyticsManager.logEventWithGroup(
            "PlaceOrder", "request_bulky_package",
            bundleOf(
                "request_id" to request.category,
                "service_id" to getNewOrderInfo().currentService?.id,
                "city_id" to UserBaseApp.instance.cityId,
                "user_id" to UserBaseApp.instance.userId
            )
        )

        val tier = request.toRequestTier()
        val currencyCode = getNewOrderInfo().currentService?.currencySymbol

        TierSelectionDialog.show(
            childFragmentManager, request, tier,
            currencyCode
        ) { selectedTier -> onTierSelected(request, selectedTier) }
    }

    private fun getPickupTimeLabel(): String {
        val currentService = getNewOrderInfo().currentService
        // The branches are checked in order, so a "2H" or "4H" group wins over an "ECO" id prefix.
        // A null service falls through to the "now" label.
        return when {
            currentService?.groupId == "2H" -> getString(R.string.within_x_minutes, "45")
            currentService?.groupId == "4H" -> getString(R.string.within_x_minutes, "90")
            currentService?.id?.startsWith("ECO") == true -> getString(
                R.string.within_x_minutes,
                "30"
            )

            else -> getString(R.string.now)
        }
    }

    private fun showAmountInputDialog(request: ServiceRequest) {
        val title = request.displayName ?: ""
        val tips = getString(R.string.enter_amount_value_hint)
        OrderNoteDialogFragment.create(
            title, tips, false, getString(R.string.enter_amount_value),
            2,
            InputObject(
                if (request.value > 0.0) request.value.toString() else null,
                null,
                2
            )
        ).show(childFragmentManager, "Input Dialog Fragment")
    }

    private fun getWeightInputViews(): Array<View> {
        return arrayOf(
            binding.feeHeader.edtWeight,
            binding.keyboardSuggestView
        )
    }

    private fun showSmsNotValidDialog() {
        SmsTrackingInfoSheet.newInstance().show(childFragmentManager, "SmsNotValidDialog")
    }

    private fun showDeliveryProofDialog(addonService: ServiceRequest) =
        OptionSelectionDialog.show(
            childFragmentManager, addonService,
            addonService.resolveSelectedOption()
        ) { selectedOption -> onOptionSelected(addonService, selectedOption) }

    private fun showOnboardingPages() {
        val titles = resources.getStringArray(R.array.onbroading_pod_title)
        val subtitles = resources.getStringArray(R.array.onbroading_pod_subtitle)
        val imageIds = resources.obtainTypedArray(R.array.onbroading_pod_image)
        val slides = ArrayList<OnBoardingData>()

        // Iterate through resources and create OnBoardingData slides

        titles.forEachIndexed { index, title ->
            val resId = imageIds.getResourceId(index, 0)
            slides += OnBoardingData(
                layoutResId = resId,
                title = title,
                subtitle = subtitles[index]
            )
        }

        // Clean up TypedArray

        imageIds.recycle()
        // The result of this screen is handled by onPaymentResult.
        addressLauncher2.launch(
            CommonOnBoardingActivity.newIntent(
                context,
                getString(R.string.next_step),
                getString(R.string.add_request),
                slides
            )
        )
    }

    private fun observeSameDaySchedules() {
        // viewLifecycleOwner throws when there is no view, so observing is skipped.
        if (view == null) return
        val liveData = estimateViewModel.getSameDayScheduleFlow()

        liveData.observe(this.viewLifecycleOwner
        ) { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    ToastHelper.error(context, R.string.set_schedule_not_allowed, getMapHeight())
                }

                Status.SUCCESS -> {
                    // Save to ViewModel
                    estimateViewModel.applySameDaySchedule(resource.data ?: emptyList())

                    // Update UI
                    lifecycleScope.launch {
                        showSameDayScheduleDialog()
                    }
                }

                else -> { /* no-op */
                }
            }
        }
    }

    private fun showInsuranceDialog(addonService: ServiceRequest) {
        val state = getNewOrderInfo()

        // Insurance covers every stop except the first. A missing item value goes through
        // FareCalculator as null, and an empty route sums to zero.
        val insuranceFee = state.routeStops.drop(1).sumOf {
            FareCalculator.getFee(it.itemValue, false)
        }

        // A missing item value becomes 0.0, so the list keeps one entry per stop after the first.
        val priceData = state.routeStops.drop(1).map {
            it.itemValue ?: 0.0
        }

        // This equals the number of stops after the first. For example, three stops give 2; an
        // empty route gives -1.
        val stopIndex = state.routeStops.size - 1
        // Falls back to a fixed page when the service has no insurance description link.
        val deeplink = state.currentService?.insuranceRequest?.descriptionUrl ?: "https://www.courier.example/tinh-nang-dam-bao-hang-hoa-100"

        SelectInsuranceRequestDialog.show(
            addonService.isActive, false, priceData, insuranceFee, stopIndex, deeplink
        ) {
            handleSelection(it)
        }.show(childFragmentManager, "SelectInsuranceRequestDialog")
    }

    private fun showNotSupportAreaDialog() {
        // The not-supported state is applied to the view even when the dialog below cannot be
        // shown.
        binding.estimate = null
        binding.title = getString(R.string.not_support_area_msg)
        binding.showDiscount = true

        // One dialog instance is created and reused across calls.
        if (adapter == null) {
            adapter = ActionBottomSheetDialog.newInstance()
        }

        // Showing is skipped when the activity is finishing or a fragment transaction is not
        // allowed.
        if (isActivityFinished() || !isTransactionSafe()) {
            return
        }

        // This prevents stacking a second copy while the dialog is already showing.
        if (adapter?.isShowingState() != true) {
            try {
                adapter?.show(childFragmentManager, "NotSupportAreaDialog")
            } catch (ignored: Exception) {
            }
        }
    }

    private var adapter: ActionBottomSheetDialog? = null
}
