package app.home

import livedata.repository.Status

/**
 * A new photo starts as LOADING with no remote URL.
 */
data class PhotoState(val localPath: String, val uploadStatus: Status = Status.LOADING, val remoteUrl: String? = null) {


    fun getPath(): String {
        return localPath
    }
}
