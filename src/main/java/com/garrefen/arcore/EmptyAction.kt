/*
 * Shared lambda that does nothing, for places requiring an action.
 */
package com.garrefen.arcore

internal val EmptyAction = { }
