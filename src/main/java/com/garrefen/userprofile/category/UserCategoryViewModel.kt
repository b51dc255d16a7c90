/*
 * Loads the category catalogue and turns it into a parent and child structure for one user type.
 * loadCategories publishes the repository's list to allCategories, or an empty list on error.
 * filterCategories reads selectedType, currentType and userCategories, which must be set
 * beforehand; it mutates the given Category objects, groups children under parents, pre-checks the
 * user's saved codes and publishes the parents to filteredCategories.
 */
package com.garrefen.userprofile.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.garrefen.library.model.rating.Name
import com.garrefen.library.model.user.UserCategories
import com.garrefen.usercore.model.Category
import com.garrefen.usercore.model.SubCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import app.repository.UserRepository
import app.task.RequestCallback
import javax.inject.Inject

@HiltViewModel
class UserCategoryViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    // LiveData properties
    val allCategories = MutableLiveData<List<Category>>()
    val filteredCategories = MutableLiveData<List<Category>>()
    val subCategories = MutableLiveData<ArrayList<SubCategory>>()

    // Fragment state
    var selectedType: String = ""
    var isSuggestUser: Boolean = false
    var currentType: String? = null
    var userCategories: ArrayList<UserCategories>? = null
    var checkCategoryDiff: Boolean = true

    fun loadCategories() {
        userRepository.loadCategories(object : RequestCallback<List<Category>>() {
            // Sorting descending on a Boolean puts true first and is stable: [A(addNew), B,
            // C(addNew)] becomes [B, A, C].
            override fun onSuccess(result: List<Category>) {
                // sort by allowAddNew, if allowAddNew = true, it will be the last item
                val sortedCategories =
                    result.sortedByDescending { !it.allowAddNew() }

                allCategories.setValue(sortedCategories)
            }

            override fun onError(throwable: Throwable): Boolean {
                // Set empty list on error
                allCategories.setValue(ArrayList())
                // The base callback decides the return value after observers already received the
                // empty list.
                return super.onError(throwable)
            }

            override fun onRequest() {
                // Loading state handled by activity
            }
        })
    }

    /**
     * Mutates the passed objects in place; the reset below makes repeated calls for different
     * types start from a clean state.
     */
    fun filterCategories(categoryList: List<Category>) {
        // Reset all to unselected
        categoryList.forEach { category ->
            category.selected = false
            category.subCategories?.forEach { subCategory ->
                subCategory.checked = false
            }
        }

        val filteredCategories = categoryList.filter { it.type == selectedType }
        val subCategoriesMap = HashMap<String?, ArrayList<Category>?>()
        val parentCategories = ArrayList<Category>()

        var index = 0
        filteredCategories.forEach { category ->
            if (category.parentCode.isNullOrEmpty()) {
                // Only top-level categories get an index, numbered 0, 1, 2 in input order;
                // children later copy it as parentIndex.
                category.index = index++
                parentCategories.add(category)
            } else {
                var subList = subCategoriesMap[category.parentCode!!]
                // Children are grouped by parentCode; a missing or empty list is replaced,
                // otherwise the existing one is appended to.
                if (subList == null || subList.isEmpty()) {
                    subList = ArrayList()
                }
                subList.add(category)
                subCategoriesMap[category.parentCode!!] = subList
            }
        }

        val orderCategories = ArrayList<String>()

        // Saved codes are applied only for the user's current type and when at least one parent
        // exists, since every filtered category already has selectedType.
        if (selectedType == currentType && selectedType == parentCategories.getOrNull(0)?.type) {
            userCategories?.forEach { refCategory ->
                refCategory.childCode?.let { orderCategories.addAll(it) }
            }
        }

        parentCategories.forEach { category ->
            val subList = subCategoriesMap[category.code]
            // Child lists are rebuilt from scratch, replacing any attached by an earlier call.
            category.subCategories = ArrayList()
            category.selected = false

            subList?.forEach { subCategory ->
                val newSub = SubCategory.createFromCategory(subCategory)
                newSub.parentIndex = category.index

                // Each match removes the code so leftovers can go under OTHER. Example: saved [A1,
                // X] with children A1, A2 checks A1 and leaves X.
                if (orderCategories.contains(newSub.code)) {
                    newSub.checked = true
                    category.selected = true
                    orderCategories.remove(newSub.code)
                } else {
                    newSub.checked = false
                }

                category.subCategories?.add(newSub)
            }
        }

        val otherCategory = parentCategories.firstOrNull {
            it.code == "OTHER" && it.parentCode.isNullOrEmpty()
        }
        // Covers both a null and an empty list so the additions below have a list to append to.
        if (otherCategory?.subCategories.isNullOrEmpty()) {
            otherCategory?.subCategories = ArrayList()
        }
        otherCategory?.selected = otherCategory?.subCategories?.any { it.checked } == true

        // Codes left over are added as checked custom values under the "OTHER" category
        orderCategories.forEach { customValue ->
            otherCategory?.subCategories?.add(
                SubCategory(
                    Name(customValue, customValue),
                    customValue,
                    2,
                    otherCategory.type,
                    otherCategory.code,
                    true,
                    otherCategory.index
                )
            )
            // Without a top-level OTHER parent, leftover codes are dropped.
            otherCategory?.selected = true
        }

        // A lone parent is shown selected even when none of its children are checked.
        if (parentCategories.size == 1) {
            parentCategories[0].selected = true
        }

        // Qualified because the local val of the same name shadows the LiveData property.
        this@UserCategoryViewModel.filteredCategories.setValue(parentCategories)

    }
}
