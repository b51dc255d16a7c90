/*
 * Implements EventTracker by passing each event's category, action, label and bundle unchanged to
 * AnalyticsManager.
 */
package app.analytics

import android.os.Bundle

// Forwards tracked events to AnalyticsManager.
class AnalyticsTrackerImpl : EventTracker {
    override fun trackEvent(category: String, action: String, label: String?, bundle: Bundle?) {
        AnalyticsManager.trackEvent(category, action, label, bundle)
    }
}
