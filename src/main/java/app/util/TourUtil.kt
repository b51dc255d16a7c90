package app.util

/**
 * Stop orders for a route from a duration matrix (durations[i][j]: time from stop i to stop j).
 * Stop 0 (the pickup) always stays first; the route ends at its last stop (no way back).
 */
object TourUtil {

    /**
     * Tries every order of stops 1..n-1 and writes the cheapest into [order] (order[0] = 0).
     * Returns the cost of that order. Meant for a few stops (n! grows fast).
     */
    @JvmStatic
    fun bestTourCost(durations: Array<DoubleArray>, order: IntArray): Double {
        val n = order.size
        val rest = (1 until n).toMutableList()
        var best = Double.MAX_VALUE
        var bestOrder = IntArray(n)
        fun visit(path: IntArray, depth: Int, cost: Double) {
            if (cost >= best) return
            if (depth == n) {
                best = cost
                bestOrder = path.copyOf()
                return
            }
            for (k in rest.indices) {
                val stop = rest[k]
                if (stop < 0) continue
                rest[k] = -1
                path[depth] = stop
                visit(path, depth + 1, cost + durations[path[depth - 1]][stop])
                rest[k] = stop
            }
        }
        val path = IntArray(n)
        visit(path, 1, 0.0)
        bestOrder.copyInto(order)
        return if (n <= 1) 0.0 else best
    }

    /** For many stops: from stop 0, each time the nearest stop not yet visited. */
    @JvmStatic
    fun findPathBasedOnDistanceMatrixDijkstra(durations: Array<DoubleArray>): IntArray {
        val n = durations.size
        val path = IntArray(n)
        val visited = BooleanArray(n)
        if (n == 0) return path
        visited[0] = true
        for (i in 1 until n) {
            val from = path[i - 1]
            var next = -1
            for (j in 0 until n) {
                if (!visited[j] && (next < 0 || durations[from][j] < durations[from][next])) next = j
            }
            path[i] = next
            visited[next] = true
        }
        return path
    }
}
