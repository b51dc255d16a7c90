/*
 * Decodes one JSON object of rental-order settings into a RentOrderConfig. Each snake_case key
 * maps onto one property, and unknown keys are skipped. An empty object, or a null reader, yields
 * null instead of a config, so callers must handle a missing result.
 */
package app.adapter2

import com.garrefen.library.model.RentOrderConfig
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RentOrderConfigAdapter : TypeAdapter<RentOrderConfig>() {
    override fun write(out: JsonWriter?, value: RentOrderConfig?) {
    }

    override fun read(jsonReader: JsonReader?): RentOrderConfig? {
        if (jsonReader == null) {
            return null
        }

        jsonReader.beginObject()

        // The empty object is closed before returning, so the reader ends past it. For {} the
        // result is null, not a default config.
        if (!jsonReader.hasNext()) {
            jsonReader.endObject()
            return null
        }
        // Keys absent from the JSON keep whatever RentOrderConfig() sets.
        val rentOrderConfig = RentOrderConfig()
        while (jsonReader.hasNext()) {
            // Numeric keys use nextDouble, which also parses numeric strings, so "2" and 2 both
            // give 2.0. hide_driver_list_secs uses nextLong and needs a whole number.
            when (jsonReader.nextName()) {
                "max_rent_hours" -> rentOrderConfig.maxRentHours = jsonReader.nextDouble()
                "min_rent_hours" -> rentOrderConfig.minRentHours = jsonReader.nextDouble()
                "interval_step_hours" -> rentOrderConfig.intervalStepHours =
                    jsonReader.nextDouble()
                "driver_checkout_mins" -> rentOrderConfig.driverCheckoutMins =
                    jsonReader.nextDouble()
                "extend_time" -> rentOrderConfig.extendTime = jsonReader.nextBoolean()
                "max_extent_mins" -> rentOrderConfig.maxExtentMins = jsonReader.nextDouble()
                "min_extend_mins" -> rentOrderConfig.minExtendMins = jsonReader.nextDouble()
                "enable_extend_mins" -> rentOrderConfig.enableExtendMins =
                    jsonReader.nextDouble()
                "hide_cancel_mins" -> rentOrderConfig.hideCancelMins = jsonReader.nextDouble()
                "hide_driver_list_secs" -> rentOrderConfig.hideDriverListSecs =
                    jsonReader.nextLong()
                "enable_contact_mins" -> rentOrderConfig.enableContactMins =
                    jsonReader.nextDouble()
                "enable_map_mins" -> rentOrderConfig.enableMapMins = jsonReader.nextDouble()
                "end_worktime" -> rentOrderConfig.endWorktime = jsonReader.nextDouble()
                "label" -> {
                    val list = arrayListOf<String>()
                    jsonReader.beginArray()
                    while (jsonReader.hasNext()) {
                        list.add(jsonReader.nextString())
                    }
                    jsonReader.endArray()
                    // An empty array leaves label untouched, so [] and a missing key give the same
                    // result.
                    if (list.isNotEmpty()) {
                        rentOrderConfig.label = list
                    }
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return rentOrderConfig
    }
}
