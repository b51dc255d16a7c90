/*
 * A contract for order views that take an OrderExtractor and an OrderActionListener.
 */
package com.garrefen.userwidget

import app.order.extract.OrderExtractor

interface BaseViewHolder {
    fun setData(part: OrderExtractor)
    fun addOrderActionListener(listener: OrderActionListener)
}
