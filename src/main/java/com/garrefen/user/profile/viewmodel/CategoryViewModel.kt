/*
 * Fetches the category list from UserRepository when loadCategories is called and hands the
 * outcome to the categories live data through m: the received list on success, a new empty
 * ArrayList on error.
 */
package com.garrefen.user.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.user.Category
import common.ApiCallback
import userdata.UserRepository
import javax.inject.Inject

class CategoryViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    private val categoriesLiveData = MutableLiveData<List<Category>?>()

    val categories: MutableLiveData<List<Category>?>
        get() = categoriesLiveData

    fun loadCategories() {
        userRepository.fetchCategories(object : ApiCallback<List<Category>>() {
            public override fun onSuccess(result: List<Category>) {
                this@CategoryViewModel.categories.m(result)
            }

            override fun onComplete() {
            }

            public override fun onError(error: Throwable): Boolean {
                // Errors still produce a list, so readers of categories see an empty list rather
                // than nothing; the base ApiCallback handling then decides the Boolean returned.
                this@CategoryViewModel.categories.m(ArrayList<Category>())
                return super.onError(error)
            }
        })
    }
}
