/*
 * Supplies a new ItemSelectionAdapter each time it is invoked.
 */
package com.garrefen.userprebooking.delivery

import app.itemselect.ItemSelectionAdapter

object HolderFactory : () -> ItemSelectionAdapter {

    override fun invoke(): ItemSelectionAdapter = ItemSelectionAdapter()
}
