package com.garrefen.user.map

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues

private class GraphicsLayerOffset(private val offset: PaddingValues) :
    (GraphicsLayerScope) -> Unit {

    override fun invoke(p1: GraphicsLayerScope) {
        // Shifts left by offset.a() plus 3dp and down 6dp; with a() at 10dp, that is 13dp left.
        p1.translationX = -p1.toPx(offset.a()) - p1.toPx(3.dp)
        p1.translationY = p1.toPx(6.dp)
    }
}
