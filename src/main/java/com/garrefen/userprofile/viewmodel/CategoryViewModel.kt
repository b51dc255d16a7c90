/*
 * Holds the category data for a category picker. loadCategories fetches categories from the
 * repository and posts them, sorted by AllowAddNewComparator, into categories, or an empty list on
 * error. buildCategoryTree takes a fetched list and keeps only the categories of currentType. It
 * turns them into top-level categories, each holding its child sub categories, and posts the
 * result to filteredCategories. The saved choices in userCategories are re-checked when
 * previousType equals currentType, so callers set currentType, previousType and userCategories
 * before building. The subCategories LiveData, allowAddNew and loading are only stored and
 * returned here.
 */
package com.garrefen.userprofile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrefen.library.model.rating.Name
import com.garrefen.library.model.user.UserCategories
import com.garrefen.usercore.model.Category
import com.garrefen.usercore.model.SubCategory

import app.repository.UserRepository

import javax.inject.Inject

import api.ApiCallback

class CategoryViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {
    private val categories = MutableLiveData<List<Category>>()

    private val filteredCategories = MutableLiveData<List<Category>>()

    private val subCategories = MutableLiveData<ArrayList<SubCategory>>()

    private var currentType = ""

    private var userCategories: ArrayList<UserCategories>? = null

    private var previousType: String? = null

    private var allowAddNew = true

    private var loading = false

    fun buildCategoryTree(result: List<Category>) {
        // Clears selection on every input category, including other types, so marks from an
        // earlier build never carry over; the input objects are changed in place.
        result.forEach {
            it.selected = false
            it.subCategories?.forEach { subCategory -> subCategory.checked = false }
        }

        val categories = result.filter { category -> category.type == currentType }

        // Top-level categories keep their order; children are grouped by parent code
        val childCategoriesMap = mutableMapOf<String, ArrayList<Category>>()
        val parentCategories = arrayListOf<Category>()
        // Counts only top-level categories, so a child's parentIndex points into parentCategories.
        var index = 0

        for (category in categories) {
            val parentCode = category.parentCode
            if (parentCode.isNullOrEmpty()) {
                category.index = index
                parentCategories.add(category)
                index++
            } else {
                // A child whose parentCode matches no top-level code is grouped here but never
                // attached in the loop below.
                val chilrenCategory = childCategoriesMap[parentCode] ?: arrayListOf()
                chilrenCategory.add(category)
                childCategoriesMap[parentCode] = chilrenCategory
            }
        }

        val defaultCategories = ArrayList<String>()
        val firstCategory = parentCategories.getOrNull(0)
        // Every top-level category already has currentType, so the second check only fails when
        // there are no top-level categories.
        if (currentType == previousType && currentType == firstCategory?.type) {
            userCategories?.forEach { userCategory ->
                userCategory.childCode?.let {
                    defaultCategories.addAll(it)
                }
            }
        }

        for (category in parentCategories) {
            val childCategories = childCategoriesMap[category.code]
            category.subCategories = arrayListOf()
            category.selected = false

            if (childCategories == null) continue

            // Example: top-level A (index 0) and OTHER (index 1), child a1 under A, saved codes
            // [a1, x]. Then a1 is checked and A selected, and x is left over for OTHER.
            for (childCategory in childCategories) {
                val subCategory = SubCategory.createFromCategory(childCategory)
                subCategory.parentIndex = category.index
                if (defaultCategories.contains(subCategory.code)) {
                    subCategory.checked = true
                    category.selected = true
                    // Removing a matched code leaves only unmatched codes in defaultCategories for
                    // the OTHER step below.
                    defaultCategories.remove(subCategory.code)
                } else {
                    subCategory.checked = false
                }
                category.subCategories?.add(subCategory)
            }
        }

        // The apply block runs even when no OTHER category exists, so every access inside it is
        // null-safe.
        val otherCategory = parentCategories.firstOrNull { category ->
            category.code == "OTHER" && category.parentCode.isNullOrEmpty()
        }.apply {
            if (this?.subCategories.isNullOrEmpty()) {
                this?.subCategories = arrayListOf()
            }
            // OTHER is selected when one of its own children is checked, before any leftover codes
            // are added.
            this?.selected = this?.subCategories?.any { it.checked } == true
        }

        // Codes not matched by any known sub category are listed under "OTHER"
        defaultCategories.forEach { code ->
            otherCategory?.subCategories?.add(
                SubCategory(
                    name = Name(code, code),
                    code = code,
                    checked = true,
                    type = otherCategory.type,
                    typeCode = otherCategory.code,
                    parentIndex = otherCategory.index,
                    level = 2,
                ),
            )
            // Without an OTHER category, leftover codes are not shown anywhere.
            otherCategory?.selected = true
        }

        // A lone top-level category is always shown as selected, even with nothing checked.
        if (parentCategories.size == 1) {
            parentCategories[0].selected = true
        }

        // postValue allows a call from a background thread; observers get the list on the main
        // thread.
        this.filteredCategories.postValue(parentCategories)
    }

    fun getCategories(): MutableLiveData<List<Category>> = categories

    fun loadCategories() {
        userRepository.getCategories(object : ApiCallback<List<Category>>() {
            override fun onError(error: Throwable): Boolean {
                // Posting an empty list lets observers leave their waiting state on failure. Error
                // handling then continues with the base callback.
                getCategories().postValue(arrayListOf())
                return super.onError(error)
            }

            override fun onSuccess(result: List<Category>) {
                val categories = result
                    .sortedWith(AllowAddNewComparator())
                getCategories().postValue(categories)
            }

            override fun onComplete() {}
        })
    }

    fun getUserCategories() = userCategories

    fun getPreviousType() = previousType

    fun isAllowAddNew() = allowAddNew

    fun getFilteredCategories() = filteredCategories

    fun getSubCategories() = subCategories

    fun getCurrentType() = currentType

    fun isLoading() = loading

    fun setUserCategories(userCategories: ArrayList<UserCategories>?) {
        this.userCategories = userCategories
    }

    fun setPreviousType(previousType: String?) {
        this.previousType = previousType
    }

    fun setAllowAddNew(allowAddNew: Boolean) {
        this.allowAddNew = allowAddNew
    }

    fun setCurrentType(currentType: String) {
        this.currentType = currentType
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
