/*
 * Builds, on each cache pass of drawWithCache, a behind-content draw step that paints a dashed
 * rounded border from the stored stroke width, corner radius and packed color.
 */
package accountverify

// Lambda for drawWithCache
internal class DashedBorderCacheLambda(
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val color: Long
) : Function1<androidx.compose.ui.draw.CacheDrawScope, androidx.compose.ui.draw.DrawResult> {
    override fun invoke(drawWithCache: androidx.compose.ui.draw.CacheDrawScope): androidx.compose.ui.draw.DrawResult {
        return drawWithCache.onDrawBehind(DashedBorderDrawLambda(strokeWidth, cornerRadius, color))
    }
}
