/*
 * Keeps an axis-aligned 3D box that grows to enclose each point passed to extend. From its six
 * bounds it derives the corners of each face, the center, the edge lengths and the volume. scale
 * resizes each axis about its center, but only while the new length stays between 0.2 and 5.0.
 * contains tests points against the bounds, and the rotation angle is only summed, never applied
 * to either.
 */
package app.ar

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D

class BoundingBox {
    /**
     * Min starts at the largest float and max at the most negative, so the first extend sets both
     * bounds to that point; until then min exceeds max, the center reads 0 and every size
     * overflows to infinity.
     */
    var minX : Float = Float.MAX_VALUE
    var maxX : Float = -Float.MAX_VALUE
    var minY : Float = Float.MAX_VALUE
    var maxY : Float = -Float.MAX_VALUE
    var minZ : Float = Float.MAX_VALUE
    var maxZ : Float = -Float.MAX_VALUE

    /**
     * Each face lists its four corners in perimeter order, so consecutive entries, and the last
     * with the first, share an edge, the order isPointInQuad needs once they are projected.
     */
    val minXFace : List<Vector3D>
        get() {
            return listOf(
                Vector3D(minX.toDouble(), minY.toDouble(), minZ.toDouble()),
                Vector3D(minX.toDouble(), maxY.toDouble(), minZ.toDouble()),
                Vector3D(minX.toDouble(), maxY.toDouble(), maxZ.toDouble()),
                Vector3D(minX.toDouble(), minY.toDouble(), maxZ.toDouble()))
        }

    val maxXFace : List<Vector3D>
        get() {
            return listOf(
                Vector3D(maxX.toDouble(), minY.toDouble(), minZ.toDouble()),
                Vector3D(maxX.toDouble(), minY.toDouble(), maxZ.toDouble()),
                Vector3D(maxX.toDouble(), maxY.toDouble(), maxZ.toDouble()),
                Vector3D(maxX.toDouble(), maxY.toDouble(), minZ.toDouble()))
        }

    val minYFace : List<Vector3D>
        get() {
            return listOf(
                Vector3D(minX.toDouble(), minY.toDouble(), minZ.toDouble()),
                Vector3D(maxX.toDouble(), minY.toDouble(), minZ.toDouble()),
                Vector3D(maxX.toDouble(), minY.toDouble(), maxZ.toDouble()),
                Vector3D(minX.toDouble(), minY.toDouble(), maxZ.toDouble()))
        }

    val maxYFace : List<Vector3D>
        get() {
            return listOf(
                Vector3D(minX.toDouble(), maxY.toDouble(), minZ.toDouble()),
                Vector3D(maxX.toDouble(), maxY.toDouble(), minZ.toDouble()),
                Vector3D(maxX.toDouble(), maxY.toDouble(), maxZ.toDouble()),
                Vector3D(minX.toDouble(), maxY.toDouble(), maxZ.toDouble()))
        }

    val minZFace: List<Vector3D>
        get() {
            return listOf(
                Vector3D(minX.toDouble(), minY.toDouble(), minZ.toDouble()),
                Vector3D(minX.toDouble(), maxY.toDouble(), minZ.toDouble()),
                Vector3D(maxX.toDouble(), maxY.toDouble(), minZ.toDouble()),
                Vector3D(maxX.toDouble(), minY.toDouble(), minZ.toDouble()))
        }

    val maxZFace: List<Vector3D>
        get() {
            return listOf(
                Vector3D(minX.toDouble(), minY.toDouble(), maxZ.toDouble()),
                Vector3D(maxX.toDouble(), minY.toDouble(), maxZ.toDouble()),
                Vector3D(maxX.toDouble(), maxY.toDouble(), maxZ.toDouble()),
                Vector3D(minX.toDouble(), maxY.toDouble(), maxZ.toDouble()))
        }

    val centerX : Float
        get() = (minX + maxX) / 2

    val centerY : Float
        get() = (minY + maxY) / 2

    val centerZ : Float
        get() = (minZ + maxZ) / 2

    val center : Vector3D
        get() = Vector3D(centerX.toDouble(), centerY.toDouble(), centerZ.toDouble())

    val sizeX : Float
        get() = abs(maxX - minX)
    val sizeY : Float
        get() = abs(maxY - minY)
    val sizeZ : Float
        get() = abs(maxZ - minZ)

    /**
     * Unlike the sizes this product is signed, and every read also prints it to standard output.
     */
    val volume : Float
        get() {
            var volume = (maxX - minX) * (maxY - minY) * (maxZ - minZ);
            println("Volume: $volume");
            return volume;
        }
    var rotationAngle : Float = 0.0f
        private set


    /**
     * A bound moves only when the point lies beyond it, so points already inside leave the box
     * unchanged.
     */
    fun extend(x: Float, y: Float, z: Float) {
        minX = min(x, minX)
        minY = min(y, minY)
        minZ = min(z, minZ)

        maxX = max(x, maxX)
        maxY = max(y, maxY)
        maxZ = max(z, maxZ)
    }

    fun rotate(angle: Float) {
        rotationAngle += angle
    }

    /**
     * Axes are tried X, Y, then Z, stopping at the first that rejects the factor, and axes before
     * it stay scaled: a box 1, 1 and 2 long at factor 3 gets X and Y of 3, keeps Z at 2 and
     * returns false.
     */
    fun scale(scaleFactor: Float) : Boolean {
        return scaleX(scaleFactor) && scaleY(scaleFactor) && scaleZ(scaleFactor)
    }

    private fun scaleX(scaleFactor: Float) : Boolean {
        // Example: X from 1 to 2 at factor 3 gives length 3 about center 1.5, so the bounds become
        // 0 and 3; lengths under 0.2 or over 5.0, including any from a negative factor, leave the
        // bounds untouched.
        var newRange = (maxX - minX) * scaleFactor
        if (newRange < 0.2f || newRange > 5.0f) {
            return false
        }
        else{
            var centerX = (minX + maxX) / 2.0f
            minX = centerX - newRange / 2.0f
            maxX = centerX + newRange / 2.0f
            return true
        }
    }

    private fun scaleY(scaleFactor: Float) : Boolean {
        var newRange = (maxY - minY) * scaleFactor
        if (newRange < 0.2f || newRange > 5.0f) {
            return false
        }
        else{
            var centerY = (minY + maxY) / 2.0f
            minY = centerY - newRange / 2.0f
            maxY = centerY + newRange / 2.0f
            return true
        }
    }

    private fun scaleZ(scaleFactor: Float) : Boolean {
        var newRange = (maxZ - minZ) * scaleFactor
        if (newRange < 0.2f || newRange > 5.0f) {
            return false
        }
        else{
            var centerZ = (minZ + maxZ) / 2.0f
            minZ = centerZ - newRange / 2.0f
            maxZ = centerZ + newRange / 2.0f
            return true
        }
    }

    /**
     * Points on a bound count as inside, the rotation angle is ignored, and a box never extended
     * contains no point.
     */
    fun contains(x: Float, y: Float, z: Float): Boolean {
        return x <= maxX && x >= minX &&
                y <= maxY && y >= minY &&
                z <= maxZ && z >= minZ
    }
    companion object
}
