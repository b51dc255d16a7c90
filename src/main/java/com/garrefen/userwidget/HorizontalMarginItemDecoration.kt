/*
 * Item decoration that gives every item fixed left and right offsets and leaves top and bottom at
 * zero.
 */
package com.garrefen.userwidget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class HorizontalMarginItemDecoration(context: Context, @DimenRes horizontalMarginInDp: Int? = null, @DimenRes leftMarginInDp: Int? = null, @DimenRes rightMarginInDp: Int? = null) : RecyclerView.ItemDecoration() {
  /**
   * A side-specific dimension resource wins over the shared one, and with neither the margin is 0;
   * each is a resource id read in pixels and truncated to Int.
   */
  private val leftMarginInPx = when {
    leftMarginInDp != null -> context.resources.getDimension(leftMarginInDp).toInt()
    horizontalMarginInDp != null -> context.resources.getDimension(horizontalMarginInDp).toInt()
    else -> 0
  }

  private val rightMarginInPx = when {
    rightMarginInDp != null -> context.resources.getDimension(rightMarginInDp).toInt()
    horizontalMarginInDp != null -> context.resources.getDimension(horizontalMarginInDp).toInt()
    else -> 0
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.left = leftMarginInPx
    outRect.right = rightMarginInPx
  }
}
