package com.garrefen.userprebooking.create

import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.state.UiState
import app.util.NumberFormatter
import com.garrefen.library.model.NewOrderInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * V2 version of RecipientInfoActivity
 */
class   RecipientInfoActivityV2
{
    // Adapts a plain function to a LiveData Observer.
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    // This provider and the two below supply the store, factory and extras for a view-model
    // lookup, all taken from the given activity.
    private class ViewModelStoreProvider(private val activity: ComponentActivity)
        : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }

    private class ViewModelFactoryProvider(private val activity: ComponentActivity)
        : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }

    private class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                                         private val activity: ComponentActivity)
        : () -> CreationExtras {
        /**
         * A caller-supplied extras producer takes precedence. Without one, the activity's default
         * creation extras are used.
         */
        override fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }

    private class OrderInfoCollector(private val activity: RecipientInfoActivityV2)
        : FlowCollector<UiState.Success<NewOrderInfo>> {
        /**
         * The layout is updated before the order is drawn on the map.
         */
        override suspend fun emit(value: UiState.Success<NewOrderInfo>) {
            activity.updateLayoutOf(value.data)

            activity.drawOnMap(value.data)
        }
    }

    private class AfterTextChangedDelay(private val activity: RecipientInfoActivityV2) {
        suspend fun run() {
            // Tracking runs only after the full pause. If the coroutine is cancelled during the
            // delay, nothing is tracked.
            delay(1500) // wait 1.5 sec
            activity.trackAddCodClickOf()
        }
    }

    private class CodAmountUpdater(private val activity: RecipientInfoActivityV2)
        : (Double) -> Unit {
        override fun invoke(amount: Double) {
            showCodAmount(amount)
        }

        /**
         * The amount is shown, rounded by NumberFormatter, in the second address line of the COD
         * section.
         */
        private fun showCodAmount(amount: Double) {
            activity.binding.codSection.addressLine2Text.text = NumberFormatter.formatRounded(amount)
        }
    }
}
