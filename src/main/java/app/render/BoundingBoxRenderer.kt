/*
 * Draws a BoundingBox with OpenGL ES 2.0. createProgram must run first, on the thread holding the
 * GL context: it compiles the box shaders, caches the attribute and uniform handles and allocates
 * the vertex buffer. Each draw then rotates the box about its center, uploads the combined matrix
 * and refills the shared vertex buffer. It draws the edges, a small sphere at each of the eight
 * corners and, when face is set, a translucent quad over that face. All shapes share one program,
 * matrix uniform and colour uniform, so they move together with the box.
 */
package app.render

import android.content.Context
import android.opengl.GLES20
import android.opengl.Matrix
import app.ar.BoundingBox
import app.render.ShaderUtil.checkGlError
import app.render.ShaderUtil.loadShader
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import kotlin.math.cos
import kotlin.math.sin

class BoundingBoxRenderer(private val context: Context) {
    companion object {
        private val TAG = BoundingBoxRenderer::class.java.simpleName
    }

    /**
     * Null until createProgram allocates 72 floats; each draw refills the first 54 with 18 edge
     * vertices, and the ?. calls mean nothing is written before that.
     */
    private var vertexBuffer: FloatBuffer? = null
    private var colorBuffer: FloatBuffer? = null
    /**
     * Program and handles stay 0 until createProgram sets them; a handle becomes -1 when the
     * shader has no input of that name.
     */
    private var program = 0
    private var positionHandle = 0
    private var colorHandle = 0
    private var matrixHandle = 0
    /**
     * Identity until the first draw, which replaces it with the caller's array itself rather than
     * a copy, so viewProjectionMatrix reflects later changes the caller makes to it.
     */
    private var viewProjection = FloatArray(16)
    /**
     * When set, draw also fills this side with translucent yellow; null draws only edges and
     * corners.
     */
    var face: BoxFace? = null
    val viewProjectionMatrix get() = viewProjection

    init {
        Matrix.setIdentityM(viewProjection, 0)
    }

    /**
     * Takes the face's points in order, flattens them to x, y, z floats and draws the first four
     * as a triangle fan, so they must run around the outline; the 72-float buffer holds at most 24
     * points.
     */
    private fun drawHighlightedFace(boundingBox: BoundingBox) {
        val face = face
        if (face != null) {
            // Exhaustive over BoxFace, so a new constant needs a branch here; FRONT and BACK are
            // the maxZ and minZ sides.
            val vertices = (when (face) {
                BoxFace.FRONT -> boundingBox.maxZFace
                BoxFace.BACK -> boundingBox.minZFace
                BoxFace.LEFT -> boundingBox.minXFace
                BoxFace.RIGHT -> boundingBox.maxXFace
                BoxFace.TOP -> boundingBox.maxYFace
                BoxFace.BOTTOM -> boundingBox.minYFace
            }.map { listOf(it.x, it.y, it.z) }.flatten().map { it.toFloat() }).toFloatArray()
            var buff: ByteBuffer = ByteBuffer.allocateDirect(36 * 4 * 2)
            buff.order(ByteOrder.nativeOrder())

            val bb = buff.asFloatBuffer()
            bb.rewind()
            bb.put(vertices)

            GLES20.glEnableVertexAttribArray(positionHandle)
            // Alpha 0.2, with the blending enabled below, lets the edges and corners show through
            // the highlighted face.
            GLES20.glUniform4f(colorHandle, 1f, 1f, 0f, 0.20f)
            bb.rewind()
            // A stride of 12 bytes is three 4-byte floats, so positions are tightly packed x, y,
            // z.
            GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, bb)
            checkGlError(TAG, "Draw")
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            GLES20.glLineWidth(32f)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4)
            checkGlError(TAG, "Draw complete")
        }
    }

    /**
     * Builds a UV sphere of radius r around (x, y, z) with its poles on the z axis, then draws it
     * as indexed triangles in opaque white.
     */
    private fun drawSphere(x: Float, y: Float, z: Float, r: Double) {
        // 12000 bytes hold 3000 floats; the sphere needs 11 rings of 21 points, which is 693
        // floats. Both buffers are allocated again on every call.
        var buff: FloatBuffer = ByteBuffer.allocateDirect(6000 * 2).order(ByteOrder.nativeOrder()).asFloatBuffer()
        for (i in 0..10) {
            // Latitude runs from +90° at i = 0 down to −90° at i = 10 in 18° steps.
            val lat0 = Math.PI / 2 - i * Math.PI / 10
            val z0 = sin(lat0) * r
            val zr0 = cos(lat0) * r
            for (j in 0..20) {
                // Longitude steps by 18°; j = 20 reaches 360° and repeats the j = 0 point, closing
                // the seam with its own index.
                val lng = j * 2 * Math.PI / 20
                val x0 = cos(lng) * zr0
                val y0 = sin(lng) * zr0
                buff.put(x0.toFloat() + x)
                buff.put(y0.toFloat() + y)
                buff.put(z0.toFloat() + z)
            }
            // Indices are built and the sphere drawn only once the last ring is in the buffer,
            // after which the method returns.
            if (i == 10) {
                val ib: ShortBuffer = ByteBuffer.allocateDirect(200000).order(ByteOrder.nativeOrder()).asShortBuffer()
                for (k in 0 until 10) {
                    // i1 is column l on ring k and i2 the same column on ring k + 1, with rings 21
                    // vertices apart; k = 0, l = 0 gives i1 = 0 and i2 = 21.
                    var i1 = k * (20 + 1)
                    var i2 = i1 + 20 + 1
                    for (l in 0 until 20) {
                        // The first band skips this triangle and the last band skips the next one,
                        // because at a pole their corners collapse to one point; k = 0, l = 0
                        // emits only 1, 21, 22.
                        if (k != 0) {
                            ib.put(i1.toShort())
                            ib.put(i2.toShort())
                            ib.put((i1 + 1).toShort())
                        }
                        if (k != 10 - 1) {
                            ib.put((i1 + 1).toShort())
                            ib.put(i2.toShort())
                            ib.put((i2 + 1).toShort())
                        }
                        i1++
                        i2++
                    }
                }
                GLES20.glEnableVertexAttribArray(positionHandle)
                buff.rewind()
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, buff)
                GLES20.glUniform4f(colorHandle, 1f, 1f, 1f, 1f)
                ib.rewind()
                GLES20.glEnable(GLES20.GL_BLEND)
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, ib.remaining(), GLES20.GL_UNSIGNED_SHORT, ib)
                // The attribute is disabled after each sphere, which is why drawHighlightedFace
                // enables it again before drawing.
                GLES20.glDisableVertexAttribArray(positionHandle)
                checkGlError(TAG, "Complete DrawSphere")
                buff.clear()
                ib.clear()
                return
            }
        }
    }

    /**
     * Radius 0.005 is in box units. The eight calls cover every min/max combination of x, y and z
     * and share the box's matrix, so the corners rotate with it.
     */
    private fun drawCorners(boundingBox: BoundingBox) {
        val sphereRadius = 0.005

        // Left
        drawSphere(boundingBox.minX, boundingBox.minY, boundingBox.minZ, sphereRadius) // LEFT BACK
        drawSphere(boundingBox.minX, boundingBox.minY, boundingBox.maxZ, sphereRadius) // LEFT FRONT
        drawSphere(boundingBox.minX, boundingBox.maxY, boundingBox.minZ, sphereRadius) // LEFT BACK TOP
        drawSphere(boundingBox.minX, boundingBox.maxY, boundingBox.maxZ, sphereRadius) // LEFT FRONT TOP

        // Right
        drawSphere(boundingBox.maxX, boundingBox.minY, boundingBox.minZ, sphereRadius) // RIGHT BACK BOTTOM
        drawSphere(boundingBox.maxX, boundingBox.minY, boundingBox.maxZ, sphereRadius) // RIGHT FRONT BOTTOM
        drawSphere(boundingBox.maxX, boundingBox.maxY, boundingBox.minZ, sphereRadius) // RIGHT BACK
        drawSphere(boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ, sphereRadius) // RIGHT FRONT
    }

    /**
     * Writes 18 vertices. draw renders the first 12 as a line strip that traces nine distinct
     * edges, retracing two of them. The last six form three separate segments for the remaining
     * edges, so all twelve edges appear.
     */
    private fun updateVertices(boundingBox: BoundingBox) {
        val vertices = floatArrayOf(
            boundingBox.minX, boundingBox.maxY, boundingBox.maxZ,
            boundingBox.minX, boundingBox.minY, boundingBox.maxZ,
            boundingBox.minX, boundingBox.minY, boundingBox.minZ,
            boundingBox.minX, boundingBox.maxY, boundingBox.minZ,
            boundingBox.minX, boundingBox.maxY, boundingBox.maxZ,
            boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ,
            boundingBox.maxX, boundingBox.maxY, boundingBox.minZ,
            boundingBox.minX, boundingBox.maxY, boundingBox.minZ,
            boundingBox.minX, boundingBox.maxY, boundingBox.maxZ,

            boundingBox.minX, boundingBox.minY, boundingBox.maxZ,
            boundingBox.maxX, boundingBox.minY, boundingBox.maxZ,
            boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ,
            boundingBox.maxX, boundingBox.maxY, boundingBox.minZ,
            boundingBox.maxX, boundingBox.minY, boundingBox.minZ,
            boundingBox.maxX, boundingBox.minY, boundingBox.minZ,
            boundingBox.minX, boundingBox.minY, boundingBox.minZ,
            boundingBox.maxX, boundingBox.minY, boundingBox.minZ,
            boundingBox.maxX, boundingBox.minY, boundingBox.maxZ)

        vertexBuffer?.clear()
        vertexBuffer?.rewind()
        vertexBuffer?.put(vertices)
    }

    /**
     * Needs a current GL context; it declares IOException for loading the shader assets.
     */
    @Throws(IOException::class)
    fun createProgram() {
        checkGlError(TAG, "Create")
        val vertexShader: Int = loadShader(TAG, context, GLES20.GL_VERTEX_SHADER, "shaders/box.vert")
        val fragmentShader: Int = loadShader(TAG, context, GLES20.GL_FRAGMENT_SHADER, "shaders/box.frag")
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)
        GLES20.glLinkProgram(program)
        // Shaders are detached and deleted once linked, since the linked program keeps their
        // compiled code.
        GLES20.glDetachShader(program, vertexShader)
        GLES20.glDetachShader(program, fragmentShader)
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        GLES20.glUseProgram(program)
        checkGlError(TAG, "Program")
        // These names must match the inputs declared in the shader sources.
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition")
        matrixHandle = GLES20.glGetUniformLocation(program, "uViewProjection")
        colorHandle = GLES20.glGetUniformLocation(program, "vColor")

        // 288 bytes hold 72 floats, more than the 54 that updateVertices writes.
        var buff: ByteBuffer = ByteBuffer.allocateDirect(36 * 4 * 2)
        buff.order(ByteOrder.nativeOrder())
        vertexBuffer = buff.asFloatBuffer()
        val colours = floatArrayOf(
            1.0f, 0.0f, 0.0f, 0.5f,
            1.0f, 1.0f, 0.0f, 0.5f
        )
        buff = ByteBuffer.allocateDirect(colours.size * 4)
        buff.order(ByteOrder.nativeOrder())
        colorBuffer = buff.asFloatBuffer()
        colorBuffer!!.rewind()
        colorBuffer!!.put(colours)
        checkGlError(TAG, "Init complete")
    }

    /**
     * Builds model = T(center) · Ry(rotationAngle in degrees) · T(−center), turning the box about
     * a vertical axis through its center; with the center at the origin and 90°, (1, 0, 0) maps to
     * (0, 0, −1).
     */
    fun draw(boundingBox: BoundingBox, viewProjection: FloatArray) {
        val modelMatrix = FloatArray(16)
        Matrix.setIdentityM(modelMatrix, 0)
        Matrix.translateM(
            modelMatrix, 0,
            boundingBox.centerX,
            boundingBox.centerY,
            boundingBox.centerZ
        )
        Matrix.rotateM(
            modelMatrix, 0,
            boundingBox.rotationAngle, 0f, 1f, 0f
        )
        Matrix.translateM(
            modelMatrix, 0,
            -boundingBox.centerX,
            -boundingBox.centerY,
            -boundingBox.centerZ
        )
        val modelViewProjection = FloatArray(16)
        // MVP = viewProjection × model, so the model rotation is applied to vertices first.
        Matrix.multiplyMM(
            modelViewProjection, 0, viewProjection,
            0, modelMatrix, 0
        )
        this.viewProjection = viewProjection
        GLES20.glUseProgram(program)
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, modelViewProjection, 0)
        GLES20.glEnableVertexAttribArray(positionHandle)
        // Vertices are refilled every frame, so changes to the box show up without any other call.
        updateVertices(boundingBox)
        vertexBuffer?.rewind()
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer)
        checkGlError(TAG, "Draw")
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glLineWidth(32f)
        GLES20.glUniform4f(colorHandle, 0.32f, 1.0f, 0.0f, 1.0f)
        // The green strip covers vertices 0–11, then the cyan colour applies to the three segments
        // in vertices 12–17.
        GLES20.glDrawArrays(GLES20.GL_LINE_STRIP, 0, 12)
        GLES20.glUniform4f(colorHandle, 0f, 1.0f, 0.94f, 1.0f)
        GLES20.glDrawArrays(GLES20.GL_LINES, 12, 6)
        // Corners and the face follow the edges and reuse the same matrix uniform; the translucent
        // face goes last so it blends over what is already drawn.
        drawCorners(boundingBox)
        drawHighlightedFace(boundingBox)
        GLES20.glDisableVertexAttribArray(positionHandle)
        checkGlError(TAG, "Draw complete")
    }
}
