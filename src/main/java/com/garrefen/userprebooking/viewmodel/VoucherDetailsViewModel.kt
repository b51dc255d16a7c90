/*
 * Loads one promo's details: loadPromo records the requested code and then serves a cached promo
 * or falls back to an API call, while setPromo publishes a known promo directly. promoCodeLiveData
 * doubles as the latest-request marker that stale API replies are checked against.
 */
package com.garrefen.userprebooking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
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
    val promoLiveData = MutableLiveData<Promo>()
    private val promoCodeLiveData = MutableLiveData<String>()

    fun getPromoCode(): String? {
        return promoCodeLiveData.getValue()
    }

    fun loadPromo(promoCode: String?) {
        promoCodeLiveData.setValue(promoCode)
        // A null code clears the promo without any lookup.
        if (promoCode == null) {
            promoLiveData.setValue(null)
        } else {
            // Fall back to the API only when the promo is not cached locally.
            val cachedPromo = promoRepository?.getCachedPromo(promoCode)
            if (cachedPromo != null) {
                promoLiveData.setValue(cachedPromo)
            } else {
                userApiService.getPromo(promoCode).enqueue(object : Callback<Promo> {
                    override fun onFailure(call: Call<Promo>, t: Throwable) {
                        // If another code was requested in the meantime, this reply is dropped:
                        // load "A", then "B", and a late reply for "A" changes nothing.
                        if (promoCodeLiveData.getValue() != promoCode) return
                        promoLiveData.setValue(null)
                    }

                    override fun onResponse(call: Call<Promo>, response: Response<Promo>) {
                        if (promoCodeLiveData.getValue() != promoCode) return
                        // Retrofit gives a null body for unsuccessful responses, so an error
                        // status clears the promo.
                        promoLiveData.setValue(response.body())
                    }
                })
            }
        }
    }

    fun setPromo(promo: Promo) {
        promoLiveData.setValue(promo)
        promoCodeLiveData.setValue(promo.id)
    }
}
