/*
 * A FrameLayout that inflates a progress layout and forwards show, hide, cancel and send-listener
 * calls to a ProgressViewContext built around that view. The layout is the default
 * progress_panel_layout, or the one named by the progressLayout XML attribute. The inflated view
 * is not added as a child at construction: showProgress attaches it the first time and then calls
 * the onProgressAttached hook for subclasses. Its child with id cancel starts hidden and is
 * toggled with setCancellable. Because ProgressViewContext counts requests, each showProgress
 * needs a matching hideProgress before the panel hides.
 */
package com.zentatix.ekyc.android.customviews.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.zentatix.ekyc.android.R;

public class ProgressPanel extends FrameLayout
        implements CancellableProgress {
    /**
     * Styleable array for obtainStyledAttributes; an index returned by TypedArray.getIndex points
     * back into this array, which is how applyAttributes recognises progressLayout.
     */
    private static final int[] ATTRIBUTES = {
            (   R.attr.progressLayout
    ) };

    private boolean cancellable = false;
    private int progressPanelLayout = R.layout.progress_panel_layout;
    private View progressView;

    private ProgressViewContext progressContext;
    private View cancel;

    public ProgressPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ProgressPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ProgressPanel(Context context) {
        super(context);
        init(null);
    }

    @Override
    public void cancel() {
        progressContext.cancel();
    }

    @Override
    public final void forceHideAllProgress() {
        progressContext.forceHideAllProgress();
    }

    @Override
    public final void forceShowLastProgress() {
        progressContext.forceShowLastProgress();
    }

    @Override
    public final void hideProgress() {
        // This guard keeps a call on an already hidden panel from reaching the counter, which also
        // clamps itself at zero.
        if (isProgressVisible()) {
            progressContext.hideProgress();
        }
    }

    @Override
    public boolean isProgressVisible() {
        return progressContext.isProgressVisible();
    }

    protected void onProgressAttached() { }

    @Override
    public final void registerSendListener(SendListener<?, ?> sendListener) {
        progressContext.registerSendListener(sendListener);
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        UiUtils.setVisibility(cancellable, cancel);
    }

    public void setOnProgressClickListener(OnClickListener listener) {
        progressView.setOnClickListener(listener);
    }

    @Override
    public final void showProgress() {
        // indexOfChild gives -1 until progressView is a child, so the view is added, and
        // onProgressAttached runs, only when it is not already attached.
        if (indexOfChild(progressView) < 0) {
            addView(progressView);
            onProgressAttached();
        }

        progressContext.showProgress();
    }

    @Override
    public final void unregisterSendListener(SendListener<?, ?> sendListener) {
        progressContext.unregisterSendListener(sendListener);
    }

    private void applyAttributes(AttributeSet attrs) {

        TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRIBUTES);
        TypedValue value = new TypedValue();
        for (int i = 0; i < a.getIndexCount(); i++) {
            final int attr = a.getIndex(i);

            a.getValue(attr, value);
            if (ATTRIBUTES[attr] == R.attr.progressLayout) {
                progressPanelLayout = value.resourceId;
            }
        }
        a.recycle();
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            applyAttributes(attrs);
        }

        // Inflation waits until applyAttributes has run, so a progressLayout given in XML replaces
        // the default layout.
        progressView = UiUtils.inflate(getContext(), progressPanelLayout);
        progressContext = new ProgressViewContext(progressView);

        cancel = progressView.findViewById(
                (   R.id.cancel
                ));
        UiUtils.setVisibility(false, cancel);
    }
}
