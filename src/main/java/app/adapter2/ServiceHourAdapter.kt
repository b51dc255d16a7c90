/*
 * Decodes a weekly schedule object into a ServiceHour. Each day-index key holds an array of
 * time-frame objects. TimeFrameAdapter reads these one at a time from the shared reader, and the
 * resulting list is stored on the matching day property. Any other key is skipped, and an empty
 * object or a null reader gives a default ServiceHour().
 */
package app.adapter2

import com.garrefen.library.model.ServiceHour
import com.garrefen.library.model.TimeFrame
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ServiceHourAdapter : TypeAdapter<ServiceHour>() {

    override fun write(out: JsonWriter?, value: ServiceHour?) {}

    /**
     * Despite the nullable return type, every path here returns a ServiceHour.
     */
    override fun read(reader: JsonReader?): ServiceHour? {
        reader?.beginObject()

        // It is declared without a value and assigned only in the non-empty branch, so it is never
        // read unassigned.
        var serviceHour: ServiceHour
        if (reader?.hasNext()==true) {
            serviceHour = ServiceHour()
            // Keys "0".."6" are the days of the week, starting with Monday
            while (reader.hasNext()) {
                // Example: {"0":[{…},{…}],"6":[]} sets monday to two frames and sunday to an empty
                // list; the other days keep their ServiceHour() values. A repeated key overwrites
                // the earlier list.
                when (reader.nextName()) {
                    "0" -> {
                        val timeFrameAdapter = TimeFrameAdapter()
                        val frames: MutableList<TimeFrame> = arrayListOf()
                        // The day value must be an array; a null or an object here makes
                        // beginArray throw.
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Each read consumes one time-frame object and leaves the reader on
                            // the next element or the array end.
                            val temp = timeFrameAdapter.read(reader)
                            frames.add(temp)
                        }
                        reader.endArray()
                        // This is assigned even when empty, replacing any default for that day.
                        serviceHour.monday = frames
                    }
                    "1" -> {
                        // Branches "1" to "6" repeat the "0" branch exactly and differ only in the
                        // day property assigned.
                        val timeFrameAdapter = TimeFrameAdapter()
                        val frames: MutableList<TimeFrame> = arrayListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val temp = timeFrameAdapter.read(reader)
                            frames.add(temp)
                        }
                        reader.endArray()
                        // Key "1" is stored in stueday.
                        serviceHour.stueday = frames
                    }
                    "2" -> {
                        val timeFrameAdapter = TimeFrameAdapter()
                        val frames: MutableList<TimeFrame> = arrayListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val temp = timeFrameAdapter.read(reader)
                            frames.add(temp)
                        }
                        reader.endArray()
                        serviceHour.wednesday = frames
                    }
                    "3" -> {
                        val timeFrameAdapter = TimeFrameAdapter()
                        val frames: MutableList<TimeFrame> = arrayListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val temp = timeFrameAdapter.read(reader)
                            frames.add(temp)
                        }
                        reader.endArray()
                        // Key "3" is stored in thurday.
                        serviceHour.thurday = frames
                    }
                    "4" -> {
                        val timeFrameAdapter = TimeFrameAdapter()
                        val frames: MutableList<TimeFrame> = arrayListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val temp = timeFrameAdapter.read(reader)
                            frames.add(temp)
                        }
                        reader.endArray()
                        serviceHour.friday = frames
                    }
                    "5" -> {
                        val timeFrameAdapter = TimeFrameAdapter()
                        val frames: MutableList<TimeFrame> = arrayListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val temp = timeFrameAdapter.read(reader)
                            frames.add(temp)
                        }
                        reader.endArray()
                        serviceHour.saturday = frames
                    }
                    "6" -> {
                        val timeFrameAdapter = TimeFrameAdapter()
                        val frames: MutableList<TimeFrame> = arrayListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val temp = timeFrameAdapter.read(reader)
                            frames.add(temp)
                        }
                        reader.endArray()
                        serviceHour.sunday = frames
                    }
                    else -> reader.skipValue()
                }
            }
            // Closes the schedule object before returning so the enclosing reader stays aligned.
            reader.endObject()
            return serviceHour
        }
        // For {}, the object is closed and a default ServiceHour() is returned, the same as an
        // object holding only unknown keys.
        reader?.endObject()
        return ServiceHour()
    }

}
