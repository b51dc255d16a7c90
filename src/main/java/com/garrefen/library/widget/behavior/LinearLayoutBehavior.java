/*
 * Keeps a container with a RecyclerView below a FloatingActionButton sibling, following the
 * button's translation at a fixed gap. On layout it sizes the RecyclerView to reach the parent's
 * bottom. Touches that land on the RecyclerView are intercepted and passed straight to it.
 */
package com.garrefen.library.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class LinearLayoutBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Coordinator height from the latest layout.
     */
    private int parentHeight;

    public LinearLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Every FloatingActionButton sibling is a dependency.
        return dependency instanceof FloatingActionButton;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Since the dependency is itself a button, the search returns it at once; the 160 fallback
        // only applies when nothing is found.
        View fabView = findFloatingActionButton(dependency);
        float topDepend = dependency.getTranslationY();
        // Example: button translation 0, child height 200 (halved to 100 by integer division) and
        // button height 168 give 0 + 100 + 168 + 100 = 368.
        float translateY = topDepend + child.getHeight() / 2;
        translateY += (fabView != null) ? fabView.getHeight() + 100 : 160;

        child.setTranslationY(translateY);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        // Touches outside the RecyclerView's bounds, or a child without a RecyclerView, return
        // false and are left to normal dispatch.
        View recyclerView = findRecyclerView(child);
        if (recyclerView != null) {
            // Parent coordinates are tested against the RecyclerView's bounds in the parent, and
            // only contained touches are intercepted and forwarded.
            if (parent.isPointInChildBounds(recyclerView, (int) event.getX(), (int) event.getY())) {
                // The intercepted event is forwarded at once as well as being claimed.
                onTouchEvent(parent, child, event);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The child is laid out first, so getTop is final before the RecyclerView height is
        // derived from it.
        parent.onLayoutChild(child, layoutDirection);
        this.parentHeight = parent.getHeight();

        RecyclerView recyclerView = findRecyclerView(child);
        if (recyclerView != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            // Example: parent 1920 and child top 400 give 1520. The cast expects the
            // RecyclerView's parent to be a LinearLayout, and the new height applies at the next
            // measure.
            params.height = this.parentHeight - child.getTop();
        }

        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes) {
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        // Needs a RecyclerView inside the child; the event is dispatched with coordinates
        // unchanged.
        findRecyclerView(child).dispatchTouchEvent(event);
        return true;
    }

    /**
     * Depth-first preorder search returning the view itself or the first match among its children
     * in index order, or null.
     */
    private RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RecyclerView recyclerView = this.findRecyclerView(group.getChildAt(i));
                if (recyclerView != null) {
                    return recyclerView;
                }
            }
        }
        return null;
    }

    private FloatingActionButton findFloatingActionButton(View view) {
        if (view instanceof FloatingActionButton) {
            return (FloatingActionButton) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                FloatingActionButton fab = this.findFloatingActionButton(group.getChildAt(i));
                if (fab != null) {
                    return fab;
                }
            }
        }
        return null;
    }
}
