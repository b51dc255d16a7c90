/*
 * Reads the start_time and end_time integers of a JSON object into a TimeFrame and skips any other
 * key. Absent keys keep the TimeFrame defaults, and writing produces no output.
 */
package app.adapter2

import com.garrefen.library.model.TimeFrame
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class TimeFrameAdapter : TypeAdapter<TimeFrame>() {

    override fun write(out: JsonWriter?, value: TimeFrame?) { }

    override fun read(reader: JsonReader?): TimeFrame {
        val timeFrame = TimeFrame()
        reader?.beginObject()

        // With a null reader the loop never runs and an unfilled TimeFrame is returned.
        while (reader?.hasNext() == true) {
            val name = reader.nextName()
            when (name) {
                "end_time" -> timeFrame.endTime = reader.nextInt()
                "start_time" -> timeFrame.startTime = reader.nextInt()
                else -> reader.skipValue()
            }
        }

        reader?.endObject()

        return timeFrame
    }
}
