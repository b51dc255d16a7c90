package accountverify

// Lambda for drawWithCache
internal class DashedBorderCacheLambda(
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val color: Long
) : Function1<r2.d_2, r2.i_2> {
    override fun invoke(drawWithCache: r2.d_2): r2.i_2 {
        // The three values are passed unchanged into a new DashedBorderDrawLambda on each call.
        return drawWithCache.j(DashedBorderDrawLambda(strokeWidth, cornerRadius, color))
    }
}
