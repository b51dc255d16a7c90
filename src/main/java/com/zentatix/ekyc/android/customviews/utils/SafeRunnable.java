/*
 * Runnable base whose run calls the subclass's safeRun and logs any Throwable under the given tag
 * instead of letting it propagate.
 */
package com.zentatix.ekyc.android.customviews.utils;

import android.util.Log;

public abstract class SafeRunnable
        implements Runnable {
    private String logTag;

    protected SafeRunnable(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public final void run() {
        try {
            safeRun();
        }
        catch (Throwable ex) {
            Log.e(logTag, "Error in runnable.", ex);
        }
    }

    public abstract void safeRun();
}
