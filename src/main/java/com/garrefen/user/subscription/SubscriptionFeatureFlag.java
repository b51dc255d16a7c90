package com.garrefen.user.subscription;

/**
 * Flag for the subscription feature.
 */
public final class SubscriptionFeatureFlag {

    /**
     * Simple check for if the subscription feature is enabled.
     *
     * @return true if subscription feature is enabled, false otherwise.
     */
    public static boolean isEnabled() {
        // Always true, so callers have no run-time way to turn the feature off.
        return true;
    }
}
