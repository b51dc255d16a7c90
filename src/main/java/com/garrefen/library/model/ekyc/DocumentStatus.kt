/*
 * Enumerates document statuses, each carrying its string value.
 */
package com.garrefen.library.model.ekyc

enum class DocumentStatus(val status: String) {
    STATUS_IN_REVIEW("IN REVIEW"),
    /**
     * Differs from the constant above only by underscore versus space.
     */
    STATUS_IN_REVIEW_NEW("IN_REVIEW"),
    STATUS_APPROVED("APPROVED"),
    STATUS_REJECTED("REJECTED"),
    STATUS_ERROR("ERROR"),
}
