/*
 * Lets a bottom sheet's drag and nested-scroll handling be switched off. Each override forwards to
 * BottomSheetBehavior only while touchEnabled is true; otherwise it reports the event as unhandled
 * or does nothing.
 */
package com.garrefen.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View>: BottomSheetBehavior<V> {

	/**
	 * Starts false and gates every override below.
	 */
	private var touchEnabled = false

	constructor(): super()

	constructor(context: Context, attrs: AttributeSet): super(context, attrs)

	/**
	 * Returning false declines the nested scroll, so the behaviour gets no further nested-scroll
	 * callbacks for that gesture.
	 */
	override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V,
	                                 directTargetChild: View, target: View, axes: Int, type: Int): Boolean =
			if (touchEnabled)
				super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
			else false


	override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View,
	                              velocityX: Float, velocityY: Float): Boolean =
			if (touchEnabled)
				super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
			else false


	override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
		if (touchEnabled)
			super.onStopNestedScroll(coordinatorLayout, child, target, type)
	}

	/**
	 * Skipping super leaves consumed untouched, so the scrolling child keeps the whole scroll and
	 * the sheet does not move.
	 */
	override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View,
	                               dx: Int, dy: Int, consumed: IntArray, type: Int) {
		if (touchEnabled)
			super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
	}

	/**
	 * Returning false leaves touches to the child views instead of the sheet's drag handling.
	 */
	override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
			if (touchEnabled)
				super.onInterceptTouchEvent(parent, child, event)
			else false

	override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
			if (touchEnabled)
				super.onTouchEvent(parent, child, event)
			else false

}
