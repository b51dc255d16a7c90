package com.garrefen.userprebooking.truck.v3

import android.view.Gravity
import android.view.View
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import app.binding4.FragmentTruckHomeBinding
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.databinding.PopupTwoButtonHorizontalBinding
import com.garrefen.userwidget.dialog.PopupDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import app.api.model.ServiceRequest

class TruckHomeFragment {
	class FillDataCoroutine(
		private val delayMillis: Long?,
		private val scope: CoroutineScope,
		private val fragment: TruckHomeFragment,
		private val binding: FragmentTruckHomeBinding
	) {
		suspend fun run() {
			// A null delay shows the content at once. A value such as 300 waits 300 ms before any
			// view is touched.
			if (delayMillis != null) {
				delay(delayMillis)
			}
			// The loading indicator is hidden before the sections are filled. A later step that
			// suspends or fails still leaves the spinner off.
			fragment.hideLoading()
			binding.setCount(fragment.orderInfo.routeStops.size)
			
			fragment.extractBillableWeight(binding.lPudo)
			
			fragment.updateScheduledStatus(binding)
			
			binding.sectionView.setExpanded(fragment.viewModel.isExpanded())
			binding.sectionView.mapCompose.setContent(
				composableLambdaInstance(
					1931018354,
					true,
					ServiceInfoContent(
						fragment
					)
				)
			)
			binding.sectionView.bottomCompose.setContent(
				composableLambdaInstance(
					1274263529,
					true,
					GroupHeaderContent(
						fragment
					)
				)
			)
			binding.sectionView.headerCompose.setContent(
				composableLambdaInstance(
					-1857122582,
					true,
					OrderContent(
						fragment
					)
				)
			)
			binding.sectionView.setSubtitle(fragment.orderInfo.remarks?.input)
			
			fragment.updateSpecialRequestLabels()
			
			fragment.bindPriceSummary(binding.lTruckFee)
			
			fragment.updateEstimatedPrice(binding)
			
			fragment.updateInsuranceStatus()
			
			// The pause runs after every section is bound. Cancelling the scope that launched this
			// coroutine ends the one-shot job, and anything else still running in that scope is
			// cancelled too.
			delay(200)
			scope.cancel()
		}
	}
	
	class BanHourFilter(
		private val fragment: TruckHomeFragment,
	) : Function1<ServiceProvider, Boolean> {
		override fun invoke(it: ServiceProvider): Boolean {
			// The result is true when the provider is in a ban hour at the order's time.
			return it.isInBanHour(fragment.orderInfo.time)
		}
	}
	
	class ServiceInfoFunction(
		private val fragment: TruckHomeFragment,
	) : Function1<ServiceProvider, Unit> {
		override fun invoke(provider: ServiceProvider) {
			handleServiceProvider(provider)
		}
		
		fun handleServiceProvider(provider: ServiceProvider) {
			fragment.showServiceInfo(provider)
		}
	}
	
	class ShowServiceListLaunchCoroutine(
		private val lifecycle: Lifecycle,
		private val delayMillis: Long?,
		private val fragment: TruckHomeFragment,
	) {
		suspend fun invoke(scope: CoroutineScope) {
			// The body runs only while the lifecycle is at least CREATED. If the lifecycle drops
			// below that, the body is paused.
			lifecycle.whenCreated {
				ShowServiceListCoroutine(delayMillis, scope, fragment).run()
			}
		}
	}
	
	class ShowServiceListCoroutine(
		private val delayMillis: Long?,
		private val scope: CoroutineScope,
		private val fragment: TruckHomeFragment,
	) {
		suspend fun run() {
			if (delayMillis != null) {
				delay(delayMillis)
			}
			val sheet = ServiceProviderBottomSheet.newInstance(fragment.deliveryType)
			sheet.show(fragment.childFragmentManager, "TruckServiceListPopup")
			// The sheet is shown before the scope is cancelled, so cancellation cannot stop the
			// show call.
			scope.cancel()
		}
	}
	
	class RemoveLoadingBindingAction(
		private val dialog: PopupDialog,
		private val fragment: TruckHomeFragment,
	) : Function1<ViewDataBinding, Unit> {
		override fun invoke(p: ViewDataBinding) {
			bindDialogButtons(p)
		}
		
		fun bindDialogButtons(p: ViewDataBinding) {
			// Any other binding type is ignored, which leaves the dialog without labels or click
			// handlers.
			if (p is PopupTwoButtonHorizontalBinding) {
				p.setTitle(dialog.getString(R.string.remove_load_unload_title))
				p.setBody(dialog.getString(R.string.remove_load_unload_subtitle))
				p.setPositiveLabel(dialog.getString(R.string.deselect))
				p.setNegativeLabel(dialog.getString(R.string.keep_label))
				
				p.btnNegative.setOnClickListener(DismissClickListener(dialog))
				
				p.btnPositive.setOnClickListener(RemoveLoadingClickListener(fragment, dialog))
			}
		}
		
		internal class DismissClickListener(
			private val dialog: PopupDialog,
		) : View.OnClickListener {
			override fun onClick(view: View) {
				// The allowing-state-loss variant does not throw when the host state is already
				// saved.
				dialog.dismissAllowingStateLoss()
			}
		}
	}
	
	class RemoveLoadingClickListener(
		private val fragment: TruckHomeFragment,
		private val dialog: PopupDialog,
	) : View.OnClickListener {
		override fun onClick(view: View) {
			// Selections are cleared before dismissing, so the change is made even if the dialog
			// is already closing.
			fragment.viewModel.clearRequestSelections()
			dialog.dismissAllowingStateLoss()
		}
	}
	
	class PackageRemoveBindingAction(
		private val dialog: PopupDialog,
		private val fragment: TruckHomeFragment,
		private val request: ServiceRequest,
	) : Function1<ViewDataBinding, Unit> {
		override fun invoke(p: ViewDataBinding) {
			bindDialogButtons(p)
		}
		
		fun bindDialogButtons(p: ViewDataBinding) {
			if (p is PopupTwoButtonHorizontalBinding) {
				val binding: PopupTwoButtonHorizontalBinding = p as PopupTwoButtonHorizontalBinding
				
				binding.clRoot.setBackground(
					ContextCompat.getDrawable(
						dialog.requireContext(),
						R.drawable.bg_white_corner_radius_12
					)
				)
				binding.tvTitle.gravity = Gravity.CENTER
				binding.tvBody.gravity = Gravity.CENTER
				binding.setTitle(
					dialog.getString(R.string.remove_load_unload_title)
				)
				binding.setBody(
					dialog.getString(R.string.package_loading_remove_description)
				)
				binding.setPositiveLabel(
					dialog.getString(R.string.keep_label)
				)
				binding.setNegativeLabel(
					dialog.getString(R.string.deselect)
				)
				
				// In this dialog the roles are the reverse of RemoveLoadingBindingAction. Positive
				// is "keep" and only dismisses, while negative deselects.
				binding.btnPositive.setOnClickListener(
					DismissClickListener(dialog)
				)
				
				// Only the options of this one request are reset. RemoveLoadingClickListener
				// clears every selection instead.
				binding.btnNegative.setOnClickListener(
					PackageRemoveClickListener(fragment, request, dialog)
				)
			}
		}
		
		internal class DismissClickListener(
			private val dialog: PopupDialog,
		) : View.OnClickListener {
			override fun onClick(view: View) {
				dialog.dismissAllowingStateLoss()
			}
		}
		
		internal class PackageRemoveClickListener(
			private val fragment: TruckHomeFragment,
			private val request: ServiceRequest,
			private val dialog: PopupDialog,
		) : View.OnClickListener {
			override fun onClick(view: View) {
				fragment.viewModel.resetRequestOptions(request)
				dialog.dismissAllowingStateLoss()
			}
		}
	}
	
	class ConfirmRemoveLaunchCoroutine(
		private val lifecycle: Lifecycle,
		private val delayMillis: Long?,
		private val fragment: TruckHomeFragment,
		private val request: ServiceRequest,
	) {
		suspend fun invoke(scope: CoroutineScope) {
			lifecycle.whenCreated {
				ShowMultiOptionDialogCoroutine(delayMillis, scope, fragment, request).run()
			}
		}
	}
	
	class ShowMultiOptionDialogCoroutine(
		private val delayMillis: Long?,
		private val scope: CoroutineScope,
		private val fragment: TruckHomeFragment,
		private val request: ServiceRequest,
	) {
		suspend fun run() {
			if (delayMillis != null) {
				delay(delayMillis)
			}
			val dialog = PopupDialog.newInstance(R.layout.popup_two_button_horizontal)
			// The callback is set before show, so the buttons are bound when the view is created.
			dialog.setOnViewCreated(PackageRemoveBindingAction(dialog, fragment, request))
			dialog.show(fragment.childFragmentManager, "PopupDialog")
			scope.cancel()
		}
	}
}
