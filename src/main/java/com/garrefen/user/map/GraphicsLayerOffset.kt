/*
 * Graphics-layer block that shifts content left by offset.a() plus 3dp and down by 6dp, converting
 * each to pixels with the layer's density.
 */
package com.garrefen.user.map

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues

private class GraphicsLayerOffset(private val offset: PaddingValues) :
    (GraphicsLayerScope) -> Unit {

    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationX = -layer.toPx(offset.a()) - layer.toPx(3.dp)
        layer.translationY = layer.toPx(6.dp)
    }
}
