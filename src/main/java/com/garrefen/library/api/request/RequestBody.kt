/*
 * A mutable Gson payload built with no arguments. Each field starts as null, so callers set only
 * the keys a request uses.
 */
package com.garrefen.library.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RequestBody {
  /**
   * The JSON key is "_id", not "id".
   */
  @SerializedName("_id") var id: String? = null
  @SerializedName("num") var num: Int? = null
  @SerializedName("option_code") var optionCode: String? = null
  @SerializedName("option_detail") var optionDetail: String? = null
  @SerializedName("path_index") var pathIndex: Int? = null
  @SerializedName("price") var price: Double? = null
  @SerializedName("tier_code") var tierCode: String? = null
  @SerializedName("value") var value: Double? = null
}
