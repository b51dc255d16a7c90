// Stand-in for Xiaomi's GetApps referrer listener (see GetAppsReferrerClient): told how a connection attempt ended.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
