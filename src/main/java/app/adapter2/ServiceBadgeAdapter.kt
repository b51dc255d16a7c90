/*
 * Decodes a badge JSON object into an immutable ServiceBadge. Each recognized text or color key is
 * folded in through copy, and other keys are skipped.
 */
package app.adapter2

import com.garrefen.library.model.ServiceBadge
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ServiceBadgeAdapter : TypeAdapter<ServiceBadge>() {

    override fun write(out: JsonWriter?, value: ServiceBadge?) {}

    /**
     * With a null reader, hasNext is never called and no endObject runs, so the blank badge at the
     * end is returned.
     */
    override fun read(reader: JsonReader?): ServiceBadge {
        var serviceBadge = ServiceBadge()
        reader?.beginObject()
        // A non-empty object returns the copy-built badge even if every key was unknown. In that
        // case the result equals ServiceBadge(), not the blank badge returned for {}.
        if (reader?.hasNext()==true) {
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "description_vi_vn" -> {
                        val description_vi_vn = reader.nextString()
                        serviceBadge = serviceBadge.copy(descriptionViVn = description_vi_vn)
                    }
                    "description_en_us" -> {
                        val description_en_us = reader.nextString()
                        serviceBadge = serviceBadge.copy(descriptionEnUs = description_en_us)
                    }

                    "background_color" -> {
                        var background_color = reader.nextString()
                        serviceBadge = serviceBadge.copy(backgroundColor = background_color)
                    }
                    "text_color" -> {
                        val text_color = reader.nextString()
                        serviceBadge = serviceBadge.copy(textColor = text_color)
                    }

                    else -> reader.skipValue()
                }
            }
            // Closes the object so the caller's reader resumes after the badge.
            reader.endObject()
            return serviceBadge
        }
        reader?.endObject()
        // Empty object: badge with blank descriptions
        return ServiceBadge("","")
    }
}
