/*
 * Reads a JSON array of price objects into a list of PriceBlock. It copies description_en_us and
 * description_vi_vn into the two description fields, reads from, to and price as numbers, and
 * skips any other field.
 */
package app.adapter2

import com.garrefen.library.model.PriceBlock
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class PriceBlockListAdapter : TypeAdapter<List<PriceBlock>>(){
    override fun read(reader: JsonReader?): List<PriceBlock> {
        // Blocks are kept in array order. A field missing from an object leaves the PriceBlock
        // default, and a null reader gives an empty list.
        val priceBlocks = arrayListOf<PriceBlock>()

        reader?.beginArray()

        while (reader?.hasNext() == true){
            val priceBlock = PriceBlock()

            reader.beginObject()

            while (reader.hasNext()){
                when(reader.nextName()){
                    "description_en_us" ->{
                        priceBlock.descriptionEn = reader.nextString()
                    }
                    "description_vi_vn" ->{
                        priceBlock.descriptionVn = reader.nextString()
                    }
                    "to" ->{
                        // from, to and price are read with nextLong, so a fractional number such
                        // as 1.5 makes the read throw.
                        priceBlock.to = reader.nextLong()
                    }
                    "from" ->{
                        priceBlock.from = reader.nextLong()
                    }
                    "price" ->{
                        priceBlock.price = reader.nextLong()
                    }
                    else ->{
                        reader.skipValue()
                    }
                }
            }

            reader.endObject()

            priceBlocks.add(priceBlock)
        }

        reader?.endArray()

        return priceBlocks
    }

    override fun write(out: JsonWriter?, value: List<PriceBlock>?) {

    }
}
