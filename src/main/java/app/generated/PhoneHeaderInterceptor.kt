package app.generated

import app.config3.AppConfig
import app.util.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.util.NumberFormatter

/**
 * Interceptor that adds client, device and phone headers to requests
 */
abstract class PhoneHeaderInterceptor : Interceptor {

    /**
     * Returns the phone number to send
     */
    abstract fun getPhone(): String

    /**
     * Receives the formatted phone number
     */
    abstract fun storePhone(phone: String)

    override fun intercept(chain: Interceptor.Chain): Response {
        var strPhone = getPhone()
        // The number goes on in its national form (0 and the national number).
        strPhone = NumberFormatter.toNationalPhone(strPhone)

        // The formatted number is stored whether or not the headers are added.
        storePhone(strPhone)
        Logger.log("Socket", "Phone: $strPhone")

        val request = chain.request()
        val newRequest: Request
        try {
            Logger.log("addHeader", "Before")
            // A null device id becomes an empty Device-Id header.
            newRequest = request.newBuilder()
                .addHeader("Client-Id", AppConfig.getInstance().getClientId())

                .addHeader("Device-Id", com.garrefen.usercore.UserBaseApp.getInstance().getAppDeviceId() ?: "")
                .addHeader("Phone", strPhone)
                .build()
        } catch (e: Exception) {
            Logger.log("addHeader", "Error")
            e.printStackTrace()
            // If building the headers fails, the original request is sent unchanged.
            return chain.proceed(request)
        }

        Logger.log("addHeader", "after")
        return chain.proceed(newRequest)
    }
}
