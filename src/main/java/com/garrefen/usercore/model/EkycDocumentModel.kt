/*
 * Holds one eKYC document's type with an optional image path and status.
 */
package com.garrefen.usercore.model

import com.garrefen.library.model.ekyc.DocumentType

data class EkycDocumentModel(val type: DocumentType, val imagePath: String?, val status: String?)
