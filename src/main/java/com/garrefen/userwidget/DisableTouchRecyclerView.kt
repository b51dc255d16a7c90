/*
 * RecyclerView whose onTouchEvent always returns false, so it does not act on touches itself and
 * unhandled touches pass back to its parent.
 */
package com.garrefen.userwidget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that does not handle touch events itself
 */
class DisableTouchRecyclerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : RecyclerView(context, attrs, defStyleAttr) {
  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

  override fun onTouchEvent(e: MotionEvent): Boolean {
    return false
  }
}
