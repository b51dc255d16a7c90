package app.client.util

/**
 * Receives actions with attached data; both callbacks do nothing by default.
 */
interface AnalyticsSink {
    /**
     * Called with the given action and data.
     *
     * @param action the action name
     * @param data   (optional) data for the action
     */
    fun trackEvent(action: String, vararg data: Any?) {}

    /**
     * Called with the given action and a single value.
     *
     * @param action the action name
     * @param data   data for the action
     */
    fun trackEventValue(action: String, data: Any? = null) {}
}
