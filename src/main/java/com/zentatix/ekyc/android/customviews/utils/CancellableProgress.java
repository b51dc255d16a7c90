/*
 * Extends Progress with cancellation, forced hiding or reshowing of progress, and SendListener
 * registration.
 */
package com.zentatix.ekyc.android.customviews.utils;

/**
 * An progress controller which can be cancelled.
 */
public interface CancellableProgress extends Progress {
    void cancel();

    void forceHideAllProgress();

    void forceShowLastProgress();

    void registerSendListener(SendListener<?, ?> sendListener);

    void unregisterSendListener(SendListener<?, ?> sendListener);
}
