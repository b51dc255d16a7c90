/*
 * Drives one progress view's visibility with a show/hide request counter, and keeps a list of send
 * listeners that are cancelled together. The view is visible whenever the counter is above zero.
 * Visibility therefore follows the balance of showProgress and hideProgress calls rather than the
 * last call made.
 */
package com.zentatix.ekyc.android.customviews.utils;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ProgressViewContext
        implements CancellableProgress {

    private int refreshRequestCount = 0;
    private final View progressView;
    private final List<SendListener<?, ?>> sendListeners = new ArrayList<>();

    public ProgressViewContext(View progressView) {
        this.progressView = progressView;
    }

    /**
     * Example: two showProgress calls give 2. One hideProgress gives 1 and the view stays visible;
     * the next gives 0 and hides it. A further hide goes to -1 and is clamped back to 0.
     */
    private void changeProgressVisibility(boolean show) {
        refreshRequestCount += show ? 1 : -1;
        refreshRequestCount = (refreshRequestCount < 0 ? 0 : refreshRequestCount);
        UiUtils.setVisibility(refreshRequestCount > 0 ? true : false, progressView);
    }

    @Override
    public void cancel() {
        // Each listener gets cancel and then onCancel, and the list is emptied afterwards, so a
        // listener must be registered again to be cancelled by a later call.
        for (SendListener<?, ?> sl : sendListeners) {
            sl.cancel();
            sl.onCancel();
        }

        sendListeners.clear();
    }

    @Override
    public void forceHideAllProgress() {
        refreshRequestCount = 0;
        changeProgressVisibility(false);
    }

    @Override
    public void forceShowLastProgress() {
        // The count is reset to 0 so the following increment leaves exactly one outstanding
        // request, whatever the earlier balance was.
        refreshRequestCount = 0;
        changeProgressVisibility(true);
    }

    @Override
    public Context getContext() {
        return progressView.getContext();
    }

    @Override
    public final void hideProgress() {
        changeProgressVisibility(false);
    }

    @Override
    public boolean isProgressVisible() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void registerSendListener(SendListener<?, ?> sendListener) {
        if (sendListener != null) {
            sendListeners.add(sendListener);
        }
    }

    @Override
    public final void showProgress() {
        changeProgressVisibility(true);
    }

    @Override
    public final void unregisterSendListener(SendListener<?, ?> sendListener) {
        sendListeners.remove(sendListener);
    }
}
