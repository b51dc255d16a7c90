package app.config3

import analytics.Analytics
import com.garrefen.library.VehicleInfoAdapter
import environment.Environment

/**
 * The companion holds one shared instance, and getEnvironment always reports PRODUCTION.
 */
class AppConfig : VehicleInfoAdapter() {

    companion object {
        fun getInstance(): AppConfig {
            return instance
        }

        val environment: Analytics.Environment = Analytics.Environment.PRODUCTION

        private var debugEnabled: Boolean = true

        private val instance = AppConfig()
    }

    override fun getEnvironment(): Environment = Environment.PRODUCTION
}
