package app.home

import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import com.garrefen.usercore.api.response.LocationCategoryResponse
import com.garrefen.usercore.api.response.LocationSubCategory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A response without data sets the list to empty, so earlier categories are cleared rather than
 * kept.
 */
class LocationViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    private val categoriesState = MutableStateFlow<List<LocationCategoryResponse>>(emptyList())
    val categories = categoriesState.asStateFlow()

    private val subCategoryState = MutableStateFlow<LocationSubCategory?>(null)
    val subCategory = subCategoryState.asStateFlow()

    fun loadCategories() {
        userRepository.getLocationCategories().observeForever {
            categoriesState.value = it.data ?: emptyList()
        }
    }

    /**
     * Passing null clears the current selection.
     */
    fun selectSubCategory(value: LocationSubCategory?) {
        subCategoryState.value = value
    }
}
