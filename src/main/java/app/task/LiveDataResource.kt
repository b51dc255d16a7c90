package app.task

import livedata.repository.NetworkBoundResource

/** The LiveData-fed [NetworkBoundResource] under the name the user repository uses. */
typealias LiveDataResource<ResultType, RequestType> = NetworkBoundResource<ResultType, RequestType>
