package dalrilix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.api.model.UpdateCategoryBody
import app.task.TaskResult
import com.garrefen.library.model.UserType
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.response.DalriLix
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * State of the preferred-services screen: the services offered in the user's city, which of them
 * are picked, and the end of the screen once a ride-only choice is saved.
 */
class DalriLixVM : ViewModel() {
    private val services = MutableStateFlow<List<DalriLix>>(emptyList())
    private val continueEnabled = MutableStateFlow(false)
    private val finish = MutableLiveData<Unit>()

    fun servicesState(): StateFlow<List<DalriLix>> = services

    fun isContinueEnabled(): StateFlow<Boolean> = continueEnabled

    fun finishEvent(): LiveData<Unit> = finish

    fun selectedServices(): List<DalriLix> = services.value.filter { it.isSelected.value }

    /** Loads the services of the user's first city; services switched off are not offered. */
    fun loadServices() {
        val app = UserBaseApp.instance
        val answer = app.apiService.getPreferredServices(app.cityIds?.firstOrNull().orEmpty())
        answer.observeForever(object : Observer<TaskResult<List<DalriLix>>> {
            override fun onChanged(value: TaskResult<List<DalriLix>>) {
                answer.removeObserver(this)
                services.value = value.data.orEmpty().filter { it.enable != false }
            }
        })
    }

    /** Picks or unpicks a service; continue is enabled while at least one is picked. */
    fun selectService(index: Int) {
        val service = services.value.getOrNull(index) ?: return
        service.isSelected.value = !service.isSelected.value
        continueEnabled.value = selectedServices().isNotEmpty()
    }

    /** A ride alone needs no business category: the user is saved as an individual who rides. */
    fun submitRide() {
        val body = UpdateCategoryBody(userType = UserType.INDIVIDUAL, token = UserBaseApp.instance.sessionToken,
            preferredServices = selectedServices().mapNotNull { it.deliveryType })
        UserBaseApp.instance.apiService.updateProfile(body).enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                if (response.isSuccessful) finish.postValue(Unit)
            }

            override fun onFailure(call: Call<Unit>, t: Throwable) {}
        })
    }
}
