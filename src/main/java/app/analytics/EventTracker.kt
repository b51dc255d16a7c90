/*
 * Declares one tracking call whose label and bundle may be left out.
 */
package app.analytics

import android.os.Bundle

interface EventTracker {
    fun trackEvent(category: String, action: String, label: String? = null, bundle: Bundle? = null)
}
