/*
 * Wraps the AppBarLayout scrolling-view behavior, logging each dependent-view change and
 * child-rectangle request before handing it to the base class.
 */
package com.garrefen.library.widget.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.util.Logger;

public class ImprovedScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    public ImprovedScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Logger.log("Binh", "onDependentViewChanged");

        // The base result is discarded and true is returned, so CoordinatorLayout treats the child
        // as changed on every dependency change.
        super.onDependentViewChanged(parent, child, dependency);

        return true;
    }

    @Override
    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout parent, View child, Rect rectangle, boolean immediate) {
        Logger.log("Binh", "onRequestChildRectangleOnScreen");

        // Rectangle requests pass through unchanged after logging.
        return super.onRequestChildRectangleOnScreen(parent, child, rectangle, immediate);
    }
}
