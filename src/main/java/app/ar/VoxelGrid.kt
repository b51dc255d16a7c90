package app.ar

import java.nio.FloatBuffer
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

/**
 * Occupancy grid of confident points from a buffer of x, y, z, confidence float quadruples, used
 * to find connected clusters.
 */
class VoxelGrid(points: FloatBuffer) {
  private lateinit var occupancyGrid: Array<Array<BooleanArray>>
  private val origin = FloatArray(3)

  init {
    fillGrid(points)
  }

  private fun fillGrid(points: FloatBuffer) {
    val maxRes = BoundingBox()
    // The buffer is read twice, first to size the grid and then to mark cells, so each pass
    // rewinds it.
    points.apply { rewind() }
    while (points.hasRemaining()) {
      val x = points.get()
      val y = points.get()
      val z = points.get()
      // Only points with positive confidence widen the bounds, so the grid covers confident points
      // alone.
      if (points.get() > 0) {
        val bounds = maxRes
        bounds.extend(x, y, z)
      }
    }
    origin[0] = maxRes.minX
    origin[1] = maxRes.minY
    origin[2] = maxRes.minZ

    // Cells are 0.025 units per side, with at least one per axis; e.g. an x extent of 0.1 gives
    // ceil(0.1 / 0.025) = 4 cells.
    val width = max(1, ceil((maxRes.maxX - origin[0]) / 0.025f).toInt())
    val height = max(1, ceil((maxRes.maxY - maxRes.minY) / 0.025f).toInt())
    val depth = max(1, ceil((maxRes.maxZ - maxRes.minZ) / 0.025f).toInt())
    occupancyGrid = Array(width) { Array(height) { BooleanArray(depth) } }

    points.apply { rewind() }
    while (points.hasRemaining()) {
      val x = points.get()
      val y = points.get()
      val z = points.get()
      val confidence = points.get()
      if (confidence > 0) {
        // Index of the cell holding the point, measured from the minimum corner; e.g. x = origin +
        // 0.06 gives floor(2.4) = 2.
        val ix = floor((x - origin[0]) / 0.025f).toInt()
        val iy = floor((y - origin[1]) / 0.025f).toInt()
        val iz = floor((z - origin[2]) / 0.025f).toInt()
        occupancyGrid[ix][iy][iz] = true
      }
    }
  }

  private fun clusterBounds(cluster: List<IntArray>): BoundingBox {
    val bounds = BoundingBox()
    for (mask in cluster) {
      bounds.extend(mask[0].toFloat(), mask[1].toFloat(), mask[2].toFloat())
      // Each cell adds both its low corner and its index + 1 corner, so the box encloses whole
      // cells.
      bounds.extend((mask[0] + 1).toFloat(), (mask[1] + 1).toFloat(), (mask[2] + 1).toFloat())
    }

    // Converts cell units back to input coordinates; e.g. cell 2 spans origin + 0.05 to origin +
    // 0.075.
    bounds.minX = bounds.minX * 0.025f + origin[0]
    bounds.minY = bounds.minY * 0.025f + origin[1]
    bounds.minZ = bounds.minZ * 0.025f + origin[2]

    bounds.maxX = bounds.maxX * 0.025f + origin[0]
    bounds.maxY = bounds.maxY * 0.025f + origin[1]
    bounds.maxZ = bounds.maxZ * 0.025f + origin[2]

    return bounds
  }

  /**
   * Flood fill clears each cell it visits, so this consumes the grid and a second call finds no
   * clusters.
   */
  fun findClusters(): List<BoundingBox> {
    val clusters = ArrayList<BoundingBox>()
    val cluster = ArrayList<IntArray>()
    val pos = intArrayOf(0, 0, 0)
    pos[0] = 0
    while (pos[0] < occupancyGrid.size) {
      pos[1] = 0
      while (pos[1] < occupancyGrid[0].size) {
        pos[2] = 0
        while (pos[2] < occupancyGrid[0][0].size) {
          floodFill(pos, occupancyGrid, cluster)
          // Once the collected cells reach 250, their bounds become one result.
          if (cluster.size >= 250) {
            clusters.add(clusterBounds(cluster))
            cluster.clear()
          }
          pos[2]++
        }
        pos[1]++
      }
      pos[0]++
    }
    return clusters
  }

  companion object {
    /**
     * Visits face neighbours only (6-connectivity), and recursion depth can reach the size of the
     * connected region.
     */
    private fun floodFill(pos: IntArray, grid: Array<Array<BooleanArray>>, cluster: MutableList<IntArray>) {
      if (!isInside(pos, grid)) {
        return
      }

      if (grid[pos[0]][pos[1]][pos[2]]) {
        grid[pos[0]][pos[1]][pos[2]] = false
        // The caller keeps changing the array it passed in, so a copy is stored.
        cluster.add(pos.clone())
        for (neighbour in arrayOf(
          intArrayOf(pos[0] - 1, pos[1], pos[2]),
          intArrayOf(pos[0] + 1, pos[1], pos[2]),
          intArrayOf(pos[0], pos[1] - 1, pos[2]),
          intArrayOf(pos[0], pos[1] + 1, pos[2]),
          intArrayOf(pos[0], pos[1], pos[2] - 1),
          intArrayOf(pos[0], pos[1], pos[2] + 1),
        )) {
          floodFill(neighbour, grid, cluster)
        }
      }
    }

    /**
     * Checks against the first row and column sizes, which holds because every sub-array is built
     * the same size.
     */
    private fun isInside(pos: IntArray, grid: Array<Array<BooleanArray>>): Boolean =
      pos[0] in grid.indices && pos[1] in grid[0].indices && pos[2] in grid[0][0].indices
  }
}
