/*
 * A shared no-argument lambda that does nothing when called.
 */
package com.garrefen.user.map

val EmptyAction: () -> Unit = {}
