/*
 * Holds the promo shown on the voucher details screen and the code it was chosen by. loadPromo
 * takes a promo from the cache when it can and otherwise requests it from the API; selectPromo
 * takes a promo the caller already has. selectedPromoCode records the most recent request so
 * responses for an older code are dropped.
 */
package com.garrefen.user.order.voucher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.UserApiService
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.Promo
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherDetailsViewModel
@Inject constructor(
    private val userApiService: UserApiService,
    private val cacheManager: CacheManager?
) : ViewModel() {

    val promo = MutableLiveData<Promo>()
    // Latest requested or selected code; read back through promoCode when the result is returned.
    private val selectedPromoCode = MutableLiveData<String>()

    val promoCode: String?
        get() = selectedPromoCode.getValue()

    // Uses the cached promo when available, otherwise fetches it from the API.
    fun loadPromo(promoCode: String?) {
        selectedPromoCode.setValue(promoCode)
        if (promoCode == null) {
            this.promo.m(null)
        } else {
            val promo = cacheManager?.getCachedPromo(promoCode)
            if (promo != null) {
                this.promo.m(promo)
            } else {
                userApiService.getPromo(promoCode)
                    .enqueue(object : Callback<Promo> {
                        override fun onResponse(call: Call<Promo>, response: Response<Promo>) {
                            // Ignores a late response: after loadPromo("A") then loadPromo("B"),
                            // A's answer is dropped; body() may be null for an error response.
                            if (selectedPromoCode.getValue() != promoCode) return
                            this@VoucherDetailsViewModel.promo.m(response.body())
                        }

                        override fun onFailure(call: Call<Promo>, t: Throwable) {
                            if (selectedPromoCode.getValue() != promoCode) return
                            this@VoucherDetailsViewModel.promo.m(null)
                        }

                    })
            }
        }
    }

    fun selectPromo(promo: Promo) {
        this.promo.m(promo)
        // The promo's id becomes the selected code, so applying returns that id.
        selectedPromoCode.setValue(promo.id)
    }
}
