/*
 * ViewModel for the profile screen. It loads the user, categories and user types through
 * UserRepository into its LiveData fields, keeps the app language in step with the server, and
 * saves category selections. loadProfile keeps the cached user and hands it to userLiveData only
 * if the request then fails. A successful fetch also copies contact fields into
 * AppContainer.instance. saveUserCategories groups subcategories by parent code into a
 * ProfileRequest and, after a successful update, calls loadProfile again. Logout goes to
 * LogoutCallback, which reports non-auth errors through this model's errorLiveData.
 */
package com.garrefen.userprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import callbacks.ApiCallback

import com.garrefen.library.model.User
import com.garrefen.library.model.UserType
import com.garrefen.library.model.user.UserCategories
import com.garrefen.usercore.model.Category
import com.garrefen.usercore.model.SubCategory
import com.garrefen.userprofile.R

import container.AppContainer

import event.Event

import language.LanguageStore

import logging.Logger2

import app.repository.UserRepository

import requests.ProfileRequest

import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    val userLiveData = MutableLiveData<User?>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Throwable>()
    val userUpdatedLiveData = MutableLiveData<Boolean>()
    val userTypesLiveData = MutableLiveData<List<UserType>>()
    val categoriesLiveData = MutableLiveData<List<Category>>()

    fun updateLanguage(userLanguage: String, currentLanguage: String, onUpdated: () -> Unit) {
        if (AppContainer.instance.token != null) {
            val langSaved = LanguageStore.getLanguage()
            Logger2.log("checkLanguage", "Phone: $currentLanguage - User: $userLanguage - Saved: $langSaved")
            // The server is updated when no language is saved, when the device language differs
            // from the saved one, or when the user's language differs from the device's. For
            // example, user en, device es and saved en sends es. When none of these holds, nothing
            // is sent and onUpdated is never run.
            if (langSaved == null || currentLanguage != langSaved || userLanguage != currentLanguage) {
                Logger2.log("checkLanguage", "Updating language to: $currentLanguage")
                userRepository.updateLanguage(currentLanguage,
                    LanguageSaveCallback(
                        currentLanguage, onUpdated
                    )
                )
            }
        } else {
            // Without a token the server is not called: the device language is saved and onUpdated
            // runs at once.
            LanguageStore.saveLanguage(currentLanguage)
            onUpdated.invoke()
        }
    }

    fun loadProfile() {
        loadingLiveData.m(true)
        userRepository.getUser(
            false, false,
            object : ApiCallback<User>(this) {
                // Holds the cached user from onCacheLoaded so that onError can fall back to it; it
                // stays null if no cached user came in.
                private var savedUser: User? = null

                override fun onError(throwable: Throwable): Boolean {
                    savedUser?.let {
                        userLiveData.m(it)
                    }
                    return super.onError(throwable)
                }

                override fun onCacheLoaded(result: User?) {
                    super.onCacheLoaded(result)
                    savedUser = result
                }

                override fun onSuccess(result: User?) {
                    // A null result leaves both userLiveData and AppContainer untouched.
                    result?.let {
                        AppContainer.instance.apply {
                            userName = it.name
                            userPhone = it.phone
                            userEmail = it.email
                            userFacebookId = it.facebookId
                        }
                        userLiveData.m(it)
                    }
                }

                override fun onFinished() {
                    loadingLiveData.m(false)
                }
            })
    }

    fun saveUserCategories(type: String, subcategories: ArrayList<SubCategory>?) {
        val request = ProfileRequest()
        request.type = type
        request.token = AppContainer.instance.token
        val userCategories = arrayListOf<UserCategories>()
        // Group the subcategories by their parent category code
        val map = HashMap<String, ArrayList<SubCategory>>()
        // This is the same grouping as MissMatchCategoryViewModel.saveCategories: each parentCode
        // becomes one UserCategories whose childCode lists its subcategory codes. A null
        // parentCode throws through !!.
        subcategories?.forEach { subCategory ->
            var list: ArrayList<SubCategory>? = map[subCategory.parentCode!!]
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
        // A null or empty selection still sends the request, with an empty category list.
        request.categories = userCategories
        userRepository.updateProfile(request, object : ApiCallback<Unit>(this) {
            override fun onError(throwable: Throwable): Boolean {
                errorLiveData.m(throwable)
                return super.onError(throwable)
            }

            override fun onSuccess(result: Unit?) {
                val user = userLiveData.f()
                // userUpdatedLiveData gets false unless the current user returns true from
                // firstUpdateCategories, and that includes the case where there is no user.
                if (user?.firstUpdateCategories() != true) {
                    userUpdatedLiveData.m(false)
                }
                // loadProfile handles loadingLiveData itself; this method never sets the loading
                // state.
                loadProfile()
            }

            override fun onFinished() {
            }

        })
    }

    /**
     * Returns the repository's LiveData as it is, so observers subscribe directly to
     * UserRepository's update events.
     */
    fun getUserUpdates(): LiveData<Event<Unit>> = userRepository.getUserUpdates()

    fun loadCategories() {
        userRepository.getCategories(
            object : ApiCallback<List<Category>>() {
                override fun onError(throwable: Throwable): Boolean {
                    // A failure shows up as an empty category list rather than as an error value.
                    categoriesLiveData.m(arrayListOf())
                    return super.onError(throwable)
                }

                override fun onFinished() {
                }

                override fun onSuccess(result: List<Category>) {
                    categoriesLiveData.m(result)
                }
            })
    }

    fun loadUserTypes() {
        // User types are taken only from onCacheLoaded; onSuccess ignores its result.
        // R.raw.user_category is passed as a raw resource id.
        userRepository.getUserTypes(R.raw.user_category,
            object : ApiCallback<List<UserType>>() {

                override fun onCacheLoaded(result: List<UserType>?) {
                    super.onCacheLoaded(result)
                    result?.let {
                        userTypesLiveData.m(it)
                    }
                }

                override fun onFinished() {
                }

                override fun onSuccess(result: List<UserType>?) {
                }
            })
    }

    fun logout(onLoggedOut: () -> Unit) {
        // LogoutCallback is given this model so that it can pass non-auth errors to errorLiveData.
        userRepository.logout(LogoutCallback(onLoggedOut, this))
    }
}
