/*
 * Holds a list of service providers, their fee estimates and the current id as LiveData;
 * updateSelection replaces all three together with setValue, so it must run on the main thread.
 */
package app.booking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.ServiceProvider

class ServiceSelectViewModel : ViewModel() {
    val services = MutableLiveData<List<ServiceProvider>>()
    val fees = MutableLiveData<List<EstimateFeeDetail>>()
    val currentId = MutableLiveData<String>()

    fun updateSelection(
        services: List<ServiceProvider>,
        fees: List<EstimateFeeDetail>,
        currentId: String
    ) {
        this.services.value = services
        this.fees.value = fees
        this.currentId.value = currentId
    }
}
