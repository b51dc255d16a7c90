package app.ar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.FloatBuffer

/** The rules the AR scan measures a package with: point cloud to box, and resizing the box. */
class BoxMeasureRulesTest {

    @Test
    fun aDenseCloudGivesOneBoxOfWholeCellsAndUnsureRowsAreIgnored() {
        val values = ArrayList<Float>()
        for (i in 0 until 15) for (j in 0 until 10) for (k in 0 until 5) {
            values += listOf(i * 0.02f, j * 0.02f, k * 0.02f, 1f)
        }
        values += listOf(5f, 5f, 5f, 0f) // no confidence: neither widens the grid nor counts
        val boxes = BoxDetector(FloatBuffer.wrap(values.toFloatArray())).detect()

        assertEquals(1, boxes.size)
        val box = boxes[0]
        assertEquals(0.30f, box.sizeX, 1e-4f)
        assertEquals(0.20f, box.sizeY, 1e-4f)
        assertEquals(0.10f, box.sizeZ, 1e-4f)
        assertTrue(box.contains(0.1f, 0.1f, 0.05f))
        assertFalse(box.contains(5f, 5f, 5f))
    }

    @Test
    fun aStrayPointScannedBeforeTheParcelIsNotPartOfItsBox() {
        // One sure point 26 cm beside the parcel, a region of one cell: too small for a box of its own.
        val values = arrayListOf(-0.2625f, 0f, 0f, 1f)
        for (i in 0 until 15) for (j in 0 until 10) for (k in 0 until 5) {
            values += listOf(i * 0.02f, j * 0.02f, k * 0.02f, 1f)
        }
        val boxes = BoxDetector(FloatBuffer.wrap(values.toFloatArray())).detect()

        assertEquals(1, boxes.size)
        assertEquals(0.30f, boxes[0].sizeX, 1e-4f)
        assertFalse(boxes[0].contains(-0.2f, 0.1f, 0.05f))
    }

    @Test
    fun scalingKeepsTheCentreAndRefusesSidesOutsideTwentyCentimetresToFiveMetres() {
        val box = BoundingBox().apply { extend(-0.5f, -0.5f, -0.5f); extend(0.5f, 0.5f, 0.5f) }
        assertTrue(box.scale(2f))
        assertEquals(-1f, box.minX, 1e-6f)
        assertEquals(2f, box.sizeZ, 1e-6f)
        assertEquals(0f, box.centerY, 1e-6f)

        assertFalse(box.scale(3f)) // 6 m is too long: the first side refuses and nothing changes
        assertEquals(2f, box.sizeX, 1e-6f)
        assertFalse(box.scale(0.05f)) // 10 cm is too short
        assertEquals(2f, box.sizeY, 1e-6f)
    }
}
