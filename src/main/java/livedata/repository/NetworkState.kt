package livedata.repository

/**
 * The constructor is private, so only the shared loading and success instances exist. For both,
 * error is null.
 */
data class NetworkState private constructor(val status: Status, val error: Throwable? = null) {

    companion object {
        val loading: NetworkState
            get() = LOADING

        val success: NetworkState
            get() = SUCCESS

        private val SUCCESS = NetworkState(Status.SUCCESS)

        private val LOADING = NetworkState(Status.LOADING)

    }
}
