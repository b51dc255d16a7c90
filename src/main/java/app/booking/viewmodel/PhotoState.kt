package app.booking.viewmodel

import livedata.repository.Status

/**
 * Local path of an attached photo together with its upload status and the
 * remote URL, if any.
 */
data class PhotoState(
    val localPath: String,
    val uploadStatus: Status = Status.LOADING,
    val remoteUrl: String? = null
) {
    /** Alias for [localPath]. */
    val path: String get() = localPath
}
