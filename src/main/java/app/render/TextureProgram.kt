/*
 * Builds a GL program that draws a sampled 2D texture and looks up its aPosition, aTextureCoord
 * and sTexture handles once, at construction. Construction and release call GLES20, so both need a
 * current GL context on the calling thread.
 */
package app.render

import android.content.Context
import android.opengl.GLES20

class TextureProgram(private val context: Context) {
    private var program: Int
    private val positionLocation: Int
    private val texCoordLocation: Int
    private val textureLocation: Int
    private var texture = -1


    /**
     * checkLocation throws on any negative handle, so a failed compile or link, which leaves
     * program at 0, surfaces here as a RuntimeException.
     */
    init {
        program = ShaderUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER)
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition")
        ShaderUtil.checkLocation(positionLocation, "aPosition")
        texCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord")
        ShaderUtil.checkLocation(texCoordLocation, "aTextureCoord")
        textureLocation = GLES20.glGetUniformLocation(program, "sTexture")
        ShaderUtil.checkLocation(textureLocation, "sTexture")
    }

    fun release() {
        GLES20.glDeleteProgram(program)
        // After deletion, program is set to -1 so that it no longer holds the deleted program's
        // id.
        program = -1
    }

    companion object {
        /**
         * Passes aPosition straight through to gl_Position and forwards the xy of aTextureCoord to
         * the fragment shader, which samples sTexture there.
         */
        private const val VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = aPosition;\n    vTextureCoord = (aTextureCoord).xy;\n}\n"
        private const val FRAGMENT_SHADER =
            "precision mediump float;\nvarying vec2 vTextureCoord;\nuniform sampler2D sTexture;\nvoid main() {\n    gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n"
    }

}
