/*
 * Converts ServiceRequest to and from JSON. Reading walks one object key by key and copies known
 * fields through properties or setters. Along the way it turns server-relative image paths into
 * absolute URLs with the configured domain, and picks the supplier description for the device
 * language. Nested values go to LocalizedContentAdapter, PriceBlockListAdapter and
 * RequestTierListAdapter, which all share the same reader. Writing emits only a compact form: the
 * category as _id plus a value or num amount chosen by the request type.
 */
package app.adapter2

import app.api.model.ServiceRequest
import app.config2.ServerConfig
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.Locale

class SupplierServiceAdapter : TypeAdapter<ServiceRequest>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: ServiceRequest) {
        out.beginObject()

        // write _id
        out.name("_id").value(value.category)
        // write num or value
        when (value.type) {
            "COMMISSION_PERCENTAGE", "COMMISSION_DISTANCE_PERCENTAGE", "COMMISSION_FLAT" -> {
                // Commission types carry their amount in value, while PER_UNIT and ITEM carry a
                // count in num. Any other type, or a null type, writes an object holding only _id.
                out.name("value").value(value.value)
            }
            "PER_UNIT", "ITEM" -> {
                out.name("num").value(value.quantity)
            }
        }

        out.endObject()
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): ServiceRequest {
        // Fields absent from the JSON keep whatever defaults the no-argument constructor of
        // ServiceRequest gives.
        val service = ServiceRequest()
        val locale = Locale.getDefault()
        // The language picks which supplier description key is read. A default locale with
        // language vi gives supplier_description_vi_vn, and any other language gives
        // supplier_description_en_us; the other variant then falls to the else branch and is
        // skipped.
        val currentLanguage = if (locale.language == "vi") "vi_vn" else "en_us"
        val supplierDescriptionKey = "supplier_description_$currentLanguage"

        reader.beginObject()
        while (reader.hasNext()) {
            // If reading a name throws, name becomes null, which equals none of the branch values
            // and so reaches the else branch.
            val name = try {
                reader.nextName()
            } catch (throwable: Exception) {
                null
            }
            when (name) {
                "name" -> service.localizedName = reader.nextString()
                "name_vi_vn" -> service.nameViVn = reader.nextString()
                "name_en_us" -> service.nameEnUs = reader.nextString()
                "_id" -> service.category = reader.nextString()
                "type" -> service.type = reader.nextString()
                "img_url" -> {
                    val imgUrl = reader.nextString()
                    // Paths starting with a slash get the domain prefixed, so /img/a.png becomes
                    // the domain followed by /img/a.png; any other value is stored unchanged.
                    service.setImageUrl(if(imgUrl?.startsWith("/") == true) {
                        ServerConfig.getDomainUrl() + imgUrl
                    } else {
                        imgUrl
                    })
                }
                "icon_url" -> {
                    val iconUrl = reader.nextString()
                    // Same slash rule as img_url, applied to the icon and, below, to the map icon.
                    service.iconUrl = if(iconUrl?.startsWith("/") == true) {
                        ServerConfig.getDomainUrl() + iconUrl
                    } else {
                        iconUrl
                    }
                }
                "map_icon_url" -> {
                    val mapIconUrl = reader.nextString()
                    service.setMapIconUrl(if(mapIconUrl?.startsWith("/") == true) {
                        ServerConfig.getDomainUrl() + mapIconUrl
                    } else {
                        mapIconUrl
                    })
                }
                "description_vi_vn" -> service.setDescriptionViVn(reader.nextString())
                "description_en_us" -> service.setDescriptionEnUs(reader.nextString())
                "description" -> service.description = reader.nextString()
                "description_url" -> service.descriptionUrl = reader.nextString()
                "title_description_vi_vn" -> service.setTitleViVn(reader.nextString())
                "title_description_en_us" -> service.setTitleEnUs(reader.nextString())
                "option_code" -> service.optionCode = reader.nextString()
                "order" -> service.setOrder(reader.nextInt())
                // This branch matches only the language-specific key computed before the loop,
                // because a when branch condition may be any expression compared by equality.
                supplierDescriptionKey -> service.supplierDescription = reader.nextString()
                "supplier_description_url" -> service.supplierDescriptionUrl = reader.nextString()
                "service_id" -> service.setServiceId(reader.nextString())
                "option_detail" -> service.optionDetail = reader.nextString()
                "benefit_url" -> service.setBenefitUrl(reader.nextString())
                "applied_stp_num" -> service.setAppliedStpNum(reader.nextInt())
                "price" -> service.baseAmount = reader.nextDouble()
                "original_price" -> service.originalPrice = reader.nextDouble()
                "value" -> service.value = reader.nextDouble()
                "enable" -> service.setEnabled(reader.nextBoolean())
                "transfer_cod" -> service.setTransferCod(reader.nextBoolean())
                "send_sms" -> service.setSendSms(reader.nextBoolean())
                "sms_template" -> service.setSmsTemplate(reader.nextString())
                "required_item_value" -> service.setRequiredItemValue(reader.nextBoolean())
                "subtype" -> service.setSubtype(reader.nextString())
                "delivery_option" -> service.deliveryOption = reader.nextBoolean()
                "support_remarks" -> service.setSupportRemarks(reader.nextBoolean())
                "item_price" -> service.itemPrice = reader.nextDouble()
                "max_item_value" -> service.setMaxItemValue(reader.nextDouble())
                "sms_demo" -> service.setSmsDemo(reader.nextString())
                "max_distance" -> service.setMaxDistance(reader.nextDouble())
                "group_id" -> service.groupId = reader.nextString()
                "request_group" -> service.requestGroup = LocalizedContentAdapter().read(reader)
                "min_input" -> service.setMinInput(reader.nextInt())
                "max_input" -> service.setMaxInput(reader.nextInt())
                "num" -> service.quantity = reader.nextInt().toDouble()
                "default" -> service.setDefaultSelected(reader.nextBoolean())
                "path_index" -> try {
                    // A positive path index marks the service as selected, so 3 gives selected
                    // true and 0 gives false.
                    service.pathIndex = reader.nextInt()
                    service.selected = service.pathIndex > 0
                } catch (throwable: Exception) {
                    // A JSON null for path_index makes nextInt throw, so the index is reset to 0
                    // and nextNull consumes the null so the next key can be read.
                    service.pathIndex = 0
                    reader.nextNull()
                }
                "price_blocks" -> service.setPriceBlocks(PriceBlockListAdapter().read(reader))
                "tier_code" -> service.tierCode = reader.nextString()
                "tier_list" -> service.tierList = RequestTierListAdapter().read(reader)
                "options" -> service.options = RequestTierListAdapter().read(reader)
                else -> {
                    // ignore unknown object and its value
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader after this object, which matters when the
        // request is read as part of an enclosing array or object.
        reader.endObject()

        return service
    }
}
