/*
 * Orders tips by ascending value; compareValues puts a null value first.
 */
package com.garrefen.userpostbooking.viewmodel

import com.garrefen.library.model.Tip

class FlatTipComparator : Comparator<Tip> {
    override fun compare(tip1: Tip, tip2: Tip) = compareValues(tip1.value, tip2.value)
}
