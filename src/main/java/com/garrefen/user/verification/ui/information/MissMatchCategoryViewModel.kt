/*
 * Keeps the verification state for the mismatch screen and talks to `UserRepository`. `loadUser`
 * refreshes the user, mirrors contact fields into `App.prefs`, and can persist the user.
 * `submitCategories` groups the picked subcategories under their parent codes, stores them in
 * `newUserData`, and sends the update. It signals the result through `errorLiveData`, with null
 * for success, and uses `loadingLiveData` for the spinner.
 */
package com.garrefen.user.verification.ui.information

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callback.ResultCallback
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.User
import com.garrefen.library.model.UserType
import com.garrefen.library.model.user.SubCategory
import com.garrefen.library.model.user.UserCategories
import com.garrefen.user.App
import exception.ApiException
import model.NewUserData
import repository.UserRepository
import javax.inject.Inject

class MissMatchCategoryViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {

    var selectedUserType: UserType? = null
    var user: User? = null
    var newUserData: NewUserData? = null

    val errorLiveData = MutableLiveData<Throwable>()
    val loadingLiveData = MutableLiveData<Boolean>()

    private fun saveUser(user: User?) {
        userRepository.saveUser(user)
    }

    fun loadUser(clearCache: Boolean, force: Boolean? = false, onComplete: (() -> Unit)? = null) {
        userRepository.fetchUser(clearCache, true, object : ResultCallback<User>() {
            override fun onCached(user: User?) {
                super.onCached(user)
                // Qualified with the view model, because the parameter `user` would otherwise
                // shadow the property.
                this@MissMatchCategoryViewModel.user = user
            }

            override fun onSuccess(data: User?) {
                user = data
                // `force` is nullable, so only an explicit `true` causes the save.
                if (force == true) {
                    saveUser(user)
                }
                App.prefs.let {
                    it.userName = user?.name
                    it.userPhone = user?.phone
                    it.userEmail = user?.email
                    it.userFacebookId = user?.facebookId
                }
            }

            override fun onFinish() {
                // `onComplete` runs from `onFinish`, so the caller's follow-up happens whichever
                // way the fetch ended.
                onComplete?.invoke()
            }
        })
    }

    fun hasNewUserData(): Boolean {
        // True when either name or email holds text; a non-empty value in either field is enough.
        return newUserData?.name?.isNotEmpty() == true || newUserData?.email?.isNotEmpty() == true
    }

    fun submitCategories(selectedCategories: ArrayList<SubCategory>?) {
        loadingLiveData.value = true
        // With null input, the existing `newUserData.categories` are kept and the update is still
        // sent.
        selectedCategories?.let {
            val userCategories = arrayListOf<UserCategories>()
            val parentCategories = HashMap<String, ArrayList<SubCategory>>()
            selectedCategories.forEach { category ->
                val parentCode = category.parentCode!!
                // Acts as get-or-create: a stored list is never empty, so the existing one is
                // reused. Example: A1 and A2 with parent A, plus B1 with parent B, give A→[A1,A2]
                // and B→[B1].
                val child = parentCategories[parentCode]?.takeIf { list -> list.isNotEmpty() } ?: arrayListOf()
                child.add(category)
                parentCategories[parentCode] = child
            }
            // `HashMap` key order is unspecified, so the parent entries may come out in any order.
            parentCategories.keys.forEach { code ->
                val parentCategory = UserCategories().apply {
                    this.code = code
                    childCode = arrayListOf()
                }

                parentCategories[code]?.forEach {
                    // Subcategories without a code are skipped, so a parent can end up with fewer
                    // child codes than were picked.
                    it.code?.let { childCode ->
                        parentCategory.childCode?.add(childCode)
                    }
                }

                userCategories.add(parentCategory)
            }
            newUserData?.categories = userCategories
        }
        newUserData?.let { newUser ->
            userRepository.updateUserData(
                newUser,
                object : ResultCallback<MessageResponse>() {

                    // Clears the spinner on both success and error.
                    override fun onFinish() {
                        loadingLiveData.value = false
                    }

                    override fun onError(throwable: Throwable): Boolean {
                        errorLiveData.value = throwable
                        return super.onError(throwable)
                    }

                    override fun onSuccess(data: MessageResponse?) {
                        if (data?.success == true) {
                            // Null tells the fragment observer the update succeeded; a response
                            // with `success` not true is wrapped as an `ApiException` carrying the
                            // server message.
                            errorLiveData.value = null
                        } else {
                            errorLiveData.value = ApiException(data?.message)
                        }
                    }
                },
            )
        }
    }
}
