// Stand-in for android-wheel (kankan.wheel), not the real code: a wheel picker. It shows visibleItems
// items of its adapter around the current one (the current one in the middle, between two lines), with
// shadows fading the ends; dragging it up or down turns it one item per item height, and every change of
// the current item is told to the changing listeners.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private int[] shadowColors = {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    private final Paint linePaint = new Paint();
    private float lastY = Float.NaN;
    private float dragged;
    private android.graphics.drawable.Drawable centerDrawable;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2);
    }

    private final android.database.DataSetObserver dataObserver = new android.database.DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel(false);
        }
    };

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(dataObserver);
        viewAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(dataObserver);
        invalidateWheel(true);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) return;
        index = Math.max(0, Math.min(count - 1, index));
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) l.onChanged(this, old, index);
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setShadowColor(int start, int middle, int end) {
        shadowColors = new int[]{start, middle, end};
        invalidate();
    }

    /** The drawable drawn over the current item's band. */
    public void setWheelForeground(int resource) {
        centerDrawable = getContext().getDrawable(resource);
        invalidate();
    }

    /** The drawable behind the wheel. */
    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /** Redraws the wheel from its adapter (the adapter's data or range changed). */
    public void invalidateWheel(boolean clearCaches) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        requestLayout();
        invalidate();
    }

    private View itemView(int index) {
        View v = viewAdapter == null ? null : viewAdapter.getItem(index, null, null);
        if (v == null) return null;
        v.measure(MeasureSpec.makeMeasureSpec(Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v;
    }

    private int itemHeight() {
        View v = viewAdapter == null || viewAdapter.getItemsCount() == 0 ? null : itemView(currentItem);
        return v == null || v.getMeasuredHeight() == 0 ? Math.round(40 * getResources().getDisplayMetrics().density) : v.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null) return;
        int h = itemHeight();
        float centerTop = (getHeight() - h) / 2f;
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= viewAdapter.getItemsCount()) continue;
            View v = itemView(i);
            if (v == null) continue;
            canvas.save();
            canvas.translate(getPaddingLeft(), centerTop + (i - currentItem) * h - dragged);
            v.draw(canvas);
            canvas.restore();
        }
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, Math.round(centerTop), getWidth(), Math.round(centerTop + h));
            centerDrawable.draw(canvas);
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
        GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        top.setBounds(0, 0, getWidth(), Math.round(centerTop));
        top.draw(canvas);
        GradientDrawable bottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
        bottom.setBounds(0, Math.round(centerTop + h), getWidth(), getHeight());
        bottom.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Float.isNaN(lastY)) return false;
                dragged += lastY - event.getY();
                lastY = event.getY();
                int h = itemHeight();
                int steps = (int) (dragged / h);
                if (steps != 0) {
                    int before = currentItem;
                    setCurrentItem(currentItem + steps);
                    dragged = currentItem == before ? 0 : dragged - steps * h;
                }
                invalidate();
                return true;
            default:
                lastY = Float.NaN;
                dragged = 0;
                invalidate();
                return true;
        }
    }
}
