package fa

import com.google.ar.core.Anchor
import com.google.ar.core.Frame
import com.google.ar.core.Plane
import com.google.ar.core.TrackingState
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.abs

/**
 * Point buffers for the AR scan: x, y, z, confidence per point, in world space.
 */
object PlaneCollector {

    /** Points within this distance (metres) of a tracked plane count as part of the plane. */
    private const val PLANE_THICKNESS = 0.02f

    /**
     * Copies the frame's feature points into a new buffer; null when the frame has none. The anchor,
     * made at the camera pose for this frame, is released once the points are taken.
     */
    fun createPointBuffer(frame: Frame, anchor: Anchor): FloatBuffer? {
        try {
            frame.acquirePointCloud().use { cloud ->
                val source = cloud.points
                if (source.remaining() == 0) return null
                val copy = ByteBuffer.allocateDirect(source.remaining() * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
                copy.put(source)
                copy.rewind()
                return copy
            }
        } finally {
            anchor.detach()
        }
    }

    /**
     * Sets the confidence of every point lying on one of the tracked planes (within 2 cm of it, inside
     * its polygon) to 0, so the voxel grid keeps only the points of what stands on the planes.
     */
    fun collect(pointBuffer: FloatBuffer, planes: Collection<Plane>) {
        val tracked = planes.filter { it.trackingState == TrackingState.TRACKING && it.subsumedBy == null }
        if (tracked.isEmpty()) return
        val local = FloatArray(3)
        var i = 0
        while (i + 3 < pointBuffer.limit()) {
            val x = pointBuffer.get(i)
            val y = pointBuffer.get(i + 1)
            val z = pointBuffer.get(i + 2)
            for (plane in tracked) {
                // In the plane's own frame the plane is y = 0 and its polygon lies in x/z.
                plane.centerPose.inverse().transformPoint(floatArrayOf(x, y, z), 0, local, 0)
                if (abs(local[1]) <= PLANE_THICKNESS && inPolygon(local[0], local[2], plane.polygon)) {
                    pointBuffer.put(i + 3, 0f)
                    break
                }
            }
            i += 4
        }
    }

    private fun inPolygon(x: Float, z: Float, polygon: FloatBuffer): Boolean {
        val n = polygon.limit() / 2
        var inside = false
        var j = n - 1
        for (k in 0 until n) {
            val xk = polygon.get(2 * k)
            val zk = polygon.get(2 * k + 1)
            val xj = polygon.get(2 * j)
            val zj = polygon.get(2 * j + 1)
            if ((zk > z) != (zj > z) && x < (xj - xk) * (z - zk) / (zj - zk) + xk) inside = !inside
            j = k
        }
        return inside
    }
}
