package com.garrefen.library.model

import com.google.gson.annotations.SerializedName

/**
 *
 * @param id is an ID of an additional Service
 */
data class AdditionalServiceRequest(@SerializedName("_id") var id: String,
                                    @SerializedName("num")
                                    var num: Double? = 0.0,
                                    @SerializedName("value")
                                    var value: Double? = 0.0,
                                    @SerializedName("price")var price: Double? = null,
                                    @SerializedName("path_index")var pathIndex: Int? = null,
                                    @SerializedName("tier_code")var tierId: String? = null,
                                    @SerializedName("option_code")var optionCode: String? = null,
                                    @SerializedName("option_detail")var optionDetail: String? = null)
