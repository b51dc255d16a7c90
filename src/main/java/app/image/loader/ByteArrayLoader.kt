/*
 * Wraps the bytes in a ByteBuffer without copying; the buffer shares the caller's array.
 */
package app.image.loader

import app.image.request.Options
import java.nio.ByteBuffer

internal class ByteArrayLoader : ModelLoader<ByteArray, ByteBuffer> {

    override fun convert(data: ByteArray, options: Options): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}
