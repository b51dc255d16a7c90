package com.garrefen.userprebooking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import com.garrefen.usercore.model.Promo
import e9.UserApiService
import h9.PromoRepository
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherDetailsViewModel @Inject constructor(
    private val userApiService: UserApiService,
    private val promoRepository: PromoRepository?,
) : ViewModel() {
    val promoLiveData = d0_2<Promo>()
    private val promoCodeLiveData = d0_2<String>()

    fun getPromoCode(): String? {
        return promoCodeLiveData.f()
    }

    fun loadPromo(promoCode: String?) {
        // The code is recorded first, even when null, so getPromoCode reports the latest request.
        promoCodeLiveData.m(promoCode)
        if (promoCode == null) {
            // A null code clears the promo without any lookup.
            promoLiveData.m(null)
        } else {
            // Fall back to the API only when the promo is not cached locally.
            val cachedPromo = promoRepository?.getCachedPromo(promoCode)
            if (cachedPromo != null) {
                promoLiveData.m(cachedPromo)
            } else {
                userApiService.getPromo(promoCode).enqueue(object : Callback<Promo> {
                    // A failed call publishes null. Retrofit's body() is also null for non-2xx
                    // responses, so null covers both cases.
                    override fun onFailure(call: Call<Promo>, t: Throwable) {
                        promoLiveData.m(null)
                    }

                    override fun onResponse(call: Call<Promo>, response: Response<Promo>) {
                        promoLiveData.m(response.body())
                    }
                })
            }
        }
    }

    /**
     * Uses promo.id as the code, so getPromoCode matches the promo that was set.
     */
    fun setPromo(promo: Promo) {
        promoLiveData.m(promo)
        promoCodeLiveData.m(promo.id)
    }
}
