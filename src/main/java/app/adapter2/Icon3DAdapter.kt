/*
 * Reads an icon object's url, sprite_count and sprite_size into an Icon3D and skips any other
 * fields.
 */
package app.adapter2

import com.garrefen.library.model.Icon3D
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class Icon3DAdapter : TypeAdapter<Icon3D>() {
    override fun read(reader: JsonReader?): Icon3D {
        reader?.beginObject()

        // An empty object {} or a null reader gives a default Icon3D. Both branches close the
        // object, so the reader stays aligned for whatever follows.
        if (reader?.hasNext() == true) {
            val icon3D = Icon3D()

            while (reader.hasNext()) {
                val name = reader.nextName()

                when (name) {
                    "url" -> {
                        icon3D.url = reader.nextString()
                    }
                    "sprite_count" -> {
                        icon3D.spriteCount = reader.nextInt()
                    }
                    "sprite_size" -> {
                        icon3D.spriteSize = reader.nextInt()
                    }
                    else -> {
                        reader.skipValue()
                    }
                }
            }

            reader.endObject()

            return icon3D
        } else {
            reader?.endObject()

            return Icon3D()
        }
    }

    override fun write(out: JsonWriter?, value: Icon3D?) {

    }
}
