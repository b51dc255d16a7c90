/*
 * Decodes a JSON array of tier objects into a list of RequestTier, setting each tier's properties
 * from its keys. The nested values array goes to RequestOptionValueAdapter, which reads one option
 * object per call from the same reader. A value that is not an array is skipped and reported as
 * null.
 */
package app.adapter2

import com.garrefen.library.model.order.RequestOptionValue
import com.garrefen.library.model.order.RequestTier
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RequestTierListAdapter : TypeAdapter<List<RequestTier>>() {

    override fun write(out: JsonWriter?, value: List<RequestTier>?) {}

    /**
     * A null reader skips every step and returns an empty list rather than null.
     */
    override fun read(reader: JsonReader?): List<RequestTier>? {
        val tierList: MutableList<RequestTier> = arrayListOf()

        // beginArray on a non-array token, such as an object or null, throws. skipValue then
        // consumes that token so the outer reader stays in step.
        try {
            reader?.beginArray()
        } catch (e: Exception) {
            reader?.skipValue()
            return null
        }

        while (reader?.hasNext() == true) {
            // A fresh tier is created per element; keys missing from the object keep RequestTier()
            // defaults.
            val tier = RequestTier()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "code" -> tier.code = reader.nextString()
                    "name_en_us" -> tier.nameEnUs = reader.nextString()
                    "name_vi_vn" -> tier.nameViVn = reader.nextString()
                    "description_vi_vn" -> tier.descriptionViVn = reader.nextString()
                    "description_en_us" -> tier.descriptionEnUs = reader.nextString()
                    "price_description_vi_vn" -> tier.priceDescriptionViVn = reader.nextString()
                    "price_description_en_us" -> tier.priceDescriptionEnUs = reader.nextString()
                    "values" -> {
                        var valuesList = arrayListOf<RequestOptionValue>()
                        // One adapter instance serves the whole array, and each read call consumes
                        // exactly one element object.
                        val adapter = RequestOptionValueAdapter()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val value = adapter.read(reader)
                            valuesList.add(value)
                        }
                        reader.endArray()
                        // This replaces tier.values even when the array is empty.
                        tier.values = valuesList
                    }
                    "selected_value" -> tier.selectedValue = reader.nextString()

                    "type" -> tier.type = reader.nextString()


                    "selectable" -> tier.selectable = reader.nextBoolean()
                    "warning_message" -> tier.warningMessage = reader.nextString()
                    "img_url" -> tier.imgUrl = reader.nextString()
                    "short_name_vi_vn" -> tier.shortNameViVn = reader.nextString()
                    "short_name_en_us" -> tier.shortNameEnUs = reader.nextString()
                    "need_user_input" -> tier.needUserInput = reader.nextBoolean()
                    "price" -> tier.price = reader.nextDouble()

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            tierList.add(tier)
        }
        reader?.endArray()
        return tierList
    }
}
