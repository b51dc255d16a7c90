/*
 * Extends NestedScrollView so that a nested scroll is always reported as started, even when no
 * parent accepts it.
 */
package com.garrefen.user.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Always reports that a nested scroll has started
 */
class CustomNestedScrollView : NestedScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun startNestedScroll(axes: Int): Boolean {
        // The parent chain is still searched and notified as usual; only its boolean result is
        // dropped.
        super.startNestedScroll(axes)
        return true
    }

}
