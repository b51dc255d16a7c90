package analytics

/**
 * Stand-in for the MoMo wallet SDK's app-link client (no registry serves it), as the wallet
 * launcher (deeplink.AppLauncher) uses it: which environment the wallet app is (production
 * unless set), and a record of each time the launcher had to send the user to the store.
 */
class Analytics private constructor() {
    enum class Environment { DEVELOPMENT, PRODUCTION, DEBUG }

    var environment: Environment = Environment.PRODUCTION

    val events: MutableList<Any?> = mutableListOf()

    fun track(event: Any?) {
        events.add(event)
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}
