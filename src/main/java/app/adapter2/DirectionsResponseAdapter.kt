/*
 * Streams a directions JSON document into a DirectionsResponse, reading only the status, an error
 * message and the routes array. read walks the top-level object and hands each route to readRoute.
 * readRoute sums each leg's distance value through readDistance and collects each leg's points
 * through readSteps, which decodes each step's encoded polyline with PolyUtil and brackets it with
 * points from readLatLng. All helpers share the one JsonReader, and each must consume exactly the
 * value it starts on, so every unrecognised name is skipped to keep the reader aligned.
 */
package app.adapter2

import com.google.maps.android.PolyUtil
import com.garrefen.library.api.response.DirectionsResponse
import com.google.android.gms.maps.model.LatLng
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class DirectionsResponseAdapter : TypeAdapter<DirectionsResponse>() {
    /**
     * Reads one distance object and adds up every "value" field in it, so {"text":"5
     * km","value":5012} gives 5012.0, and an object with no "value" gives 0.0.
     */
    private fun readDistance(reader: JsonReader): Double {
        var distance = 0.0
        reader.beginObject()

        while (reader.hasNext()) {
            if (reader.nextName() == "value") {
                distance += reader.nextDouble()
            } else {
                reader.skipValue()
            }
        }

        reader.endObject()

        return distance
    }

    /**
     * A missing lat or lng stays 0.0, so {"lat":10.5} becomes LatLng(10.5, 0.0); fields may come
     * in either order.
     */
    private fun readLatLng(reader: JsonReader): LatLng {
        var lat = 0.0
        var lng = 0.0

        reader.beginObject()

        while (reader.hasNext()) {
            val name = reader.nextName()
            if (name == "lat") {
                lat = reader.nextDouble()
            } else if (name == "lng") {
                lng = reader.nextDouble()
            } else {
                reader.skipValue()
            }
        }

        reader.endObject()

        return LatLng(lat, lng)
    }

    /**
     * Flattens a steps array into one ordered point list: the first step's start, then each step's
     * decoded polyline points followed by its end location. Two steps with polylines of 3 and 2
     * points give 1 + 3 + 1 + 2 + 1 = 8 entries.
     */
    private fun readSteps(reader: JsonReader): List<LatLng?> {
        val points = mutableListOf<LatLng?>()

        reader.beginArray()

        // Counts the steps already read, so that only step 0 keeps its start_location.
        var idx = 0

        while (reader.hasNext()) {
            var useStartLocation: LatLng? = null
            var polyline: List<LatLng>? = null
            var useEndLocation: LatLng? = null

            reader.beginObject()

            while (reader.hasNext()) {
                val name = reader.nextName()
                if (name == "start_location") {
                    // Only the first step contributes its start location; later steps start where the previous ended.
                    if (idx == 0) {
                        useStartLocation = readLatLng(reader)
                    } else {
                        reader.skipValue()
                    }

                } else if (name == "polyline") {
                    reader.beginObject()

                    while (reader.hasNext()) {
                        if ("points" == reader.nextName()) {
                            polyline = PolyUtil.decode(reader.nextString())
                        } else {
                            reader.skipValue()
                        }
                    }

                    reader.endObject()
                } else if (name == "end_location") {
                    useEndLocation = readLatLng(reader)
                } else {
                    reader.skipValue()
                }
            }

            reader.endObject()

            idx++

            if (useStartLocation != null) {
                points.add(useStartLocation)
            }

            if (polyline != null) {
                points.addAll(polyline)
            }

            points.add(useEndLocation)
        }

        reader.endArray()

        return points
    }

    /**
     * Legs are concatenated in order: distance is the sum of each leg's distance value, and points
     * appends each leg's step points. Legs of 1200 and 800 give a Route distance of 2000.0.
     */
    private fun readRoute(reader: JsonReader): DirectionsResponse.Route {
        var distance = 0.0
        val points = mutableListOf<LatLng?>()

        reader.beginObject()

        while (reader.hasNext()) {
            val name = reader.nextName()
            if (name == "legs") {
                reader.beginArray()

                while (reader.hasNext()) {
                    reader.beginObject()

                    while (reader.hasNext()) {
                        val nameL = reader.nextName()
                        if (nameL == "distance") {
                            distance += readDistance(reader)
                        } else if (nameL == "steps") {
                            points.addAll(readSteps(reader))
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

        return DirectionsResponse.Route(distance, points)
    }

    /**
     * Top-level fields may arrive in any order, and routes are added to the response in array
     * order.
     */
    override fun read(reader: JsonReader): DirectionsResponse {
        val response = DirectionsResponse()

        reader.beginObject()

        while (reader.hasNext()) {
            val name = reader.nextName()

            // An error_message field ends parsing at once: the reader is closed and the message is
            // raised as an IOException, so no response is returned even if status or routes were
            // already read.
            if (name == "error_message") {
                val errorMessage = reader.nextString()

                reader.close()

                throw IOException(errorMessage)
            } else if (name == "status") {
                val status = reader.nextString()
                response.status = status
            } else if (name == "routes") {
                reader.beginArray()

                while (reader.hasNext()) {
                    val route = readRoute(reader)
                    response.addRoute(route)
                }

                reader.endArray()
            } else {
                reader.skipValue()
            }
        }

        reader.endObject()

        return response
    }

    override fun write(out: JsonWriter, value: DirectionsResponse?) {

    }
}
