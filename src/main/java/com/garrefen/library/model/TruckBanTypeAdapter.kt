/*
 * Reads a TruckBan from JSON by hand for Gson, while write emits nothing. read consumes exactly
 * one JSON object, returns null for an empty object, sets fields key by key and skips any unknown
 * key. It delegates each ban_hours element to TimeBlockTypeAdapter through a parsed JsonElement
 * tree. If the array fails to parse, it catches the error and skips ahead so that reading can
 * continue with the next key.
 */
package com.garrefen.library.model

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class TruckBanTypeAdapter: TypeAdapter<TruckBan>() {
    override fun write(out: JsonWriter?, value: TruckBan?) {
        return
    }

    override fun read(jsonReader: JsonReader?): TruckBan? {
        // A null reader yields null without touching any stream.
        if(jsonReader == null) return null

        // If the next token is not an object, for example a JSON null, JsonReader.beginObject
        // throws IllegalStateException.
        jsonReader.beginObject()

        // For {}, the object is closed and null is returned instead of a default TruckBan.
        if(!jsonReader.hasNext()) {
            jsonReader.endObject()
            return null
        }

        // Starting from defaults means missing keys leave enable true and the other fields null.
        // If a key repeats, the last value wins.
        val story = TruckBan()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "enable" -> story.enable = jsonReader.nextBoolean()
                "recommend_service" -> story.recommendService = if (jsonReader.peek() == JsonToken.NULL) {
                    // nextNull consumes a JSON null, because calling nextString on a null token
                    // would throw.
                    jsonReader.nextNull()
                    null
                } else jsonReader.nextString()
                "ban_hours" -> { var inArray = false; try {
                    val list: ArrayList<TimeBlock> = arrayListOf()
                    val adapter = TimeBlockTypeAdapter()
                    jsonReader.beginArray()
                    // This flag tells the catch block whether beginArray succeeded, which decides
                    // how to resynchronise the reader.
                    inArray = true
                    while (jsonReader.hasNext()) {
                        // JsonParser.parseReader consumes one array element as a tree. Elements
                        // for which the adapter returns null are dropped from the list.
                        adapter.fromJsonTree(JsonParser.parseReader(jsonReader))?.let { list.add(it) }
                    }
                    jsonReader.endArray()
                    // The list is assigned only after the whole array has been read, so a failure
                    // leaves banHours unchanged.
                    story.banHours = list
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Inside the array, the remaining elements are skipped and the array is
                    // closed. Otherwise the whole non-array value is skipped, so the next nextName
                    // call lands on a key.
                    if (inArray) {
                        while (jsonReader.hasNext()) jsonReader.skipValue()
                        jsonReader.endArray()
                    } else jsonReader.skipValue()
                } }
                "ban_districts" -> jsonReader.skipValue()
                else -> jsonReader.skipValue()
            }
        }

        jsonReader.endObject()

        return story
    }
}
