package app.render

import android.content.Context
import android.opengl.GLES20
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object ShaderUtil {

    /**
     * Converts a text file, saved as an asset, into an OpenGL ES shader.
     *
     * @param type The type of shader we will be creating.
     * @param context Application Context.
     * @param filename The filename of the asset file about to be turned into a shader.
     * @return The shader object handler.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun loadShader(tag: String?, context: Context, type: Int, filename: String): Int {
        // The directive lines are expanded before the source reaches the compiler, so compile
        // errors refer to the spliced text rather than to the separate asset files.
        val code = readShaderSource(context, filename)
        var shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, code)
        GLES20.glCompileShader(shader)

        // Get the compilation status.
        val compileStatus = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)

        // If the compilation failed, delete the shader.
        if (compileStatus[0] == 0) {
            Log.e(tag, "Error compiling shader: " + GLES20.glGetShaderInfoLog(shader))
            GLES20.glDeleteShader(shader)
            shader = 0
        }
        // This check catches two cases: glCreateShader returning 0, and a failed compile that was
        // reset to 0 above. Either way the caller gets an exception and never a zero handle.
        if (shader == 0) {
            throw RuntimeException("Error creating shader.")
        }
        return shader
    }


    /**
     * Checks if we've had an error inside of OpenGL ES, and if so what that error is.
     *
     * @param label Label to report in case of error.
     * @throws RuntimeException If an OpenGL error is detected.
     */
    @JvmStatic
    fun checkGlError(tag: String?, label: String) {
        var lastError = GLES20.GL_NO_ERROR
        // Drain the queue of all errors.
        var error: Int
        // glGetError returns and clears one flag per call. Looping until GL_NO_ERROR drains every
        // pending flag so a later check does not report a stale one. Every flag is logged, but
        // only the last one goes into the exception.
        while (GLES20.glGetError().also { error = it } != GLES20.GL_NO_ERROR) {
            Log.e(tag, "$label: glError $error")
            lastError = error
        }
        if (lastError != GLES20.GL_NO_ERROR) {
            throw RuntimeException("$label: glError $lastError")
        }
    }

    /**
     * Converts a raw shader file into a string.
     * Lines of the form `#include "file"` are replaced by the contents of that file.
     *
     * @param filename The filename of the shader file about to be turned into a shader.
     * @param context Context of the application.
     * @return The contents of the text file.
     */
    @Throws(IOException::class)
    private fun readShaderSource(context: Context, filename: String): String {
        val input: InputStream = context.assets.open(filename)

        return BufferedReader(InputStreamReader(input)).useLines { lines ->
            val builder = StringBuilder()
            for (line in lines) {
                // A line is an include only when its first space-separated token is exactly
                // `#include`. Indented lines split to an empty first token, so they are kept as
                // plain source.
                with (" ".toRegex().split(line, 0).toTypedArray()) {
                    if (this[0] == "#include") {
                        // Quotes are stripped, so `#include "common.glsl"` loads the asset
                        // common.glsl.
                        val includeFilename = this[1].replace("\"", "")
                        // Only a file that names itself is rejected here; inclusion through
                        // another file is not checked.
                        if (includeFilename == filename) {
                            throw IOException("Do not include the calling file.")
                        }
                        // The directive line itself is not emitted; the included file's lines,
                        // each ending in "\n", take its place.
                        builder.append(readShaderSource(context, includeFilename))
                    } else {
                        builder.append(line).append("\n")
                    }
                }
            }
            return builder.toString()
        }
    }

    /**
     * Checks if we've had an OpenGL error.
     */
    fun checkOpError(op: String) {
        // Unlike checkGlError, this reads a single flag, so any other pending flags stay queued
        // for the next check.
        var error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            val msg = "$op: glError 0x" + Integer.toHexString(error)
            Log.e("ShaderUtil", msg)
            throw RuntimeException(msg)
        }
    }

    /**
     * Checks that we've got a non-negative location (i.e. interprets error codes).
     */
    fun checkLocation(location: Int, label: String) {
        // The location queries return -1 when the name is not an active variable in the linked
        // program.
        if (location < 0) {
            throw RuntimeException("Unable to locate '$label' in program")
        }
    }

    /**
     * Creates a Program given two shader source code strings
     */
    fun createProgram(vertexSource: String, fragmentSource: String): Int {
        val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        if (vertexShader == 0) {
            // Returns 0 when either shader fails to compile. 0 is never a valid program name, so
            // callers must test for it.
            return 0
        }
        val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        if (fragmentShader == 0) {
            return 0
        }
        var program = GLES20.glCreateProgram()
        checkOpError("glCreateProgram")
        if (program == 0) {
            Log.e("ShaderUtil", "Could not create program")
        }
        GLES20.glAttachShader(program, vertexShader)
        checkOpError("glAttachShader")
        GLES20.glAttachShader(program, fragmentShader)
        checkOpError("glAttachShader")
        GLES20.glLinkProgram(program)
        GLES20.glDetachShader(program, vertexShader)
        GLES20.glDetachShader(program, fragmentShader)
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)

        // check if program linked
        val result = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, result, 0)
        if (result[0] != GLES20.GL_TRUE) {
            Log.e("ShaderUtil", "Could not link program: ")
            // The info log must be read before glDeleteProgram, because the log goes away with the
            // program.
            Log.e("ShaderUtil", GLES20.glGetProgramInfoLog(program))
            GLES20.glDeleteProgram(program)
            program = 0
        }
        return program
    }

    /**
     * Compiles a shader, returning the shader handle, or 0 if compilation failed.
     */
    fun compileShader(shaderType: Int, source: String): Int {
        var shader = GLES20.glCreateShader(shaderType)
        checkOpError("glCreateShader type=$shaderType")
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            Log.e("ShaderUtil", "Could not compile shader $shaderType:")
            Log.e("ShaderUtil", " " + GLES20.glGetShaderInfoLog(shader))
            GLES20.glDeleteShader(shader)
            shader = 0
        }
        return shader
    }
}
