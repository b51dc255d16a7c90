/*
 * Supplies a new PackageSizeAdapter each time it is invoked, as a no-argument factory.
 */
package com.garrefen.userprebooking.delivery

import app.itemselect.PackageSizeAdapter

object AdapterFactory : () -> PackageSizeAdapter {
    override fun invoke(): PackageSizeAdapter = PackageSizeAdapter()
}
