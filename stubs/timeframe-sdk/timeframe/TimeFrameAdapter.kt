/*
 * Stand-in for an outside engagement SDK that the app starts with its settings (App.onCreate) and
 * hands each new push token to (FcmHandleService.onNewToken); the code does not tell which product
 * it is, so nothing is sent anywhere: the settings and the token are kept in memory and logged.
 */
package timeframe

import android.content.Context
import android.util.Log

object TimeFrameAdapter {
    @Volatile
    var config: String? = null
        private set

    @Volatile
    var token: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: String?) {
        this.config = config
        Log.i("TimeFrameAdapter", "initialize")
    }

    @JvmStatic
    fun saveToken(token: String?) {
        this.token = token
        Log.i("TimeFrameAdapter", "token saved")
    }
}
