/*
 * Loads pages of K items by numeric offset for the Paging library. load takes the offset from the
 * key, or startOffset on the first load, calls loader, turns the response into a list through
 * onResponse, and reports loading, success or error on the optional networkState. The most recent
 * load size is kept in a field and used both for the next key and for the refresh key.
 */
package app.repository

import android.accounts.NetworkErrorException
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import livedata.repository.NetworkState
import retrofit2.HttpException
import java.io.IOException

class OffsetPagingSource<T : Any, K : Any>(
        private val startOffset: Int,
        private val networkState: MutableLiveData<NetworkState>?,
        private val handleResponseFunc: (suspend (T, Int) -> List<K>)?,
        private val loader: suspend (PagingSource.LoadParams<Int>) -> T
) : PagingSource<Int, K>() {
    private var loadSize = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, K> {
        return try {
            val offset = params.key ?: startOffset
            loadSize = params.loadSize
            // Posted: a load starts from a list's layout (its prefetch), whose adapter must not change during it.
            networkState?.postValue(NetworkState.loading)
            val response = loader(params)
            val data = onResponse(response, handleResponseFunc, offset)
            networkState?.postValue(NetworkState.success)
            LoadResult.Page(
                    data = data ?: emptyList(),
                    prevKey = null,
                    nextKey = if (data != null && data.isNotEmpty()) offset + loadSize else null
            )
        } catch (e: NetworkErrorException) {
            networkState?.postValue(NetworkState.error(e))
            LoadResult.Error(e)
        } catch (e: IOException) {
            networkState?.postValue(NetworkState.error(e))
            LoadResult.Error(e)
        } catch (e: HttpException) {
            networkState?.postValue(NetworkState.error(e))
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, K>): Int? {
        val offset = state.anchorPosition
        return if (offset != null) {
            // prevKey is always null here, so the key comes from nextKey minus loadSize: nextKey
            // 60 with loadSize 20 gives 40.
            state.closestPageToPosition(offset)?.prevKey?.plus(loadSize)
                    ?: state.closestPageToPosition(offset)?.nextKey?.minus(loadSize)
        } else {
            null
        }
    }

}
