package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.garrefen.library.model.Order
import kotlin.jvm.internal.Ref
import livedata.repository.Resource
import livedata.repository.Status

/**
 * Observer of the order-detail source. Once a Resource that is not LOADING
 * arrives, it stores its data and error and removes itself from the source.
 */
internal class LoadStateObserver(
    private val isDone: Ref.BooleanRef,
    private val result: Ref.ObjectRef<Order?>,
    private val error: Ref.ObjectRef<Throwable?>,
    private val source: Lazy<LiveData<Resource<Order>>>,
) : Observer<Resource<Order>> {
    /**
     * LOADING emissions only set isDone to false; the first other status, success or failure,
     * records data and message.
     */
    override fun onChanged(resource: Resource<Order>) {
        isDone.element = resource.status != Status.LOADING
        if (isDone.element) {
            result.element = resource.data
            error.element = resource.message
            // Removing itself ends the observeForever subscription, so later emissions cannot
            // overwrite the stored values.
            this.source.value.removeObserver(this)
        }
    }
}
