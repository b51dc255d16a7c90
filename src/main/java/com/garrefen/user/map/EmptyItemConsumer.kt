/*
 * A shared callback that takes a PanelState and does nothing.
 */
package com.garrefen.user.map

val EmptyItemConsumer: (PanelState) -> Unit = {}
