/*
 * Before each dependency update it moves an app bar whose behavior is an AppBarLayout.Behavior
 * from offset 0 to offset 1. The standard scrolling-view behavior then positions the child.
 */
package com.garrefen.library.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingViewBehindToolbarBehavior extends AppBarLayout.ScrollingViewBehavior {

    public ScrollingViewBehindToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The adjustment runs first so the base class positions the child from the adjusted
        // offset.
        adjustAppBarOffset(parent, child, dependency);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    private boolean adjustAppBarOffset(CoordinatorLayout parent, View child, View dependency) {
        // Dependencies are direct CoordinatorLayout children, so their layout params are
        // CoordinatorLayout.LayoutParams.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior mAppBarBehavior = (AppBarLayout.Behavior) behavior;
            // Only an offset of exactly 0 changes, to 1; any other offset is left alone.
            if(mAppBarBehavior.getTopAndBottomOffset() == 0) {
                mAppBarBehavior.setTopAndBottomOffset(1);
            }
            return true;

        }
        return false;
    }



}
