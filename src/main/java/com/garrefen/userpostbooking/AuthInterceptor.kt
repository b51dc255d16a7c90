/*
 * Adds a bearer Authorization header with the session token and a Client-Id header to every
 * outgoing OkHttp request.
 */
package com.garrefen.userpostbooking

import com.garrefen.usercore.UserBaseApp
import okhttp3.Interceptor
import okhttp3.Response
import app.util.Logger

class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // If building the headers throws, the request goes on unchanged, without either header.
        try {
            Logger.log("addHeader", "Before")
            request = request.newBuilder()
                    .addHeader("Authorization", "Bearer " + UserBaseApp.getInstance().sessionToken)
                    .addHeader("Client-Id", UserBaseApp.getInstance().getAppId())
                    .build()
        } catch (e: Exception) {
            Logger.log("addHeader", "Error")
            e.printStackTrace()
            return chain.proceed(request)
        }

        Logger.log("addHeader", "after")
        return chain.proceed(request)
    }
}
