/*
 * ViewModel for choosing a user's categories. loadUser fetches the user through UserRepository
 * into the user field and copies the name, phone, email and Facebook id into
 * AppContainer.instance. When asked to, it also saves that user back. saveCategories builds one
 * UserCategories per parent code from the selected subcategories, writes them into
 * categoriesRequest and sends that request with updateCategories. The outcome is reported through
 * errorLiveData and loadingLiveData. The caller must assign categoriesRequest first, because when
 * it is null nothing is sent, and isSelectionValid checks that same request.
 */
package com.garrefen.userprofile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import callbacks.ApiCallback

import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.User
import com.garrefen.library.model.UserType
import com.garrefen.library.model.user.UserCategories
import com.garrefen.usercore.model.SubCategory

import container.AppContainer

import errors.ApiException

import app.repository.UserRepository

import requests.CategoryRequest

import javax.inject.Inject

class MissMatchCategoryViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {
    var userType: UserType? = null
    var user: User? = null
    var categoriesRequest: CategoryRequest? = null
    val errorLiveData = MutableLiveData<Throwable>()
    val loadingLiveData = MutableLiveData<Boolean>()

    fun loadUser(useServer: Boolean, isUpdating: Boolean? = false, callback: (() -> Unit)? = null) {
        userRepository.getUser(
            useServer, true,
            object : ApiCallback<User>() {
                override fun onCacheLoaded(result: User?) {
                    super.onCacheLoaded(result)
                    user = result
                }

                override fun onSuccess(result: User?) {
                    user = result
                    // isUpdating is nullable, so only an explicit true saves the fetched user
                    // through persistUser.
                    if (isUpdating == true) {
                        persistUser(result)
                    }
                    AppContainer.instance.apply {
                        userName = result?.name
                        userPhone = result?.phone
                        userEmail = result?.email
                        userFacebookId = result?.facebookId
                    }
                }

                override fun onFinished() {
                    callback?.invoke()
                }
            })
    }

    fun saveCategories(subcategoriesSelected: ArrayList<SubCategory>?) {
        // This is true only when a request exists, since nothing is sent otherwise; the update
        // callback's onFinished later passes false.
        this.loadingLiveData.m(categoriesRequest != null)
        subcategoriesSelected?.let {
            val userCategories = arrayListOf<UserCategories>()
            // Group the selected subcategories by their parent category code
            val map = HashMap<String, ArrayList<SubCategory>>()
            it.forEach { subCategory ->
                var list: ArrayList<SubCategory>? = map[subCategory.parentCode!!]
                // A missing key starts a new list. For example, A1 and A2 (parent A) plus B1
                // (parent B) give {A: [A1, A2], B: [B1]}. A null parentCode throws through !!.
                if (null == list || list.isEmpty()) {
                    list = ArrayList()
                }
                list.add(subCategory)
                map[subCategory.parentCode!!] = list
            }

            map.keys.forEach { key ->
                val userCategory = UserCategories()
                userCategory.code = key
                userCategory.childCode = arrayListOf()
                map[key]?.forEach { subCategory ->
                    val code = subCategory.code ?: return@forEach
                    userCategory.childCode?.add(code) ?: return@forEach
                }
                userCategories.add(userCategory)
            }
            // Categories are replaced only when a selection was passed; with null, whatever the
            // request already holds is sent.
            categoriesRequest?.categories = userCategories
        }

        categoriesRequest?.let {
            userRepository.updateCategories(it,
                object : ApiCallback<MessageResponse>() {
                    override fun onError(throwable: Throwable): Boolean {
                        errorLiveData.m(throwable)
                        return super.onError(throwable)
                    }

                    override fun onSuccess(result: MessageResponse?) {
                        // A null response or success false becomes an ApiException carrying the
                        // server message; only a success passes null to errorLiveData.
                        val success = result?.success == true
                        if (success) {
                            errorLiveData.m(null)
                        } else {
                            errorLiveData.m(ApiException(result?.message))
                        }
                    }

                    override fun onFinished() {
                        loadingLiveData.m(false)
                    }
                })
        }
    }

    private fun persistUser(user: User?) {
        userRepository.saveUser(user)
    }

    fun isSelectionValid(): Boolean {
        // The selection is valid when either code is a non-empty string; a null request or null
        // codes count as invalid.
        return (categoriesRequest?.primaryCode?.isNotEmpty() == true) || (categoriesRequest?.secondaryCode?.isNotEmpty() == true)
    }
}
