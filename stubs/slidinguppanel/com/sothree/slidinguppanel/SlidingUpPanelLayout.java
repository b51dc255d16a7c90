// Stand-in for AndroidSlidingUpPanel (com.sothree.slidinguppanel), not the real code: its only served
// build is made for the old Android support library. A layout of two children: the first fills it, the
// second is a panel at the bottom that shows panelHeight of itself when COLLAPSED, all of itself when
// EXPANDED (or ANCHORED) and nothing when HIDDEN. Dragging the panel (when touch is enabled) slides it
// and, on release, settles it collapsed or expanded; listeners hear each slide and each state change.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.concurrent.CopyOnWriteArrayList;

public class SlidingUpPanelLayout extends ViewGroup {
    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final CopyOnWriteArrayList<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private PanelState state = PanelState.COLLAPSED;
    private int panelHeight = -1;
    private boolean touchEnabled = true;
    /** 0 = collapsed, 1 = expanded */
    private float slideOffset;
    private float downY = Float.NaN;
    private float downOffset;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        if (newState == null || newState == PanelState.DRAGGING || newState == state) return;
        slideOffset = newState == PanelState.COLLAPSED || newState == PanelState.HIDDEN ? 0f : 1f;
        changeState(newState);
        requestLayout();
    }

    public int getPanelHeight() {
        return panelHeight < 0 ? Math.round(68 * getResources().getDisplayMetrics().density) : panelHeight;
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private void changeState(PanelState newState) {
        PanelState previous = state;
        state = newState;
        View panel = panel();
        for (PanelSlideListener l : listeners) {
            l.onPanelSlide(panel, slideOffset);
            l.onPanelStateChanged(panel, previous, newState);
        }
    }

    /** How much of the panel shows, in pixels. */
    private int visiblePanel(View panel) {
        if (state == PanelState.HIDDEN) return 0;
        int collapsed = Math.min(getPanelHeight(), panel.getMeasuredHeight());
        return Math.round(collapsed + (panel.getMeasuredHeight() - collapsed) * slideOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = MeasureSpec.makeMeasureSpec(Math.max(0, width - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY);
            int avail = Math.max(0, height - lp.topMargin - lp.bottomMargin);
            int h;
            if (i == 0) h = MeasureSpec.makeMeasureSpec(Math.max(0, avail - getPanelHeight()), MeasureSpec.EXACTLY);
            else if (lp.height >= 0) h = MeasureSpec.makeMeasureSpec(Math.min(lp.height, avail), MeasureSpec.EXACTLY);
            else h = MeasureSpec.makeMeasureSpec(avail, lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            child.measure(w, h);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int top = i == 1 ? height - visiblePanel(child) + lp.topMargin : lp.topMargin;
            child.layout(lp.leftMargin, top, lp.leftMargin + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (!touchEnabled || !isEnabled() || panel == null || state == PanelState.HIDDEN) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY() >= panel.getTop() ? ev.getY() : Float.NaN;
            downOffset = slideOffset;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !Float.isNaN(downY)
                && Math.abs(ev.getY() - downY) > 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (!touchEnabled || !isEnabled() || panel == null || Float.isNaN(downY)) return false;
        int range = Math.max(1, panel.getMeasuredHeight() - Math.min(getPanelHeight(), panel.getMeasuredHeight()));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                slideOffset = Math.max(0f, Math.min(1f, downOffset + (downY - ev.getY()) / range));
                if (state != PanelState.DRAGGING) changeState(PanelState.DRAGGING);
                else for (PanelSlideListener l : listeners) l.onPanelSlide(panel, slideOffset);
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = Float.NaN;
                if (state == PanelState.DRAGGING) {
                    slideOffset = slideOffset >= 0.5f ? 1f : 0f;
                    changeState(slideOffset == 1f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                    requestLayout();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}
