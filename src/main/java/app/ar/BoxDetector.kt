package app.ar

import java.nio.FloatBuffer

/**
 * Finds candidate boxes in a point buffer (x, y, z, confidence per point): the bounds of each
 * cluster of confident points in a VoxelGrid.
 */
class BoxDetector(private val points: FloatBuffer) {
    fun detect(): List<BoundingBox> = VoxelGrid(points).findClusters()
}
