// Stand-in for the install referrer client of Xiaomi's GetApps store (not served by any registry; AppsFlyer's SDK
// asks it at start). No GetApps store exists on this host, so a connection always finishes as "feature not supported".
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {
    /** The client is never ready: there is no store to bind to. */
    fun isReady(): Boolean = false

    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED)
    }

    fun endConnection() {}

    /** Asked only after a successful connection, which never happens here. */
    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("GetApps referrer service not connected")

    class Builder(private val context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    companion object {
        const val FEATURE_NOT_SUPPORTED = 2

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
