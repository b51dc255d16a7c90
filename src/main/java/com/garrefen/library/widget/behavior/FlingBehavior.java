/*
 * Corrects the sign of nested flings on an AppBarLayout to match the direction of the latest
 * nested pre-scroll, and marks an upward fling from a RecyclerView as consumed once the list is
 * past its first few items. onNestedPreScroll records the direction that onNestedFling later
 * reads, so a pre-scroll must come first in each gesture.
 */
package com.garrefen.library.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {

    private boolean scrollingDown;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onNestedFling(
            CoordinatorLayout coordinatorLayout,
            AppBarLayout child,
            View target,
            float velocityX,
            float velocityY,
            boolean consumed) {
        // Example: velocityY 3000 while the last dy was negative becomes -3000.
        if (velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition =
                    recyclerView.getChildAdapterPosition(firstChild);
            // Consumed when the first visible child sits past adapter position 3, e.g. position 10
            // gives true and position 2 gives false.
            consumed = childAdapterPosition > 3;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(
            CoordinatorLayout coordinatorLayout,
            AppBarLayout child,
            View target,
            int dx,
            int dy,
            int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // The base behavior runs first; dy of 0 counts as not scrolling down.
        scrollingDown = dy > 0;
    }

}
