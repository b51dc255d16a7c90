/*
 * A shared callback that accepts a nullable GeoAddress and ignores it.
 */
package com.garrefen.user.map

import com.garrefen.library.model.GeoAddress

val EmptyAddressConsumer: (GeoAddress?) -> Unit = {}
