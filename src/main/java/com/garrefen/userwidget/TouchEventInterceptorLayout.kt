/*
 * A FrameLayout that asks its ancestors not to intercept the gesture while disableParentTouch is
 * true. It makes this request after each touch event is dispatched to its children.
 */
package com.garrefen.userwidget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchEventInterceptorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var disableParentTouch = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val ret = super.dispatchTouchEvent(ev)
        requestDisallowInterceptTouchEvent(disableParentTouch)
        return ret
    }
}
