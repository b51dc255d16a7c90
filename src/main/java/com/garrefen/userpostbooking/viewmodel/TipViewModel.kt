/*
 * loadTips starts two independent asynchronous requests, and each posts its enabled, value-sorted
 * tips to its own LiveData. The callbacks can finish in either order, and failures post nothing,
 * so earlier values stay in place. Flat tips marked for manual input have their values rewritten
 * in place so they sort last and then show as zero.
 */
package com.garrefen.userpostbooking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.Tip
import repository.BaseRepository
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TipViewModel @Inject constructor(private val baseRepository: BaseRepository) : ViewModel() {

    val flatTips = MutableLiveData<List<Tip>>()
    val percentageTips = MutableLiveData<List<Tip>>()

    fun loadTips() {
        baseRepository.getTips("FLAT").enqueue(object: Callback<List<Tip>>{
            override fun onResponse(call: Call<List<Tip>>, response: Response<List<Tip>>) {
                // Manual-input tips get the largest value so they sort last, then are reset to 0.
                response.body()?.filter { it.isManualInput == true }
                    ?.apply {
                        // These are the same objects the next filter reads from the body, so this
                        // overwrite carries into the sort.
                        forEach {
                            it.value = Double.MAX_VALUE
                        }
                    }
                // A null enable counts as enabled. For values 5, 10 and one manual tip, the order
                // is 5, 10, manual, and the manual tip is then set to 0.0 without re-sorting.
                response.body()?.filter{ it.enable != false }
                    ?.sortedWith(FlatTipComparator())
                    ?.apply {
                        filter { it.isManualInput == true }
                            .apply {
                                forEach { it.value = 0.0 }
                            }
                        flatTips.postValue(this)
                    }
            }

            override fun onFailure(call: Call<List<Tip>>, t: Throwable) {

            }
        })

        baseRepository.getTips("PERCENTAGE").enqueue(object: Callback<List<Tip>>{
            override fun onResponse(call: Call<List<Tip>>, response: Response<List<Tip>>) {
                // Unlike the flat branch, a null body here posts null to percentageTips.
                val tips = response.body()?.filter{ it.enable != false }
                    ?.sortedWith(PercentageTipComparator())
                percentageTips.postValue(tips)
            }

            override fun onFailure(call: Call<List<Tip>>, t: Throwable) {

            }
        })
    }
}
