package app.render

import android.content.Context
import android.opengl.GLES20
import android.opengl.Matrix
import com.google.ar.core.Camera
import java.nio.FloatBuffer

/**
 * Draws the feature points the scan works on (x, y, z, confidence per point) as small dots, in the
 * camera's view.
 */
class PointCloudRenderer {
    private var program = 0
    private var positionAttrib = 0
    private var mvpUniform = 0
    private var colorUniform = 0
    private var points: FloatBuffer? = null

    /** Needs a current GL context. */
    fun createOnGlThread(context: Context) {
        program = ShaderUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER)
        positionAttrib = GLES20.glGetAttribLocation(program, "a_Position")
        mvpUniform = GLES20.glGetUniformLocation(program, "u_ModelViewProjection")
        colorUniform = GLES20.glGetUniformLocation(program, "u_Color")
        ShaderUtil.checkGlError(TAG, "Program creation")
    }

    /** The points to draw from now on; null draws nothing. */
    fun update(pointCloud: FloatBuffer?) {
        points = pointCloud
    }

    fun draw(camera: Camera) {
        val buffer = points ?: return
        val count = buffer.limit() / 4
        if (count == 0) return
        val projection = FloatArray(16)
        val view = FloatArray(16)
        val mvp = FloatArray(16)
        camera.getProjectionMatrix(projection, 0, 0.1f, 100.0f)
        camera.getViewMatrix(view, 0)
        Matrix.multiplyMM(mvp, 0, projection, 0, view, 0)
        buffer.position(0)
        GLES20.glUseProgram(program)
        GLES20.glEnableVertexAttribArray(positionAttrib)
        GLES20.glVertexAttribPointer(positionAttrib, 4, GLES20.GL_FLOAT, false, 16, buffer)
        GLES20.glUniform4f(colorUniform, 31f / 255f, 188f / 255f, 210f / 255f, 1f)
        GLES20.glUniformMatrix4fv(mvpUniform, 1, false, mvp, 0)
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, count)
        GLES20.glDisableVertexAttribArray(positionAttrib)
        ShaderUtil.checkGlError(TAG, "Draw")
    }

    companion object {
        private val TAG = PointCloudRenderer::class.java.simpleName
        private const val VERTEX_SHADER =
            "uniform mat4 u_ModelViewProjection;\nattribute vec4 a_Position;\nvoid main() {\n    gl_Position = u_ModelViewProjection * vec4(a_Position.xyz, 1.0);\n    gl_PointSize = 5.0;\n}\n"
        private const val FRAGMENT_SHADER =
            "precision mediump float;\nuniform vec4 u_Color;\nvoid main() {\n    gl_FragColor = u_Color;\n}\n"
    }
}
