/*
 * Customises how an AppBarLayout reacts to nested scrolls, flings and direct touches inside a
 * CoordinatorLayout. isShouldScroll acts as a switch that can freeze the bar, and it starts as
 * true in both constructors.
 */
package com.garrefen.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout

class FlingBehavior : AppBarLayout.Behavior {
    var isShouldScroll: Boolean

    constructor() {
        isShouldScroll = true
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        isShouldScroll = true
    }

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        var consumed = consumed
        if (target is NestedScrollView) {
            // The fling is marked consumed when velocityY is positive or the scroll view is not at
            // its top. Only a negative-velocity fling that starts from the top of a
            // NestedScrollView reaches super as unconsumed.
            consumed = velocityY > 0 || target.computeVerticalScrollOffset() > 0
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Super is not consulted here. While isShouldScroll is true, every nested scroll is
        // accepted regardless of axis or type, and while it is false, none are.
        return isShouldScroll
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        // This short-circuits: when isShouldScroll is false, super never sees the touch, so
        // dragging the bar directly does nothing.
        return isShouldScroll && super.onTouchEvent(parent, child, ev)
    }
}
