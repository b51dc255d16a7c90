/*
 * Declares Retrofit calls that upload files as multipart requests, post logs and read tip master
 * data. Methods taking @Url send to the full address the caller gives instead of a path under the
 * base URL. uploadImageWithFileId adds token and file id as query parameters alongside its
 * multipart file part.
 */
package app.api

import com.garrefen.library.api.response.AssetUploadResponse
import com.garrefen.library.api.response.ImageResponse
import com.garrefen.library.model.Tip
import app.api.model.SendLogRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface UploadService {
    @Multipart
    @POST
    fun uploadFileToUrl(
        @Url url: String?, @Part file: MultipartBody.Part?,
        @Part("file_type") type: String?
    ): Call<AssetUploadResponse?>

    /**
     * Sends the same multipart body as uploadFileToUrl, but to a fixed path on the base URL.
     */
    @Multipart
    @POST("api/v3/private/assets/images/upload")
    fun uploadImage(
        @Part file: MultipartBody.Part?,
        @Part("file_type") type: String?
    ): Call<AssetUploadResponse?>

    @POST
    fun sendLog(@Url url: String?, @Body sendLogRequest: SendLogRequest?): Call<ResponseBody?>

    @GET("api/v3/public/master-data/tips")
    fun getTips(@Query("type") type: String?): Call<List<Tip>>

    @Multipart
    @POST
    fun uploadImageWithFileId(
        @Url url: String?,
        @Query("token") token: String?,
        @Query("file_id") fileId: String?,
        @Part file: MultipartBody.Part?
    ): Call<ImageResponse?>
}
