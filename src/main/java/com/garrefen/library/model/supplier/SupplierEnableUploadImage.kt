/*
 * Maps four JSON lists of supplier ids, one per upload kind, to nullable properties. A key missing
 * from the JSON leaves its list null rather than empty.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class SupplierEnableUploadImage(
    @SerializedName("upload_uniform_supplier_id")
    var uploadUniformSupplierId: List<String>? = null,
    @SerializedName("upload_pop_supplier_id")
    var uploadPopSupplierId: List<String>? = null,
    @SerializedName("upload_pod_supplier_id")
    var uploadPodSupplierId: List<String>? = null,
    @SerializedName("upload_electronic_document_supplier_id")
    var uploadElectronicDocumentSupplierId: List<String>? = null
)
