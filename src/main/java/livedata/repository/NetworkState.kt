package livedata.repository

/**
 * The constructor is private: the shared loading and success instances, whose error is null, and
 * error states made by error(), which carry the failure.
 */
data class NetworkState private constructor(val status: Status, val error: Throwable? = null) {

    companion object {
        val loading: NetworkState
            get() = LOADING

        val success: NetworkState
            get() = SUCCESS

        fun error(error: Throwable?) = NetworkState(Status.ERROR, error)

        private val SUCCESS = NetworkState(Status.SUCCESS)

        private val LOADING = NetworkState(Status.LOADING)

    }
}
