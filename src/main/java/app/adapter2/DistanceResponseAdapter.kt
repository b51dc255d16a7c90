/*
 * Streams a distance-matrix style JSON object into one DistanceResponse that holds a total
 * duration and a total distance. read looks only inside the rows array and passes the first
 * "elements" array it meets to readElements. readElements sums the duration and distance "value"
 * fields of every element in that array. With no rows, or no elements, read returns an empty
 * DistanceResponse.
 */
package app.adapter2

import com.garrefen.library.api.response.DistanceResponse
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DistanceResponseAdapter : TypeAdapter<DistanceResponse>() {
    /**
     * Totals are summed across every element, so elements with distance values 1000 and 2500 give
     * 3500f. The sums are kept as Int, and only distance is converted to Float at the end.
     */
    private fun readElements(reader: JsonReader): DistanceResponse {
        val ret = DistanceResponse()
        var duration = 0
        var distance = 0

        reader.beginArray()

        while (reader.hasNext()) {
            reader.beginObject()

            while (reader.hasNext()) {
                val name = reader.nextName()

                if (name == "duration") {
                    reader.beginObject()

                    while (reader.hasNext()) {
                        if (reader.nextName() == "value") {
                            duration += reader.nextInt()
                        } else {
                            reader.skipValue()
                        }
                    }

                    reader.endObject()
                } else if (name == "distance") {
                    reader.beginObject()

                    while (reader.hasNext()) {
                        if (reader.nextName() == "value") {
                            distance += reader.nextInt()
                        } else {
                            reader.skipValue()
                        }
                    }

                    reader.endObject()
                } else {
                    reader.skipValue()
                }
            }

            reader.endObject()
        }

        reader.endArray()

        ret.duration = duration
        ret.distance = distance.toFloat()

        return ret
    }

    override fun read(reader: JsonReader): DistanceResponse {
        // Starts as an empty DistanceResponse and is replaced once, at the point where found first
        // becomes true.
        var ret = DistanceResponse()
        var found = false

        reader.beginObject()

        while (reader.hasNext()) {
            val name = reader.nextName()

            if (name == "rows") {
                reader.beginArray()

                while (reader.hasNext()) {
                    reader.beginObject()

                    while (reader.hasNext()) {
                        val nameL = reader.nextName()

                        if (nameL == "elements" && !found) {
                            // Only the first row that has "elements" is used. Later rows and
                            // fields are skipped.
                            ret = readElements(reader)
                            found = true
                        } else {
                            reader.skipValue()
                        }
                    }

                    reader.endObject()
                }

                reader.endArray()
            } else {
                reader.skipValue()
            }
        }

        reader.endObject()

        return ret
    }

    override fun write(out: JsonWriter, value: DistanceResponse?) {

    }
}
