package observable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ObservableLiveValue<T>(
    value: T,
    private val usePostValue: Boolean
) : ValueObservable<T> {
    private val liveData = MutableLiveData(value)
    // postValue is applied asynchronously, so the latest value is also kept here
    private var currentValue: T = value

    override fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
        liveData.observeLiveData(owner, Observer { observer.invoke(it) })
    }

    var value: T
        get() = if (usePostValue) {
            currentValue
        } else {
            // Without postValue the LiveData holds the value; a stored null makes this throw.
            liveData.value!!
        }
        set(value) {
            if (usePostValue) {
                currentValue = value
                liveData.postValue(value)
            } else {
                // setValue must run on the main thread and notifies observers synchronously.
                liveData.value = value
            }
        }

    private fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: Observer<T>) {
        // Removing first lets the same Observer be registered again, even under another owner.
        removeObserver(observer)
        // Observe the LiveData with the provided lifecycle owner and observer
        observe(owner, observer)
    }
}
