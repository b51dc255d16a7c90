/*
 * Handles the result of a launched activity: when it returns OK with data whose boolean extra
 * under the given key is true, one analytics event is logged.
 */
package com.garrefen.userprofile.profile

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.analytics.AnalyticsManager

internal val CloseResultHandler: (result: ActivityResult) -> Unit = {
    if (it.resultCode == Activity.RESULT_OK) {
        // Missing result data, or a false or absent extra, logs nothing.
        it.data?.let { result ->
            if (result.getBooleanExtra(" close_action", false)) {
                AnalyticsManager.logEvent(
                    "my_account",
                    "Avatar_close_btn"
                )
            }
        }
    }
}
