/*
 * Holds the promo code chosen for an order and resolves it to a Promo. The cache is tried first;
 * otherwise the user API is asked. The code and the resolved Promo live in separate LiveData, so a
 * late network answer can be checked against the code that is current when it arrives.
 */
package app.booking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.gateway.UserApi
import app.userdata.FavoriteDriverCache
import com.garrefen.library.model.ServiceProvider
import com.garrefen.usercore.model.Promo
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromoViewModel @Inject constructor(
    private val userApiService: UserApi,
    private val cacheManager: FavoriteDriverCache?
) : ViewModel() {

    var serviceProvider: ServiceProvider? = null

    val promo = MutableLiveData<Promo>()

    private val promoCode = MutableLiveData<String>()

    fun getPromoCode(): String? {
        return promoCode.value
    }

    /**
     * The code is stored before any lookup. A null code clears the promo at once. When
     * cacheManager is null or has no match, the promo stays unchanged until the network answers.
     */
    fun applyPromo(promo: String?) {
        promoCode.value = promo
        if (promo != null) {
            val promoObject = cacheManager?.findPromoById(promo)
            if (promoObject != null) {
                this.promo.value = promoObject
            } else {
                userApiService.getPromo(promo).enqueue(object : Callback<Promo> {
                    override fun onFailure(call: Call<Promo>, t: Throwable) {
                        // If the user has switched codes meanwhile, this answer is dropped. For
                        // example, an answer for code A that lands after B was applied is ignored.
                        if (promoCode.value != promo) return
                        this@PromoViewModel.promo.value = null
                    }

                    override fun onResponse(call: Call<Promo>, response: Response<Promo>) {
                        if (promoCode.value != promo) return
                        this@PromoViewModel.promo.value = response.body()
                    }

                })
            }
        } else {
            this.promo.value = null
        }
    }

    /**
     * Sets both values together, so a pending network answer for an earlier code is discarded by
     * its guard.
     */
    fun selectPromo(promo: Promo) {
        this.promo.value = promo
        promoCode.value = promo.id
    }
}
