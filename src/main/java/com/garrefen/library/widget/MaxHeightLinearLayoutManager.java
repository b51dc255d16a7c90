/*
 * Linear layout manager that measures its RecyclerView by measuring children one by one through
 * the recycler, summing their sizes along the orientation and stopping once the spec size is
 * filled. Each child is measured with padding, margins and decorations counted, then recycled so
 * the real layout pass can reuse it. The sum plus padding is clamped to the spec; if the resulting
 * height reaches maxHeight, auto-measure is turned off and the height is pinned to maxHeight,
 * otherwise auto-measure is turned back on and the base class measures. A static flag stops the
 * reflective layout-params write for every instance after its first failure.
 */
package com.garrefen.library.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class MaxHeightLinearLayoutManager extends LinearLayoutManager {
    /**
     * Static, so one failed lookup or write turns the reflective step off for every instance in
     * the process.
     */
    private static boolean reflectionEnabled = true;
    private static Field ignoreFlagField;
    private Rect decorInsets = new Rect();
    private int fallbackSize;
    /**
     * Reused across children: a position that is not measured keeps adding the last sizes written
     * here.
     */
    private int[] measuredSize = new int[2];
    private int maxHeight;

    protected MaxHeightLinearLayoutManager() {
        super(null);
    }

    private void fillMeasuredSizes(int widthSize, int heightSize, boolean isVertical) {
        // Seeds sizes only while both are still zero: the cross axis takes the spec size and the
        // main axis takes fallbackSize.
        if (measuredSize[0] == 0 && measuredSize[1] == 0) {
            if (isVertical) {
                measuredSize[0] = widthSize;
                measuredSize[1] = fallbackSize;
            } else {
                measuredSize[0] = fallbackSize;
                measuredSize[1] = heightSize;
            }
        }
    }

    private void skipPosition(int position) {
    }

    /**
     * Looks up the declared field "c" once, caches it, then sets it to true on the given params;
     * any lookup or access failure turns this off permanently.
     */
    private static void markLayoutParamsIgnored(RecyclerView.LayoutParams lp) {
        if (!reflectionEnabled) {
            return;
        }

        try {
            if (ignoreFlagField == null) {
                ignoreFlagField = RecyclerView.LayoutParams.class.getDeclaredField("c");
                ignoreFlagField.setAccessible(true);
            }
            ignoreFlagField.set(lp, true);
        } catch (NoSuchFieldException e) {
            disableReflection();
        } catch (IllegalAccessException e) {
            disableReflection();
        }
    }

    public static int makeUnspecifiedSpec() {
        // Zero size with UNSPECIFIED mode lets a child take its natural size along the scroll
        // axis.
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        View child;
        try {
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException ignore) {
            return;
        }

        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        final int hPadding = getPaddingLeft() + getPaddingRight();
        final int vPadding = getPaddingTop() + getPaddingBottom();

        final int hMargin = lp.leftMargin + lp.rightMargin;
        final int vMargin = lp.topMargin + lp.bottomMargin;

        // Reset itemView's LayoutParams ItemDecorInsets
        markLayoutParamsIgnored(lp);
        calculateItemDecorationsForChild(child, decorInsets);

        final int hDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        final int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        // Padding, margins and decorations are passed as used space; the scroll flags let the
        // child grow freely along the scrolling axis.
        final int childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(widthSpec,
                hPadding + hMargin + hDecoration,
                lp.width, canScrollHorizontally());
        final int childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(heightSpec,
                vPadding + vMargin + vDecoration,
                lp.height, canScrollVertically());

        child.measure(childWidthSpec, childHeightSpec);

        // Results include decorations and margins so the caller's sums match the space each item
        // takes on screen.
        measuredDimension[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        measuredDimension[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;

        // Mark the insets dirty again after measuring.
        markLayoutParamsIgnored(lp);
        // Returning the view to the recycler lets the real layout pass reuse it instead of
        // creating it again.
        recycler.recycleView(child);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        // These are true for AT_MOST and EXACTLY alike, whenever the spec gives a bound.
        final boolean isAtMostWidthMode = (widthMode != View.MeasureSpec.UNSPECIFIED);
        final boolean isAtMostHeightMode = (heightMode != View.MeasureSpec.UNSPECIFIED);
        final boolean isExactlyWidthMode = (widthMode == View.MeasureSpec.EXACTLY);
        final boolean isExactlyHeightMode = (heightMode == View.MeasureSpec.EXACTLY);
        final int unspecified = makeUnspecifiedSpec();
        final int width;
        final int height;
        int widthUsed = 0;
        int heightUsed = 0;

        // Fully exact specs leave nothing to compute, so the base class measures.
        if (isExactlyWidthMode && isExactlyHeightMode) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        final boolean isVertical = getOrientation() == VERTICAL;

        fillMeasuredSizes(widthSize, heightSize, isVertical);
        recycler.clear();
        // Positions at or beyond the state's count are skipped but still add the last measured
        // sizes.
        final int childTotal = state.getItemCount();

        final int childCount = getItemCount();
        int i = 0;
        for (; i < childCount; i++) {
            if (isVertical) {
                if (i < childTotal) {
                    measureChild(recycler, i, widthSize, unspecified, measuredSize);
                } else {
                    skipPosition(i);
                }
                heightUsed += measuredSize[1];
                if (i == 0) {
                    widthUsed = measuredSize[0];
                }
                // With a 1000 AT_MOST height and 300 tall items, the fourth item brings the sum to
                // 1200 and the loop stops.
                if (isAtMostHeightMode && heightUsed >= heightSize) {
                    break;
                }
            } else {
                if (i < childTotal) {
                    measureChild(recycler, i, unspecified, heightSize, measuredSize);
                } else {
                    skipPosition(i);
                }
                widthUsed += measuredSize[0];
                if (i == 0) {
                    heightUsed = measuredSize[1];
                } else if (heightUsed < measuredSize[1]) {
                    heightUsed = measuredSize[1];
                }
                if (isAtMostWidthMode && widthUsed >= widthSize) {
                    break;
                }
            }
        }

        if (isExactlyWidthMode) {
            width = widthSize;
        } else {
            widthUsed += getPaddingLeft() + getPaddingRight();
            if (isAtMostWidthMode) {
                width = Math.min(widthUsed, widthSize);
            } else {
                width = widthUsed;
            }
        }

        if (isExactlyHeightMode) {
            height = heightSize;
        } else {
            heightUsed += getPaddingTop() + getPaddingBottom();
            if (isAtMostHeightMode) {
                // Continuing the example, 1200 plus 20 padding gives 1220, clamped to 1000.
                height = Math.min(heightUsed, heightSize);
            } else {
                height = heightUsed;
            }
        }

        final int limitedHeight = Math.min(height, maxHeight);

        // With maxHeight 600 the clamped 1000 becomes 600 and is set directly; a height of 400
        // stays below it and the base class measures instead.
        if (limitedHeight == maxHeight) {
            setAutoMeasureEnabled(false);
            setMeasuredDimension(width, limitedHeight);
        } else {
            setAutoMeasureEnabled(true);
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    private static void disableReflection() {
        reflectionEnabled = false;
    }
}
