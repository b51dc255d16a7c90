package livedata.repository

/** The LiveData-fed [NetworkBoundResource] under the name the repositories use. */
typealias LiveDataBoundResource<ResultType, RequestType> = NetworkBoundResource<ResultType, RequestType>
