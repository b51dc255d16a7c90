/*
 * Decodes one service-provider JSON object into a ServiceProvider. Text keys suffixed with the
 * current language are matched first, and every other key goes through a fixed mapping. Nested
 * objects are handed to other adapters that read from the same reader, while the childs array
 * recurses into this same read. Relative icon paths are prefixed with the server domain. The type
 * property starts as DELIVERY until a type key says otherwise, and unknown keys are skipped so
 * extra keys do not break parsing.
 */
package app.adapter2

import com.garrefen.library.BaseApplication
import com.garrefen.library.model.ParcelInfo
import com.garrefen.library.model.ServiceBadge
import com.garrefen.library.model.ServiceHour
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.TruckBanTypeAdapter
import app.api.model.ServiceRequest
import app.config2.ServerConfig
import app.util.TextHelper
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ServiceProviderAdapter : TypeAdapter<ServiceProvider>() {
    override fun write(out: JsonWriter, value: ServiceProvider?) {
    }

    /**
     * Unlike the other adapters here, the reader is non-null, so there are no null checks and any
     * malformed token throws to the caller.
     */
    override fun read(reader: JsonReader): ServiceProvider {
        val provider = ServiceProvider()
        // This is set before the loop, so a provider without a type key, including each child read
        // recursively, defaults to DELIVERY. A later type key overwrites it.
        provider.type = "DELIVERY"
        // Localized fields are read from the keys matching the current language
        val lang = if (BaseApplication.getInstance().getLanguageCode() == "vi") "vi_vn" else "en_us"
        // Example: language code "vi" gives name_vi_vn, fee_description_vi_vn, description_vi_vn
        // and supplier_description_vi_vn; any other code gives the _en_us keys.
        val key_name_locale = "name_$lang"
        val key_fee_desc_locale = "fee_description_$lang"
        val key_desc_locale = "description_$lang"
        val supplierDescriptionLocale = "supplier_description_$lang"
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            // Localized keys are tested before the when, and the other language's versions of
            // these keys are not in the when, so they fall to skipValue.
            if (name == key_name_locale) {
                provider.name_locale = reader.nextString()
            } else if (name == key_desc_locale) {
                provider.description_locale = reader.nextString()
            } else if (name == key_fee_desc_locale) {
                provider.fee_description_locale = reader.nextString()
            } else if (name == supplierDescriptionLocale) {
                provider.supplierDescriptionLocale = reader.nextString()
            } else {
                    // maxCODPS and maxCOD read separate keys, and both accept numeric strings
                    // through nextDouble.
                    when (name) {
                        "_id" -> provider.id = reader.nextString()
                        "max_cod_per_stop_point" -> provider.maxCODPS = reader.nextDouble()
                        "committed_time_formula" -> provider.committedTimeFormula =
                            reader.nextString()
                        "enable" -> provider.isEnable = reader.nextBoolean()
                        "max_idle_until" -> provider.maxIdleUntil = reader.nextInt()
                        "type" -> provider.type = reader.nextString()
                        "parent_id" -> provider.parentId = reader.nextString()
                        "name" -> provider.setName(reader.nextString())
                        "icon_url" -> {
                            // Example: "/icons/a.png" becomes getDomainUrl() + "/icons/a.png"; an
                            // absolute URL is stored unchanged.
                            val url = reader.nextString()
                            // Relative paths are resolved against the server domain
                            provider.setIcon_url(
                                if (url.startsWith("/")) ServerConfig.getDomainUrl() + url else url)
                        }
                        "max_cod" -> provider.maxCOD = reader.nextDouble()
                        "advance_broadcast_distance" -> provider.advanceBroadcastDistance =
                            reader.nextDouble()
                        "delivery_type" -> provider.deliveryType = reader.nextString()
                        "sub_delivery_type" -> provider.subDeliveryType = reader.nextString()
                        "fee_description" -> provider.fee_description = reader.nextString()
                        "group_id" -> provider.groupId = reader.nextString()
                        "group_description" -> provider.groupDescription = reader.nextString()
                        "partner_url" -> provider.partnerUrl = reader.nextString()
                        "rebroadcast_interval" -> provider.rebroadcastInterval =
                            reader.nextDouble()
                        "group_name_vi_vn" -> provider.groupNameViVn = reader.nextString()
                        "group_name_en_us" -> provider.groupNameEnUs = reader.nextString()
                        "cancel_timeout" -> provider.cancelTimeout = reader.nextDouble()
                        "require_request" -> provider.isRequire_request = reader.nextBoolean()
                        "require_to" -> provider.isRequire_to = reader.nextBoolean()
                        "max_stop_points" -> provider.max_stop_points = reader.nextInt()
                        "min_stop_points" -> provider.minStopPoints = reader.nextInt()
                        "stop_failed" -> provider.stop_failed = reader.nextInt()
                        "badge" -> {
                            // ServiceBadgeAdapter consumes the whole badge object, including an
                            // empty one.
                            val b: ServiceBadge? = ServiceBadgeAdapter().read(reader)
                            provider.badge = b
                        }
                        "service_hours" -> {
                            // ServiceHourAdapter consumes the schedule object and yields a default
                            // ServiceHour for {}.
                            val h: ServiceHour? = ServiceHourAdapter().read(reader)
                            provider.serviceHour = h
                        }
                        "alternative_vehicles" -> {
                            // Every element must be a string or number, since nextString rejects
                            // objects and nulls.
                            reader.beginArray()
                            val list: MutableList<String> = arrayListOf()
                            while (reader.hasNext()) list.add(reader.nextString())
                            reader.endArray()
                            provider.alternativeVehicles = list
                        }
                        "default_vehicles" -> {
                            reader.beginArray()
                            val list: MutableList<String> = arrayListOf()
                            while (reader.hasNext()) list.add(reader.nextString())
                            reader.endArray()
                            provider.defaultVehicles = list
                        }
                        "opening_hours" -> {
                            // Expects an "H-H" string: "8-22" becomes [8, 22]. An empty string, or
                            // one that does not split into exactly two parts such as "8", leaves
                            // openingHours unset. Each part must parse as an Int.
                            val s = reader.nextString()
                            if (!TextHelper.isNullOrEmpty(s)) {

                                val list = s.split("-")
                                if (list.size == 2) {
                                    provider.openingHours = arrayListOf(list[0].toInt(), list[1].toInt())
                                }
                            }
                        }
                        "estimated_price" -> provider.estimatedPrice =
                            reader.nextDouble()
                        "childs" -> {
                            // Children are parsed by this same method, so each gets the DELIVERY
                            // default and localized fields; nesting depth follows the input.
                            val list: MutableList<ServiceProvider> = arrayListOf()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                val sp = read(reader)
                                if (sp != null) list.add(sp)
                            }
                            reader.endArray()
                            provider.childs = list
                        }
                        "requests" -> {
                            val list: MutableList<ServiceRequest> = arrayListOf()
                            reader.beginArray()
                            // One SupplierServiceAdapter reads every request, one object per call
                            // from the shared reader.
                            val adapter: TypeAdapter<ServiceRequest> = SupplierServiceAdapter()
                            while (reader.hasNext()) {
                                val request = adapter.read(reader)
                                list.add(request)
                            }
                            reader.endArray()
                            provider.requests = list
                        }
                        "map_icon_url" ->{
                            // Relative map icon paths are resolved the same way as icon_url.
                            val url = reader.nextString()
                            provider.setMap_icon_url(if (url.startsWith("/")) ServerConfig.getDomainUrl() + url else url)
                        }
                        "map_icon_3d" ->{
                            // An explicit JSON null is consumed and clears mapIcon3D; any other
                            // value goes to Icon3DAdapter.
                            if (reader.peek() != JsonToken.NULL) {
                                val adapter = Icon3DAdapter()
                                provider.mapIcon3D = adapter.read(reader)
                            } else {
                                reader.skipValue()
                                provider.mapIcon3D = null
                            }
                        }

                        "parcel_info" -> {
                            // A new default Gson maps ParcelInfo by reflection, consuming exactly
                            // one JSON value from the shared reader.
                            provider.parcelInfo = Gson().fromJson(reader, ParcelInfo::class.java)
                        }

                        "vehicle_info" -> {
                            // Each nested adapter here is created per key occurrence and reads
                            // from the same reader, so it must consume exactly its own value.
                            provider.vehicleInfo = VehicleInfoAdapter().read(reader)
                        }

                        "description" -> provider.description = reader.nextString()

                        "is_select_vehicle_allowed" -> provider.isSelectVehicleAllowed =
                            reader.nextBoolean()

                        "is_recommend" -> provider.isRecommend = reader.nextBoolean()
                        "time" -> provider.time = reader.nextLong()
                        "currency" -> provider.currency = reader.nextString()
                        "city_id" -> provider.city_id = reader.nextString()
                        "truck_ban" -> {
                            provider.truckBan = TruckBanTypeAdapter().read(reader)
                        }

                        "rent_order_config" -> provider.rentOrderConfig =
                            RentOrderConfigAdapter().read(reader)

                        "is_tip_allowed" -> provider.isTipAllowed = reader.nextBoolean()

                        else -> reader.skipValue()
                    }
            }
        }
        // Closes the provider object. When called recursively for childs, this leaves the reader
        // on the next child or the array end.
        reader.endObject()
        return provider
    }
}
