/*
 * Extends BottomSheetBehavior so only touches near the sheet's top edge reach the base touch
 * handling. A layout that follows such a touch-down starts from the top recorded at touch-down
 * instead of the position the base state chooses. setKeepPosition and onLayoutChild share savedTop
 * and keepPosition: a touch-down sets them, and the next layout uses them and clears keepPosition.
 * onLayoutChild recomputes the layout values through fields of the base class.
 */
package com.garrefen.library.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import draghelper.MapIcon3DAdapter;

import java.lang.ref.WeakReference;

public class TasksBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {


    /**
     * Top recorded by setKeepPosition(true); 0 after setKeepPosition(false).
     */
    private int savedTop;
    /**
     * One-shot flag used and cleared by the next onLayoutChild.
     */
    private boolean keepPosition;

    /**
     * First RecyclerView found depth-first in the sheet at the latest layout.
     */
    private WeakReference<RecyclerView> recyclerViewRef;

    public TasksBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TasksBottomSheetBehavior() {
    }

    /**
     * Keeping the position reads the sheet from p; if p holds no view, savedTop keeps its previous
     * value.
     */
    public void setKeepPosition(boolean keepPosition) {
        if (keepPosition) {
            View view = this.p.get();
            if (view != null) {
                this.savedTop = view.getTop();
            }
        } else {
            this.savedTop = 0;
        }
        this.keepPosition = keepPosition;
    }

    /**
     * Depth-first preorder search returning the view itself or the first RecyclerView among its
     * children in index order, or null.
     */
    protected RecyclerView findRecyclerView(View view) {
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

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        float touchY = event.getY();
        // Example: with the top at 800, a touch at y 850 (50 away) is handled, one at y 950 is
        // not. l is set false on the handled path and true otherwise.
        float top = child.getTop();
        // Only touches close to the top edge of the sheet are handled
        if (Math.abs(touchY - top) < 100) {
            l = false;
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                    || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                // On a down event the current top is recorded and c() is called before the base
                // class sees the event.
                setKeepPosition(true);
                c();
            }
            boolean handled = super.onInterceptTouchEvent(parent, child, event);
            return handled;
        }
        l = true;
        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Events pass through to the base class unchanged.
        boolean handled = super.onTouchEvent(parent, child, event);
        return handled;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            ViewCompat.setFitsSystemWindows(child, true);
        }

        // Local savedTop holds the top from before this relayout; it shadows the field and is only
        // used to restore the top when j is 1 or 2.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        // o receives the parent height, used for every offset below.
        this.o = parent.getHeight();
        int peekHeight = this.c;
        if (this.d) {
            if (this.e == 0) {
                this.e = parent.getResources().getDimensionPixelSize(com.google.android.material.R.dimen.design_bottom_sheet_peek_height_min);
            }
            // When d is set, the same 16:9 formula applies, with e as the lower bound and loaded
            // lazily like the material peek minimum.
            peekHeight = Math.max(this.e, this.o - parent.getWidth() * 9 / 16);
        }
        // f is at least half the parent height, e.g. parent 1920 and child 1200 give max(960, 720)
        // = 960.
        this.f = Math.max(this.o / 2, this.o - child.getHeight());

        // g is never above f; peek 300 in a 1920 parent gives 1620.
        this.g = Math.max(this.o - peekHeight, this.f);
        // Without a kept position the top follows j: 3 moves it to f, 5 with h moves it to o, 4
        // moves it to g, 1 or 2 restore the pre-layout top, and any other value keeps the laid-out
        // position.
        if (!this.keepPosition) {
            if (this.j == 3) {
                ViewCompat.offsetTopAndBottom(child, this.f);
            } else if (this.h && this.j == 5) {
                ViewCompat.offsetTopAndBottom(child, this.o);
            } else if (this.j == 4) {
                ViewCompat.offsetTopAndBottom(child, this.g);
            } else if (this.j == 1 || this.j == 2) {
                ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
            }
        } else {
            // The recorded top is applied as a shift from the laid-out position, once; clearing
            // the flag returns the next layout to the j-based placement.
            ViewCompat.offsetTopAndBottom(child, this.savedTop);
            this.keepPosition = false;
        }
        // k is created once, from the parent and v, then reused.
        if (this.k == null) {
            this.k = MapIcon3DAdapter.create(parent, this.v);
        }
        this.p = new WeakReference<>(child);
        // q receives b(child), recomputed on every layout like p.
        this.q = new WeakReference<>(b(child));

        recyclerViewRef = new WeakReference<>(findRecyclerView(child));

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        if (layoutParams != null) {
            // When a is set the sheet is given height o - g, e.g. 1920 - 1620 = 300; otherwise it
            // fills the parent.
            if (a) {
                layoutParams.height = o - g;
            } else {
                layoutParams.height = CoordinatorLayout.LayoutParams.MATCH_PARENT;
            }
        }
        return true;
    }
}
