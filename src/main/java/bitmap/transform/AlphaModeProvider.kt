package bitmap.transform

import android.graphics.Canvas

/** Provides an [AlphaMode] for a [Canvas]. */
interface AlphaModeProvider {

    fun resolveAlphaMode(canvas: Canvas): AlphaMode
}
