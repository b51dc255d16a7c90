/*
 * Reads a JSON object into a VehicleInfo. It fills the dimensions, box volume and weight as
 * doubles, along with the image fields and the per-language description texts, and collects the
 * images array into a list. Unknown keys, including nested values, are skipped. Writing produces
 * no output.
 */
package app.adapter2

import com.garrefen.library.model.service.VehicleInfo
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class VehicleInfoAdapter : TypeAdapter<VehicleInfo>() {
    override fun write(out: JsonWriter?, value: VehicleInfo?) { }

    override fun read(reader: JsonReader?): VehicleInfo {
        reader?.beginObject()
        // An empty object returns at once with both required descriptions set to empty strings,
        // the same starting values that the loop below fills in.
        if (reader?.hasNext() == false) {
            reader.endObject()
            return VehicleInfo(descriptionEnUs = "", descriptionViVN = "")
        }

        val info = VehicleInfo(descriptionEnUs = "", descriptionViVN = "")

        while (reader?.hasNext() == true) {
            when (reader.nextName()) {
                "weight" -> info.weight = reader.nextDouble()
                "height" -> info.height = reader.nextDouble()
                "width" -> info.width = reader.nextDouble()
                "length" -> info.length = reader.nextDouble()
                "images" -> {
                    // images must be an array of strings. Each element is appended in order and
                    // the finished list replaces info.images, so an empty array gives an empty
                    // list.
                    reader.beginArray()
                    val strings: MutableList<String> = ArrayList()
                    while (reader.hasNext()) {
                        strings += reader.nextString()
                    }
                    reader.endArray()
                    info.images = strings
                }
                "box_volume" -> info.boxVolume = reader.nextDouble()
                "description_vi_vn" -> info.descriptionViVN = reader.nextString()
                "description_en_us" -> info.descriptionEnUs = reader.nextString()
                "image" -> info.image = reader.nextString()
                "image_url" -> info.imageUrl = reader.nextString()
                "truck_ban_description" -> info.truckBanDescription = reader.nextString()
                "cod_description" -> info.codDescription = reader.nextString()
                "fee_description" -> info.feeDescription = reader.nextString()
                "short_description_vi" -> info.shortDescriptionVi = reader.nextString()
                "short_description_en" -> info.shortDescriptionEn = reader.nextString()
                "short_intro_vi" -> info.shortIntroVi = reader.nextString()
                "short_intro_en" -> info.shortIntroEn = reader.nextString()
                else -> reader.skipValue()
            }
        }

        // With a null reader nothing is consumed and the result keeps its constructor values.
        reader?.endObject()

        return info
    }
}
