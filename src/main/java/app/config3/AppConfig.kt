package app.config3

import com.garrefen.library.VehicleInfoAdapter
import app.config.Environment

/**
 * The companion holds one shared instance, and getEnvironment always reports PRODUCTION.
 */
class AppConfig : VehicleInfoAdapter() {

    companion object {
        fun getInstance(): AppConfig {
            return instance
        }

        val environment: Environment = Environment.PRODUCTION

        private var debugEnabled: Boolean = true

        private val instance = AppConfig()
    }

    fun getEnvironment(): Environment = Environment.PRODUCTION

    /**
     * The system property garrefen.api.url, when set (tests and runs on this machine set it to the
     * backend stand-in's address), replaces the backend address for the REST API and its domain.
     */
    override fun apiUrl(): String = System.getProperty("garrefen.api.url") ?: super.apiUrl()

    override fun domainUrl(): String = System.getProperty("garrefen.api.url") ?: super.domainUrl()

    /** The driver-performance report page, filled with the session id, order id and language. */
    val reportDriverUrl: String get() = domainUrl() + "report-driver?session=%s&order_id=%s&lang=%s"

    /** The web client id Google Sign-In asks an id token for; the system property garrefen.google.client.id replaces it. */
    fun googleClientId(): String = System.getProperty("garrefen.google.client.id") ?: "garrefen-user.apps.googleusercontent.com"
}
