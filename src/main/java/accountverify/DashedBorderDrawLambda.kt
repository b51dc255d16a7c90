package accountverify

import t2.b_2
import u2.q4_2
import w2.f_2
import w2.k_2

// Lambda for dashed border drawing
internal class DashedBorderDrawLambda(
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val color: Long
) : Function1<f_2, Unit> {
    override fun invoke(drawScope: f_2) {
        // The dash pattern is 6 on and 6 off with a phase of 0. Mask 14 defaults positions 1 to 3,
        // so only the stroke width and the dash effect are set.
        val stroke = k_2(strokeWidth, 0.0f, 0, 0, q4_2.a.a(floatArrayOf(6.0f, 6.0f), 0.0f), 14, null)
        val radius = b_2.b(cornerRadius, 0.0f, 2, null)
        // Mask 230 is 128 + 64 + 32 + 4 + 2, so only the color, the radius and the stroke are
        // used.
        f_2.a1(drawScope, color, 0L, 0L, radius, stroke, 0.0f, null, 0, 230, null)
    }
}
