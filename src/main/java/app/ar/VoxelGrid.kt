/*
 * Builds an occupancy grid of cubes 0.025 units on a side from a buffer of x, y, z, confidence
 * float groups, keeping only points whose confidence is above zero. It then finds face-connected
 * regions of occupied cells and returns the world-space bounds of each large region. Construction
 * reads the buffer twice. The first pass sizes a bounding box and sets the grid origin at its
 * minimum corner, and the second pass marks cells. findClusters clears every cell it visits, so
 * the grid is used up and a later call returns an empty list.
 */
package app.ar

import java.nio.FloatBuffer
import kotlin.math.floor
import kotlin.math.max

class VoxelGrid(points: FloatBuffer) {
  /**
   * Indexed as [x][y][z] and assigned once by fillGrid during init.
   */
  private lateinit var occupancyGrid: Array<Array<BooleanArray>>
  /**
   * The minimum corner of the confident points. Every cell index and every returned bound is
   * measured from it.
   */
  private val origin = FloatArray(3)

  init {
    fillGrid(points)
  }

  private fun fillGrid(points: FloatBuffer) {
    val maxRes = BoundingBox()
    points.apply { rewind() }
    while (points.hasRemaining()) {
      val x = points.get()
      val y = points.get()
      val z = points.get()
      // The fourth float is the confidence. Both passes use the same test, so every marked cell
      // lies inside the box measured here.
      if (points.get() > 0) {
        val bounds = maxRes
        bounds.extend(x, y, z)
      }
    }
    origin[0] = maxRes.minX
    origin[1] = maxRes.minY
    origin[2] = maxRes.minZ

    // Cells are 0.025 units per side, one more per axis than the whole cells the extent spans, so
    // a point at the maximum bound still has a cell.
    val width = max(1, floor((maxRes.maxX - origin[0]) / 0.025f).toInt() + 1)
    // For example, a y extent of 0.06 gives floor(2.4) + 1 = 3 cells.
    val height = max(1, floor((maxRes.maxY - maxRes.minY) / 0.025f).toInt() + 1)
    val depth = max(1, floor((maxRes.maxZ - maxRes.minZ) / 0.025f).toInt() + 1)
    occupancyGrid = Array(width) { Array(height) { BooleanArray(depth) } }

    // The first pass left the buffer at its end, so it must be rewound before marking.
    points.apply { rewind() }
    while (points.hasRemaining()) {
      val x = points.get()
      val y = points.get()
      val z = points.get()
      val confidence = points.get()
      if (confidence > 0) {
        // For example, an x that is 0.06 past origin[0] gives floor(2.4) = 2. Because this uses
        // the same expression as the sizing, the maximum point maps to the last index.
        val ix = floor((x - origin[0]) / 0.025f).toInt()
        val iy = floor((y - origin[1]) / 0.025f).toInt()
        val iz = floor((z - origin[2]) / 0.025f).toInt()
        occupancyGrid[ix][iy][iz] = true
      }
    }
  }

  /**
   * Extends the box by each cell's lower corner and by that corner plus one, so the box covers
   * whole cells. It then scales by the cell size and shifts by origin. For example, x cells 2 to 4
   * give 2 to 5, which becomes origin + 0.05 to origin + 0.125.
   */
  private fun clusterBounds(cluster: List<IntArray>): BoundingBox {
    val bounds = BoundingBox()
    for (mask in cluster) {
      bounds.extend(mask[0].toFloat(), mask[1].toFloat(), mask[2].toFloat())
      bounds.extend((mask[0] + 1).toFloat(), (mask[1] + 1).toFloat(), (mask[2] + 1).toFloat())
    }

    bounds.minX = bounds.minX * 0.025f + origin[0]
    bounds.minY = bounds.minY * 0.025f + origin[1]
    bounds.minZ = bounds.minZ * 0.025f + origin[2]

    bounds.maxX = bounds.maxX * 0.025f + origin[0]
    bounds.maxY = bounds.maxY * 0.025f + origin[1]
    bounds.maxZ = bounds.maxZ * 0.025f + origin[2]

    return bounds
  }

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
          // A fill starting on an empty or already cleared cell adds nothing. The cluster is
          // cleared after each start, so no region is counted twice.
          floodFill(pos, occupancyGrid, cluster)
          // A connected region of at least 250 cells has its bounds become one result.
          if (cluster.size >= 250) {
            clusters.add(clusterBounds(cluster))
          }
          cluster.clear()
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
     * Visits face neighbours only (6-connectivity), using an explicit stack of pending cells.
     */
    private fun floodFill(pos: IntArray, grid: Array<Array<BooleanArray>>, cluster: MutableList<IntArray>) {
      val pending = ArrayDeque<IntArray>()
      pending.addLast(pos.clone())
      while (pending.isNotEmpty()) {
        val cell = pending.removeLast()
        // Neighbours are pushed without checks, so out-of-range and already cleared cells are
        // dropped here when they are popped.
        if (!isInside(cell, grid)) {
          continue
        }

        if (grid[cell[0]][cell[1]][cell[2]]) {
          // Clearing the cell before pushing its neighbours means each cell joins the cluster at
          // most once, and this is what ends the fill.
          grid[cell[0]][cell[1]][cell[2]] = false
          cluster.add(cell)
          for (neighbour in arrayOf(
            intArrayOf(cell[0] - 1, cell[1], cell[2]),
            intArrayOf(cell[0] + 1, cell[1], cell[2]),
            intArrayOf(cell[0], cell[1] - 1, cell[2]),
            intArrayOf(cell[0], cell[1] + 1, cell[2]),
            intArrayOf(cell[0], cell[1], cell[2] - 1),
            intArrayOf(cell[0], cell[1], cell[2] + 1),
          )) {
            pending.addLast(neighbour)
          }
        }
      }
    }

    /**
     * Uses the first row's lengths. Every row has the same size because the grid is built
     * uniformly.
     */
    private fun isInside(pos: IntArray, grid: Array<Array<BooleanArray>>): Boolean =
      pos[0] in grid.indices && pos[1] in grid[0].indices && pos[2] in grid[0][0].indices
  }
}
