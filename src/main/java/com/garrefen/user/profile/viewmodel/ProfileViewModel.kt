/*
 * Backs the profile screen with separate live data for the user, loading flag, error, category
 * prompt, user types and categories, each fed through m from UserRepository callbacks. refreshUser
 * copies the fetched user's contact fields into App preferences and falls back to a cached copy on
 * error. updateCategories groups the chosen subcategories by parent, sends them, and on success
 * may run checkCategoryStatus before calling refreshUser again.
 */
package com.garrefen.user.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.User
import com.garrefen.library.model.UserType
import com.garrefen.library.model.user.Category
import com.garrefen.library.model.user.SubCategory
import com.garrefen.library.model.user.UserCategories
import com.garrefen.user.App
import common.ApiCallback
import logging.AppLog
import request.UpdateCategoriesRequest
import storage.LanguageStore
import userdata.UserRepository
import javax.inject.Inject

class ProfileViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    private val userData = MutableLiveData<User?>()
    private val loadingData = MutableLiveData<Boolean?>()
    private val errorData = MutableLiveData<Throwable?>()

    private val categoryPromptData = MutableLiveData<Boolean?>()
    private val userTypesLiveData = MutableLiveData<List<UserType>?>()
    private val categoriesLiveData = MutableLiveData<List<Category>?>()

    /**
     * With a token, the server is asked to switch to currentLanguage when nothing is saved, the
     * phone language differs from the saved one, or the user's differs from the phone's; e.g.
     * saved "en", phone "vi", user "en" sends "vi". When all three agree nothing is sent and
     * onUpdated is not called. Without a token the phone language is only saved locally and
     * onUpdated runs at once.
     */
    fun syncLanguage(
        userLanguage: String,
        currentLanguage: String,
        onUpdated: () -> Unit
    ) {
        if (App.getPreferences().getToken() != null) {
            val savedLanguage = LanguageStore.getSavedLanguage()
            AppLog.log("checkLanguage", "Phone: $currentLanguage - User: $userLanguage - Saved: $savedLanguage")
            if (savedLanguage == null || currentLanguage != savedLanguage || userLanguage != currentLanguage) {
                AppLog.log("checkLanguage", "Updating language to: $currentLanguage")
                userRepository.updateLanguage(
                    currentLanguage,
                    LanguageUpdateCallback(currentLanguage, onUpdated)
                )
                return
            }
            return
        }
        LanguageStore.saveLanguage(currentLanguage)
        onUpdated()
    }

    /**
     * Saves the language only in onSuccess, while onUpdated hangs on onComplete, so saving and the
     * caller's continuation are driven by different callback events.
     */
    private class LanguageUpdateCallback(
        private val language: String,
        private val onUpdated: () -> Unit
    ) : ApiCallback<String?>() {
        override fun onSuccess(result: String?) {
            LanguageStore.saveLanguage(this.language)
        }

        override fun onComplete() {
            onUpdated()
        }
    }

    fun getCategoriesLiveData(): MutableLiveData<List<Category>?> {
        return categoriesLiveData
    }

    fun loadCategories() {
        userRepository.fetchCategories(object : ApiCallback<List<Category>>() {
            public override fun onSuccess(result: List<Category>) {
                categoriesLiveData.m(result)
            }

            override fun onComplete() {
            }

            public override fun onError(error: Throwable): Boolean {
                categoriesLiveData.m(ArrayList<Category>())
                return super.onError(error)
            }
        })
    }

    val errorLiveData: MutableLiveData<Throwable?>
        get() = errorData

    val loadingLiveData: MutableLiveData<Boolean?>
        get() = loadingData

    val categoryPromptLiveData: MutableLiveData<Boolean?>
        get() = categoryPromptData

    val userLiveData: MutableLiveData<User?>
        get() = userData

    /**
     * The loading flag is raised before the request and cleared in onComplete. A user reported by
     * onCached is held in pendingUser and used only if the request then fails, so an error still
     * shows the cached profile.
     */
    fun refreshUser() {
        loadingData.m(true)
        userRepository.getUserProfile(false, false, object : ApiCallback<User?>(this@ProfileViewModel) {
            private var pendingUser: User? = null
            override fun onCached(result: User?) {
                super.onCached(result)
                this.pendingUser = result
            }

            public override fun onSuccess(result: User?) {
                // A null result leaves userData and the stored preferences untouched.
                if (result != null) {
                    App.getPreferences().setName(result.name)
                    App.getPreferences().setPhone(result.phone)
                    App.getPreferences().setEmail(result.email)
                    App.getPreferences().setFacebookId(result.facebookId)
                    userData.m(result)
                }
            }

            public override fun onError(error: Throwable): Boolean {
                if (pendingUser != null) {
                    userData.m(pendingUser)
                }
                return super.onError(error)
            }

            override fun onComplete() {
                loadingData.m(false)
            }
        })
    }

    /**
     * Only onCached hands its list to userTypesLiveData; onSuccess ignores its result, so the live
     * data gets just what the repository reports as cached.
     */
    fun loadUserTypes() {
        userRepository.getUserTypes(object : ApiCallback<List<UserType>?>() {
            public override fun onCached(result: List<UserType>?) {
                super.onCached(result)
                userTypesLiveData.m(result)
            }

            override fun onComplete() {
            }

            override fun onSuccess(result: List<UserType>?) {
            }
        })
    }

    fun getUserTypesLiveData(): MutableLiveData<List<UserType>?> {
        return userTypesLiveData
    }

    fun logout(onLoggedOut: () -> Unit) {
        userRepository.logout(
            LogoutCallback(onLoggedOut, this)
        )
    }

    /**
     * Holds the view model so a failed logout can be reported through errorLiveData; onLoggedOut
     * runs only from onSuccess.
     */
    private class LogoutCallback(
        private val onLoggedOut: () -> Unit,
        private val viewModel: ProfileViewModel
    ) : ApiCallback<Unit?>(viewModel) {
        public override fun onError(error: Throwable): Boolean {
            viewModel.errorLiveData.m(error)
            return super.onError(error)
        }

        override fun onComplete() {
        }

        override fun onSuccess(result: Unit?) {
            onLoggedOut()
        }
    }

    /**
     * Sends one UserCategories per parentCode, with the children's codes as childCode: A1 and A2
     * under A plus B1 under B give A with [A1, A2] and B with [B1]. A null list sends no
     * categories; parent order follows HashMap iteration and is not fixed.
     */
    fun updateCategories(type: String, listCategories: ArrayList<SubCategory>?) {
        val updateCategories = UpdateCategoriesRequest()
        updateCategories.type = type
        updateCategories.token = App.getPreferences().getToken()

        val listUserCategories = ArrayList<UserCategories>()

        // create hash map
        val hashMap = HashMap<String, ArrayList<SubCategory>?>()
        if (listCategories != null) {
            for (item in listCategories) {
                // A null parentCode throws here. Stored lists always hold at least one item, so
                // only a missing key starts a new list.
                var listCate = hashMap[item.parentCode!!]
                if (listCate == null || listCate.isEmpty()) listCate = ArrayList()
                listCate.add(item)
                hashMap[item.parentCode!!] = listCate
            }
        }

        for (parentCode in hashMap.keys) {
            val userCates = UserCategories()
            userCates.code = parentCode
            userCates.childCode = ArrayList()
            val subCates = hashMap[parentCode]
            if (subCates != null) {
                for (item in subCates) {
                    // Children without a code are dropped, but their parent is still sent,
                    // possibly with an empty childCode.
                    if (item.code == null) continue
                    userCates.childCode?.add(item.code!!)
                }
            }
            listUserCategories.add(userCates)
        }
        updateCategories.categories = listUserCategories

        userRepository.updateCategories(
            updateCategories,
            object : ApiCallback<Unit?>(this@ProfileViewModel) {
                public override fun onSuccess(result: Unit?) {
                    // The user comes from the last refreshUser result; if none is loaded yet the
                    // prompt is set to false. Either way the profile is fetched again afterwards.
                    val user = userData.value
                    if (user != null && user.firstUpdateCategories()) {
                        checkCategoryStatus()
                    } else {
                        categoryPromptData.m(false)
                    }
                    refreshUser()
                }

                override fun onComplete() {
                }

                public override fun onError(error: Throwable): Boolean {
                    errorData.m(error)
                    return super.onError(error)
                }
            })
    }

    /**
     * Toggles the loading flag around the check and raises the category prompt only when the check
     * succeeds; this callback does not touch categoryPromptData on failure.
     */
    private fun checkCategoryStatus() {
        loadingData.m(true)
        userRepository.checkCategories(object : ApiCallback<Unit?>() {
            override fun onSuccess(result: Unit?) {
                categoryPromptData.m(true)
            }

            override fun onComplete() {
                loadingData.m(false)
            }
        })
    }
}
