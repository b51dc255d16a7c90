/*
 * Retrofit interface for the partner child-account endpoints; each is an HTTP GET carrying a token
 * query, plus child_id and activation_code where needed, returning a Call the caller must execute
 * or enqueue.
 */
package app.gateway

import com.garrefen.library.model.Employee

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PartnerChildApi {

    @GET("v1/partner/get_child_list")
    fun getChildList(@Query("token") token: String): Call<List<Employee>>

    @GET("v1/partner/add_child_account")
    fun addChildAccount(@Query("token") token: String, @Query("child_id") childId: String): Call<Unit>

    @GET("v1/partner/remove_child_account")
    fun removeChildAccount(@Query("token") token: String, @Query("child_id") childId: String): Call<Unit>

    /**
     * Besides getChildList, only this call returns a body.
     */
    @GET("v1/partner/activate_child_account")
    fun activateChildAccount(@Query("token") token: String, @Query("child_id") childId: String, @Query("activation_code") code: String): Call<Employee>
}
