package app.order.route

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import com.garrefen.library.model.Tip
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Flat tips are sorted by amount, and manual-input entries are moved to the end. Percentage tips
 * are sorted by amount only.
 */
class TipViewModel @Inject constructor(
    private val baseRepository: UserRepository
) : ViewModel() {

    val flatTips = MutableLiveData<List<Tip>>()

    val percentageTips = MutableLiveData<List<Tip>?>()

    fun loadTips() {
        // Load flat tips
        baseRepository.fetchTips("FLAT").enqueue(object : Callback<List<Tip>> {
            // Manual-input tips get Double.MAX_VALUE so sortedBy puts them after every fixed
            // amount. Their value is then reset to 0.0 on the same objects before publishing. A
            // null body leaves flatTips unchanged.
            override fun onResponse(call: Call<List<Tip>>, resp: Response<List<Tip>>) {
                // Set manual input flat tips value to max value so they sort last
                resp.body()?.filter { it.isManualInput == true }?.forEach { it.value = Double.MAX_VALUE }
                // Sort tips
                resp.body()?.filter { it.enable != false }?.sortedBy { it.value }?.let { tips ->
                    // Find manual input flat tips
                    val manualInputTips = tips.filter { it.isManualInput == true }
                    // Set value to 0.0
                    manualInputTips.forEach { it.value = 0.0 }
                    // Set flat tips value
                    flatTips.value = tips
                }
            }
            // On failure the previous tip list stays published.
            override fun onFailure(call: Call<List<Tip>>, t: Throwable) {
            }
        })
        // Load percentage tips
        baseRepository.fetchTips("PERCENTAGE").enqueue(object : Callback<List<Tip>> {
            override fun onResponse(call: Call<List<Tip>>, response: Response<List<Tip>>) {
                // Set percentage tips value
                percentageTips.value = response.body()?.filter { it.enable != false }?.sortedBy { it.value }
            }
            override fun onFailure(call: Call<List<Tip>>, t: Throwable) {
            }
        })
    }
}
