/*
 * Builds a TimeBlock by hand from a Gson JSON object stream, reading only the "from" and "to" keys
 * and skipping every other key.
 */
package com.garrefen.library.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class TimeBlockTypeAdapter : TypeAdapter<TimeBlock>() {
    override fun write(out: JsonWriter?, value: TimeBlock?) {

    }

    override fun read(jsonReader: JsonReader?): TimeBlock? {
        jsonReader?.let { jr ->
            jr.beginObject()
            var timeBlock:TimeBlock? = null
            // An empty object {} yields null rather than a TimeBlock, but endObject is still
            // called so the reader moves past the object.
            if(jr.hasNext()){
                timeBlock = TimeBlock()
                while (jr.hasNext()) {
                    when (jr.nextName()) {
                        "from" -> timeBlock.from = if (jr.peek() != JsonToken.NULL) {
                            jr.nextDouble()
                        } else {
                            jr.skipValue()
                            0.0
                        }
                        "to" -> timeBlock.to = if (jr.peek() != JsonToken.NULL) {
                            jr.nextDouble()
                        } else {
                            jr.skipValue()
                            0.0
                        }
                        else -> jr.skipValue()
                    }
                }
            }
            jr.endObject()
            return timeBlock
        }
        // Reached only when no reader is passed in.
        return null
    }
}
