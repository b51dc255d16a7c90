/*
 * Callbacks for order creation: a code is submitted or removed, a location or URI is picked, or a
 * draft order is created. onLocationSelected does nothing by default.
 */
package com.garrefen.userprebooking.create

import android.location.Location
import android.net.Uri
import com.garrefen.library.model.Order

interface CreateOrderListener {

    fun onCodeSubmitted(code: String)

    fun onCodeRemoved(code: String)

    fun onLocationSelected(location: Location)  = Unit

    fun onUriSelected(uri: Uri)

    fun onOrderDraftCreated(order: Order, draftOrderId: String?, entryPoint: String?)

}
