/*
 * Names the two states a panel can take: collapsed or expanded.
 */
package com.garrefen.user.map

enum class PanelState {
    Collapsed,
    Expanded
}
