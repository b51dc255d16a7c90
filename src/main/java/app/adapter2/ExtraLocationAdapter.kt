/*
 * Streams a search result object into an ExtraLocation: _id and _type are copied as strings, and
 * _source is searched for locations nested under parent._extra.locations. readLocations walks
 * those three object levels, skipping every other field at each level, and hands each array entry
 * to readGeoAddress. readGeoAddress builds a GeoAddress that is flagged as an extra location.
 * Addresses keep array order, and a _source without that exact path gives an empty list.
 */
package app.adapter2

import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.pelias.ExtraLocation
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ExtraLocationAdapter : TypeAdapter<ExtraLocation>() {
    /**
     * Maps "name" to the short name and "address" to the full name. Latitude and longitude start
     * at Double.MAX_VALUE, so a missing coordinate reaches GeoLocation as that value.
     */
    private fun readGeoAddress(reader: JsonReader): GeoAddress {
        val ret = GeoAddress()

        var lat: Double = java.lang.Double.MAX_VALUE
        var lng: Double = java.lang.Double.MAX_VALUE

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.nextName()) {
                "name" -> {
                    ret.setShortName(reader.nextString())
                }
                "address" -> {
                    ret.setName(reader.nextString())
                }
                "latitude" -> {
                    lat = reader.nextDouble()
                }
                "longitude" -> {
                    lng = reader.nextDouble()
                }
                else -> {
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        ret.setLocation(GeoLocation(lat, lng))
        ret.setExtraLocation(true)

        return ret
    }

    /**
     * Expects _source to be an object. Each level is closed with the matching endObject or
     * endArray, so the reader ends back at the _source level.
     */
    private fun readLocations(reader: JsonReader): List<GeoAddress> {
        val ret = mutableListOf<GeoAddress>()

        reader.beginObject()

        while (reader.hasNext()) {
            if (reader.nextName() == "parent") {
                reader.beginObject()

                while (reader.hasNext()) {
                    if (reader.nextName() == "_extra") {
                        reader.beginObject()

                        while (reader.hasNext()) {
                            if (reader.nextName() == "locations") {
                                reader.beginArray()

                                while (reader.hasNext()) {
                                    ret.add(readGeoAddress(reader))
                                }

                                reader.endArray()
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
            } else {
                reader.skipValue()
            }
        }

        reader.endObject()

        return ret
    }

    /**
     * A null reader is tolerated: each call made through ?. is skipped, the loop never runs, and
     * an empty ExtraLocation is returned.
     */
    override fun read(reader: JsonReader?): ExtraLocation {
        val ret = ExtraLocation()

        reader?.beginObject()

        while (reader?.hasNext() == true) {
            val name = reader.nextName()

            when (name) {
                "_id" -> {
                    ret.id = reader.nextString()
                }
                "_type" -> {
                    ret.type = reader.nextString()
                }
                "_source" -> {
                    // If _source appears more than once, the last one's list replaces the earlier
                    // one.
                    ret.locations = readLocations(reader)
                }
                else -> {
                    reader.skipValue()
                }
            }
        }

        reader?.endObject()

        return ret
    }

    override fun write(out: JsonWriter?, value: ExtraLocation?) {

    }
}
