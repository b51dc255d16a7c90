/*
 * Callbacks for a cancellable send operation: start, finish, success, error and cancellation.
 */
package com.zentatix.ekyc.android.customviews.utils;

public interface SendListener<I, O> {
    void onStart();

    void onFinish(boolean cancelled);

    void onError(I input, Throwable ex);

    void onSuccess(O output);

    void cancel();

    boolean isCancelled();

    void onCancel();
}
