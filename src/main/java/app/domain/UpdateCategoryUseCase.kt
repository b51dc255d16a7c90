/*
 * Sends a category update through the user repository and reports the outcome as a state flow that
 * starts at loading. When the repository calls back, success becomes a success resource with no
 * data and an error becomes an error resource.
 */
package app.domain

import app.api.model.UpdateCategoryBody
import app.repository.UserRepository
import app.task.DataRequestCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import livedata.repository.Resource
import javax.inject.Inject

/**
 * Use case to update user category
 */
class UpdateCategoryUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    fun updateCategory(updateCategory: UpdateCategoryBody): Flow<Resource<Unit>> {
        val result = MutableStateFlow<Resource<Unit>>(Resource.loading(null))
        val callback = object : DataRequestCallback<Unit?>(this@UpdateCategoryUseCase) {
            override fun onRequest() {

            }
            override fun onSuccess(response: Unit?) {
                result.value = Resource.success(null)
            }
            // The error is also passed to the base handler, and that handler's return value is
            // returned unchanged.
            override fun onError(error: Throwable): Boolean {
                result.value = Resource.error(error, null)
                return super.onError(error)
            }

        }
        userRepository.updateCategory(updateCategory, callback)
        return result
    }
}
