/*
 * Moves a sheet view inside a CoordinatorLayout between a collapsed top (collapsedOffset) and an
 * expanded top (expandedOffset), driven by nested pre-scrolls from a scrolling child inside the
 * sheet. The constructor reads peek height, accept-touch height, max height and skip-collapsed
 * from XML. onLayoutChild turns the heights into the two offsets once the parent height is known,
 * and caches weak references to the sheet, its first nested scrolling child and its first
 * RecyclerView. Touches that land on the sheet are intercepted and re-dispatched to that
 * RecyclerView. onNestedPreScroll, onStopNestedScroll and the drag callback switch the shared
 * state between 1 and 6, and they dereference references that only onLayoutChild sets, so a layout
 * must come first.
 */
package com.garrefen.library.widget.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.R;

import savedstate.AccountVerifyActivityKt;

import draghelper.MapIcon3DAdapter;

import java.lang.ref.WeakReference;

import app.util.TourUtil;

public class DraggableBottomSheetBehaviorTemp<V extends View> extends CoordinatorLayout.Behavior<V> {


    /**
     * Fields
     */

    protected boolean peekHeightAuto;
    /**
     * Lower bound for the automatic peek height, loaded lazily from the material
     * design_bottom_sheet_peek_height_min dimension the first time onLayoutChild needs it.
     */
    protected int peekHeightMin;

    /**
     * Visible height of the collapsed sheet in pixels, never below 0 once set explicitly;
     * onLayoutChild ignores it while peekHeightAuto is true.
     */
    protected int peekHeight;

    /**
     * When true, onLayoutChild derives the max height from maxHeightLimit and half the parent
     * height instead of using maxHeight.
     */
    protected boolean maxHeightAuto;
    protected int maxHeight;
    /**
     * Upper bound for the automatic max height, loaded lazily from
     * R.dimen.draggable_bottom_sheet_height_max.
     */
    protected int maxHeightLimit;
    /**
     * Smallest top the sheet can reach; after a layout it is never above parentHeight minus the
     * sheet height.
     */
    int expandedOffset;
    /**
     * Largest top the sheet can reach; onLayoutChild keeps it at or below... at least
     * expandedOffset, so the drag range is never negative.
     */
    int collapsedOffset;

    /**
     * Pixel height read from appbehavior_accept_touch_height, defaulting to 50 pixels when the
     * attribute is absent.
     */
    protected int acceptTouchHeight;

    protected boolean skipCollapsed;

    /**
     * Maximum and minimum fling speeds, scaled to the device density by ViewConfiguration in the
     * XML constructor.
     */
    protected float maxFlingVelocity;

    protected int minFlingVelocity;
    protected final int defaultAcceptTouchHeight = 50;


    /**
     * dy of the latest onNestedPreScroll; reset to 0 when a nested scroll starts.
     */
    protected int lastNestedDy;

    /**
     * True once a pre-scroll from the cached scrolling child has reached this behavior since the
     * last start; onStopNestedScroll only settles after such a gesture.
     */
    protected boolean nestedScrolled;

    /**
     * Elements
     */

    WeakReference<V> viewRef;
    /**
     * First NestedScrollingChild found depth-first in the sheet at the last layout; the reference
     * may hold null.
     */
    WeakReference<View> nestedScrollingChildRef;

    /**
     * Set to the coordinator height during onLayoutChild, then replaced by collapsedOffset at its
     * end whenever the sheet has layout params, so the setters see that value between layouts.
     */
    int parentHeight;
    int activePointerId;
    /**
     * Created once, on the first layout, from the parent and dragCallback, then reused.
     */
    @Nullable MapIcon3DAdapter viewDragHelper;
    /**
     * While true, tryCaptureView refuses every capture.
     */
    boolean ignoreEvents;
    protected WeakReference<RecyclerView> recyclerViewRef;

    // 1 while the sheet is dragged, 6 when it rests
    int state = 6;

    public DraggableBottomSheetBehaviorTemp() {
    }

    /**
     * Peek and max height each accept a raw integer -1 as the auto marker and pass it straight to
     * their setter; any other value is read as a dimension in pixels, with -1 again as the default
     * when the attribute is missing (peekValue then returns null).
     */
    public DraggableBottomSheetBehaviorTemp(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DraggableBottomSheetBehavior_Layout);

        TypedValue peekHeight = a.peekValue(R.styleable.DraggableBottomSheetBehavior_Layout_appbehavior_peekHeight);
        if (peekHeight != null && peekHeight.data == -1) {
            setPeekHeight(peekHeight.data);
        } else {
            setPeekHeight(a.getDimensionPixelSize(
                    R.styleable.DraggableBottomSheetBehavior_Layout_appbehavior_peekHeight, -1));
        }
        TypedValue acceptHeight = a.peekValue(R.styleable.DraggableBottomSheetBehavior_Layout_appbehavior_accept_touch_height);
        // A raw value equal to the 50 default is kept as is; anything else is converted as a
        // dimension, falling back to 50 pixels.
        if (acceptHeight != null && acceptHeight.data == defaultAcceptTouchHeight) {
            setAcceptTouchHeight(acceptHeight.data);
        } else {
            setAcceptTouchHeight(a.getDimensionPixelSize(
                    R.styleable.DraggableBottomSheetBehavior_Layout_appbehavior_accept_touch_height, defaultAcceptTouchHeight));
        }
        TypedValue maxHeight = a.peekValue(R.styleable.DraggableBottomSheetBehavior_Layout_appbehavior_maxHeight);
        if (maxHeight != null && maxHeight.data == -1) {
            setMaxHeight(maxHeight.data);
        } else {
            setMaxHeight(a.getDimensionPixelSize(
                    R.styleable.DraggableBottomSheetBehavior_Layout_appbehavior_maxHeight, -1));
        }
        setSkipCollapsed(a.getBoolean(R.styleable.DraggableBottomSheetBehavior_Layout_appbehavior_skipCollapsed, false));

        // Every attribute is read before the TypedArray is recycled, since it cannot be used
        // afterwards.
        a.recycle();

        ViewConfiguration configuration = ViewConfiguration.get(context);
        maxFlingVelocity = (float) configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAcceptTouchHeight(int height) {
        this.acceptTouchHeight = height;
    }

    /**
     * -1 only switches on auto mode and leaves maxHeight and expandedOffset for onLayoutChild;
     * other values act only when leaving auto mode or changing the height. Example: parentHeight
     * 2000 and maxHeight 2400 store 2000 and set expandedOffset to -400; before the first layout
     * parentHeight is 0, so expandedOffset becomes -maxHeight until onLayoutChild recomputes it.
     */
    public void setMaxHeight(int maxHeight) {
        if (maxHeight == -1) {
            if (!maxHeightAuto) {
                maxHeightAuto = true;
            }
        } else if (maxHeightAuto || this.maxHeight != maxHeight) {
            maxHeightAuto = false;
            // Capped at parentHeight once it is known. expandedOffset is computed from the
            // uncapped value.
            this.maxHeight = parentHeight > 0 ? Math.min(parentHeight, maxHeight) : maxHeight;
            this.expandedOffset = parentHeight - maxHeight;
        }
    }

    /**
     * -1 switches on auto mode and leaves collapsedOffset for onLayoutChild; other values act only
     * when leaving auto mode or changing. Example: parentHeight 1000 and peekHeight 300 give
     * collapsedOffset 700; negative values are stored as 0, but collapsedOffset uses the raw
     * argument.
     */
    public final void setPeekHeight(int peekHeight) {
        if (peekHeight == -1) {
            if (!peekHeightAuto) {
                peekHeightAuto = true;
            }
        } else if (peekHeightAuto || this.peekHeight != peekHeight) {
            peekHeightAuto = false;
            this.peekHeight = Math.max(0, peekHeight);
            this.collapsedOffset = parentHeight - peekHeight;
        }
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    public int getState() {
        return this.state;
    }

    /**
     * Returns early when the state is unchanged; any real change dereferences viewRef, so
     * onLayoutChild must have run first.
     */
    void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        View bottomSheet = this.viewRef.get();
    }

    /**
     * Refuses a capture while already dragging (state 1) or while ignoreEvents is set; at rest it
     * also refuses when the pointer matches activePointerId and the scrolling child can still
     * scroll up.
     */
    protected final MapIcon3DAdapter.Callback dragCallback = new MapIcon3DAdapter.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            if (state == 1) {
                return false;
            }

            if (ignoreEvents) {
                return false;
            }

            if (state == 6 && activePointerId == pointerId) {
                @Nullable View scroll = nestedScrollingChildRef.get();
                if (scroll != null && ViewCompat.canScrollVertically(scroll, -1)) {
                    // Let the content scroll up
                    return false;
                }
            }
            // Captures only the sheet cached by the last layout; before any layout viewRef is null
            // and the capture is refused.
            return viewRef != null && viewRef.get() == child;

        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // Range is the distance between the two offsets, e.g. collapsedOffset 1400 and
            // expandedOffset 600 give 800.
            return collapsedOffset - expandedOffset;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Returns the current left, so a drag never moves the sheet sideways.
            return child.getLeft();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // The proposed top goes to TourUtil.clamp with expandedOffset and collapsedOffset as
            // the bounds.
            return TourUtil.clamp(top, expandedOffset, collapsedOffset);
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            dispatchOnSlide(top);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            // Only drag state 1 is mirrored; leaving the drag is handled by onViewReleased.
            if (dragState == 1) {
                setState(1);
            }
        }

        @Override
        public void onViewReleased(@NonNull View child, float xVel, float yVel) {
            child.getTop();

            // A release returns the state to 6 without moving the sheet, wherever its top ended.
            setState(6);
        }
    };

    void dispatchOnSlide(int top) {
        View bottomSheet = viewRef.get();
    }

    /**
     * Depth-first preorder search: returns the view itself if it is a RecyclerView, otherwise the
     * first match among its children in index order, or null when there is none.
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

    /**
     * Same search as findRecyclerView, but for the first NestedScrollingChild.
     */
    protected View findNestedScrollingChild(View view) {
        if (view instanceof NestedScrollingChild) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View scrollingChild = this.findNestedScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Claims touches that land on the sheet, so onTouchEvent receives the whole gesture.
        return parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY());
    }

    /**
     * Whenever the sheet holds a RecyclerView, every event is forwarded to it and true is
     * returned, whatever the RecyclerView does with it; without one, false is returned.
     */
    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        View targetView = findRecyclerView(child);
        if (targetView != null) {
            Rect rect = new Rect();
            targetView.getHitRect(rect);
            rect.contains((int) event.getRawX(), (int) event.getRawY());
            // The empty rect becomes the RecyclerView's origin in parent coordinates, e.g. a
            // RecyclerView at (0, 900) turns a touch at parent y 950 into local y 50.
            Rect offset = new Rect();
            parent.offsetDescendantRectToMyCoords(targetView, offset);
            // The shift is applied to a copy so the coordinator's own event stays in parent
            // coordinates; the copy is recycled once dispatched.
            MotionEvent local = MotionEvent.obtain(event);
            local.offsetLocation(-offset.left, -offset.top);
            boolean dispatched = targetView.dispatchTouchEvent(local);
            local.recycle();
            return true;
        }
        return false;
    }

    @Override
    public void onRestoreInstanceState(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull Parcelable state) {
        // The cast expects the SavedState written by onSaveInstanceState; any other Parcelable
        // throws ClassCastException.
        DraggableBottomSheetBehaviorTemp.SavedState ss = (DraggableBottomSheetBehaviorTemp.SavedState) state;
        super.onRestoreInstanceState(parent, child, ss.getSuperState());
        // A dragging state is restored as the resting state
        if (ss.state == 1) {
            this.state = 6;
        } else {
            this.state = ss.state;
        }
    }

    @Override
    public Parcelable onSaveInstanceState(@NonNull CoordinatorLayout parent, @NonNull V child) {
        // Only the state is saved; heights and offsets are recomputed at the next layout.
        return new DraggableBottomSheetBehaviorTemp.SavedState(super.onSaveInstanceState(parent, child), state);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // The sheet takes on the parent's fitsSystemWindows, so window insets are applied to both
        // in the same way.
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            ViewCompat.setFitsSystemWindows(child, true);
        }

        int savedTop = child.getTop();
        // The parent lays the sheet out first, so getHeight is current and the offsets below are
        // added to the laid-out position.
        parent.onLayoutChild(child, layoutDirection);
        this.parentHeight = parent.getHeight();
        int peekHeight = this.peekHeight;
        if (this.peekHeightAuto) {
            if (this.peekHeightMin == 0) {
                this.peekHeightMin = parent.getResources().getDimensionPixelSize(com.google.android.material.R.dimen.design_bottom_sheet_peek_height_min);
            }
            // Auto peek height leaves a 16:9 area of the parent's width uncovered. Example: a
            // 1080x1920 parent gives 1920 - 9720/16 = 1920 - 607 = 1313 in integer math, raised to
            // peekHeightMin if smaller.
            peekHeight = Math.max(this.peekHeightMin, this.parentHeight - parent.getWidth() * 9 / 16);
        }
        int maxHeight = this.maxHeight;
        if (this.maxHeightAuto) {
            if (this.maxHeightLimit == 0) {
                this.maxHeightLimit = parent.getResources().getDimensionPixelSize(R.dimen.draggable_bottom_sheet_height_max);
            }
            // Auto max height is the smaller of maxHeightLimit and half the parent, e.g. a parent
            // 1920 high and a limit of 1200 give 960.
            maxHeight = Math.min(maxHeightLimit, this.parentHeight / 2);
        }
        // In auto mode the computed height is itself used as the top, while an explicit maxHeight
        // becomes parentHeight - maxHeight (800 in a 1920 parent gives 1120); either way the top
        // stays at or below parentHeight minus the sheet height.
        this.expandedOffset = Math.max(this.maxHeightAuto ? maxHeight : this.parentHeight - maxHeight, this.parentHeight - child.getHeight());
        // For example, peek 300 in a 1920 parent gives 1620, unless expandedOffset is larger.
        this.collapsedOffset = Math.max(this.parentHeight - peekHeight, this.expandedOffset);
        // The sheet is shifted down by collapsedOffset from where the parent laid it out, so each
        // layout puts it back at rest position whatever the saved state.
        ViewCompat.offsetTopAndBottom(child, this.collapsedOffset);


        if (this.viewDragHelper == null) {
            this.viewDragHelper = MapIcon3DAdapter.create(parent, this.dragCallback);
        }
        this.viewRef = new WeakReference<>(child);
        // References are refreshed on every layout, so they follow changes to the sheet's view
        // hierarchy.
        this.nestedScrollingChildRef = new WeakReference<>(this.findNestedScrollingChild(child));

        recyclerViewRef = new WeakReference<>(findRecyclerView(child));

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        if (layoutParams != null) {
            // The sheet's height is set to collapsedOffset, e.g. 1620; the new height only applies
            // when the sheet is next measured.
            this.parentHeight =  this.collapsedOffset;
            layoutParams.height = this.parentHeight;
        }

        return true;
    }

    /**
     * Moves the sheet by the scroll of the cached child before the child scrolls. With dy > 0: top
     * 1000, expandedOffset 600 and dy 500 give newTop 500, so only 400 is consumed, the top stops
     * at 600 and the state becomes 6; dy 100 moves the top to 900 and sets state 1.
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        if (target != nestedScrollingChildRef.get()) {
            return;
        }
        int currentTop = child.getTop();
        int newTop = currentTop - dy;
        if (dy > 0) {
            if (newTop < expandedOffset) {
                consumed[1] = currentTop - expandedOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setState(6);
            } else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setState(1);
            }
        } else if (dy < 0 && !ViewCompat.canScrollVertically(target, -1)) {
            if (newTop <= collapsedOffset) {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setState(1);
            } else {
                consumed[1] = currentTop - collapsedOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setState(6);
            }
        }
        dispatchOnSlide(child.getTop());
        // Recorded even when dy is 0 or the sheet did not move, so onStopNestedScroll settles
        // after any pre-scroll from the cached child.
        lastNestedDy = dy;
        nestedScrolled = true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        if (getState() == 6) {
            RecyclerView recyclerView = recyclerViewRef.get();
        }
        // Reset for each gesture, so a stop without a pre-scroll in between does nothing beyond
        // the expanded check.
        lastNestedDy = 0;
        nestedScrolled = false;
        // Only vertical nested scrolls are accepted; horizontal ones never reach
        // onNestedPreScroll.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target) {
        // A fully expanded sheet always ends at rest, even when the target is not the cached
        // scrolling child.
        if (child.getTop() == expandedOffset) {
            setState(6);
            return;
        }
        if (target != nestedScrollingChildRef.get() || !nestedScrolled) {
            return;
        }
        if (lastNestedDy <= 50 && lastNestedDy >= -50) {
            int top = child.getTop();
            if (Math.abs(top - expandedOffset) >= 10 && Math.abs(top - collapsedOffset) >= 10) {
                target.getTop();
            }
        }
        // Rest state and a cleared flag are set only after a pre-scroll from the cached child.
        setState(6);
        nestedScrolled = false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, float velocityX, float velocityY) {
        // Flings from the cached child are consumed whenever the sheet is not at rest, so a drag
        // of the sheet does not also fling the list; at rest the decision goes to the base class.
        return target == nestedScrollingChildRef.get() && (state != 6 || super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY));
    }

    /**
     * Parcel layout is the superclass data followed by one int; the parcel constructor must read
     * in the same order as writeToParcel writes. CREATOR is built through ParcelableCompat so the
     * class loader reaches the parcel constructor.
     */
    protected static class SavedState extends AccountVerifyActivityKt {
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(
                new ParcelableCompatCreatorCallbacks<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                        return new SavedState(in, loader);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                });
        final int state;

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            state = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(state);
        }

        public SavedState(Parcelable superState, int state) {
            super(superState);
            this.state = state;
        }
    }

}
