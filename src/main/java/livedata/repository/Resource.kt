package livedata.repository

/**
 * A generic class that holds a value with its loading status.
 */
data class Resource<T>(val status: Status, val data: T?, val message: Throwable?) {

    /**
     * Only error sets message. Error keeps cached data beside the cause, so callers can still show
     * stale values.
     */
    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(error: Throwable, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, error)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
