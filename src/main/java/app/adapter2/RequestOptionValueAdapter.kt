/*
 * Decodes one JSON object into an immutable RequestOptionValue. The value is replaced through copy
 * for each recognized key, and other keys are skipped. The disable_rules entry is read tolerantly,
 * so a malformed value there does not abort the enclosing parse.
 */
package app.adapter2

import com.garrefen.library.model.order.RequestOptionValue
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RequestOptionValueAdapter : TypeAdapter<RequestOptionValue>() {

    override fun write(out: JsonWriter?, value: RequestOptionValue?) {}

    override fun read(reader: JsonReader?): RequestOptionValue {
        var requestOptionvalue = RequestOptionValue()
        // With a null reader every safe call is skipped, and the default RequestOptionValue() is
        // returned.
        reader?.beginObject()
        while (reader?.hasNext()==true) {
            when (reader.nextName()) {
                "name_vi_vn" -> {
                    val name_vi_vn = reader.nextString()
                    requestOptionvalue = requestOptionvalue.copy(name = name_vi_vn)
                }
                "short_name_vi_vn" -> {
                    // This branch fills shortName, not name, from short_name_vi_vn.
                    val name_vi_vn = reader.nextString()
                    requestOptionvalue = requestOptionvalue.copy(shortName = name_vi_vn)
                }

                "disable_rules" -> {
                    val disable_rules: MutableList<String> = arrayListOf()
                    var inArray = false
                    // If beginArray fails (for example, the value is a string), the catch skips
                    // that value and disableRules becomes empty. If an element fails inside the
                    // array, the catch skips it and the rest, then closes the array: ["a", {},
                    // "b"] gives ["a"].
                    try {
                        reader.beginArray()
                        inArray = true
                        while (reader.hasNext()) {
                            disable_rules.add(reader.nextString())
                        }
                        reader.endArray()
                    } catch (e: Exception) {
                        reader.skipValue()
                        if (inArray) {
                            while (reader.hasNext()) {
                                reader.skipValue()
                            }
                            reader.endArray()
                        }
                    }

                    // This is assigned on every path, so a present but unreadable disable_rules
                    // replaces any default with the collected, possibly empty, list.
                    requestOptionvalue = requestOptionvalue.copy(disableRules = disable_rules)
                }
                "default" -> {
                    val default = reader.nextBoolean()
                    requestOptionvalue = requestOptionvalue.copy(default = default)
                }
                "price" -> {
                    val price = reader.nextDouble()
                    requestOptionvalue = requestOptionvalue.copy(price = price)
                }
                "code" -> {
                    val code = reader.nextString()
                    requestOptionvalue = requestOptionvalue.copy(code = code)
                }

                else -> reader.skipValue()
            }
        }

        reader?.endObject()
        return requestOptionvalue
    }
}
