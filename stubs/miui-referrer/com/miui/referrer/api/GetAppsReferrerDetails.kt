// Stand-in for Xiaomi's GetApps referrer details (see GetAppsReferrerClient): what the store knows of the install.
package com.miui.referrer.api

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val installVersion: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
)
