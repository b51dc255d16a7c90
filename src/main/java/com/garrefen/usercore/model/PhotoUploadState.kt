/*
 * Holds one photo's upload status and paths; url prefers a non-empty local path, otherwise the
 * remote URL.
 */
package com.garrefen.usercore.model

import livedata.repository.Status

data class PhotoUploadState(
    val localPath: String,
    val uploadStatus: Status = Status.LOADING,
    val remoteUrl: String? = null
) {
    val url: String
        get() = when {
            localPath.length > 0 -> localPath
            else -> remoteUrl ?: ""
        }
}
