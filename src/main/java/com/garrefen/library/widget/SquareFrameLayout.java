/*
 * Frame layout that is square by default, measuring height with the width spec, or, when a
 * positive aspectRatio attribute is set, forces an exact width-to-height ratio.
 */
package com.garrefen.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.garrefen.library.R;

public class SquareFrameLayout extends FrameLayout {
    private boolean squareLayout = true;
    private float aspectRatio = -1f;

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareFrameLayout);
        aspectRatio = a.getFloat(R.styleable.SquareFrameLayout_aspectRatio, -1);
        // Square mode is on only when no positive ratio was given; the default of -1 keeps it on.
        squareLayout = !(aspectRatio > 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (squareLayout) {
            // Passing the width spec as the height spec makes height follow the same constraint as
            // width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else if (aspectRatio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // Height wins when known: ratio 1.5 and height 200 give width 300; with height 0,
            // width 300 gives height 200.
            if (height > 0) {
                width = (int) (height * aspectRatio);
            } else {
                height = (int) (width / aspectRatio);
            }
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        } else {
            // Reached only after setSquareLayout(false) with no positive ratio.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setSquareLayout(boolean squareLayout) {
        this.squareLayout = squareLayout;
        // The mode changes the size, so the view is measured again.
        requestLayout();
        invalidate();
    }
}
