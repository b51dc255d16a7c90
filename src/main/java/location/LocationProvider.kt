package location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The cache of a resource that keeps none: one LiveData whose only value is null. */
object LocationProvider {
    fun <T> load(): LiveData<T> = MutableLiveData<T>().apply { value = null }
}
