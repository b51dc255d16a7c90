/*
 * Wraps the callback-based category load in a state flow that starts as an empty list. A
 * successful load replaces that list; on an error it becomes the last loaded list when the caller
 * asks for cache.
 */
package app.domain

import app.repository.UserRepository
import app.task.RequestCallback
import com.garrefen.usercore.model.Category
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class CategoryListUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    companion object {
        /**
         * This field is shared by every instance. Each successful load writes it, and it is read
         * only as the error fallback.
         */
        private var categories: List<Category>? = null
    }

    fun fetchCategories(
        useCache: Boolean = false
    ): Flow<List<Category>> {
        val flow = MutableStateFlow<List<Category>>(emptyList())
        userRepository.loadAllCategories(object : RequestCallback<List<Category>>() {
            override fun onRequest() {}

            override fun onSuccess(result: List<Category>) {
                flow.value = result
                categories = result
            }

            override fun onError(error: Throwable): Boolean {
                flow.value = if (useCache && categories?.isNotEmpty() == true) categories!! else emptyList()
                return super.onError(error)
            }
        })

        return flow
    }
}
