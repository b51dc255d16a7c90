/*
 * Reads a JSON object into a ServiceRequestGroup by mapping fixed snake_case keys, such as the
 * per-language title, name, content and description fields, onto its properties, and skips every
 * other key. Writing produces no output. SupplierServiceAdapter calls read directly on its own
 * reader for a nested request_group value.
 */
package app.adapter2

import app.api.model.ServiceRequestGroup
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class LocalizedContentAdapter : TypeAdapter<ServiceRequestGroup>() {

    override fun write(out: JsonWriter?, value: ServiceRequestGroup?) {}

    override fun read(reader: JsonReader?): ServiceRequestGroup {
        // Each matched key replaces content with a copy that has only that field changed, so keys
        // absent from the JSON keep the defaults of the no-argument constructor.
        var content = ServiceRequestGroup()

        reader?.beginObject()
        while (reader?.hasNext() == true) {
            when (reader.nextName()) {
                "url" -> content = content.copy(url = reader.nextString())
                "_id" -> content = content.copy(id = reader.nextString())
                "image_url" -> content = content.copy(imageUrl = reader.nextString())
                "title_vi_vn" -> content = content.copy(titleVi = reader.nextString())
                "title_en_us" -> content = content.copy(titleEn = reader.nextString())
                "name_vi_vn" -> content = content.copy(nameVi = reader.nextString())
                "name_en_us" -> content = content.copy(nameEn = reader.nextString())
                "content_vi_vn" -> content = content.copy(contentVi = reader.nextString())
                "content_en_us" -> content = content.copy(contentEn = reader.nextString())
                "description_en_us" -> content = content.copy(descriptionEn = reader.nextString())
                "description_vi_vn" -> content = content.copy(descriptionVi = reader.nextString())
                "icon_url" -> content = content.copy(iconUrl = reader.nextString())
                else -> reader.skipValue()
            }
        }
        // Consuming the closing brace lets a calling adapter's reader resume at the next key of
        // the enclosing object.
        reader?.endObject()

        return content
    }
}
