/*
 * Maps 3D points to screen pixels and tests whether a 2D point lies inside a four-corner outline
 * such as a projected box face.
 */
package app.ar

import android.opengl.Matrix
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D
import org.apache.commons.math3.geometry.euclidean.twod.Line
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D

object GeometryUtils {

    /**
     * True when a and b lie on the same side of line: vectors from the crossing point to each then
     * point the same way, angle near 0, while opposite sides give pi.
     */
    private fun isIntersectionAligned(a: Vector2D, b: Vector2D, line: Line): Boolean{
        val intersection = Line(a, b).intersection(line)
        // parallel lines (no intersection) count as aligned
        return if (intersection != null){
            val vectorA : Vector2D = Vector2D(a.x - intersection.x, a.y - intersection.y)
            val vectorB : Vector2D = Vector2D(b.x - intersection.x, b.y - intersection.y)
            Vector2D.angle(vectorA, vectorB) <= 0.001
        }
        else{
            true
        }
    }

    private fun intersectDiagonals(a: Vector2D, b: Vector2D, c: Vector2D, d: Vector2D) : Vector2D{
        return Line(a, c).intersection(Line(b, d))
    }

    /**
     * The diagonals' crossing serves as an inside reference, and the point passes only if no edge
     * separates them; in the unit square, (2, 0.5) fails because edge x = 1 lies between it and
     * (0.5, 0.5).
     */
    fun isPointInQuad(point: Vector2D, quad2D: List<Vector2D>) : Boolean{
        val lineA = Line(quad2D[0], quad2D[1])
        val lineB = Line(quad2D[1], quad2D[2])
        val lineC = Line(quad2D[2], quad2D[3])
        val lineD = Line(quad2D[3], quad2D[0])
        val intersection = intersectDiagonals(
            quad2D[0], quad2D[1],
            quad2D[2], quad2D[3])
        return isIntersectionAligned(point, intersection, lineA) &&
                isIntersectionAligned(point, intersection, lineB) &&
                isIntersectionAligned(point, intersection, lineC) &&
                isIntersectionAligned(point, intersection, lineD)
    }

    fun projectToScreen(
        vector3D: Vector3D,
        viewProjection: FloatArray,
        surfaceWidth: Int,
        surfaceHeight: Int
    ): Vector2D
    {
        var projectedVector = FloatArray(4)
        val inputFloatVector = floatArrayOf(
            vector3D.x.toFloat(), vector3D.y.toFloat(), vector3D.z.toFloat(), 1.0f
        )
        Matrix.multiplyMV(
            projectedVector, 0, viewProjection, 0, inputFloatVector, 0
        )
        // Dividing by w gives coordinates from -1 to 1, which are mapped to pixels with y flipped
        // so 0 is the top.
        val result = Vector2D(
            (surfaceWidth * (1+ projectedVector[0]/projectedVector[3]) / 2.0).toDouble(),
            (surfaceHeight * (1 - projectedVector[1]/projectedVector[3]) / 2.0).toDouble()
        )
        return result // screenVector2D
    }
}
