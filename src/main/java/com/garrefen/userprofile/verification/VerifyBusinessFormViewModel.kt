/*
 * Keeps the state of a business verification form and submits it. A caller fills request,
 * categoryCodes and user. submitCategories folds the chosen sub-categories into request and sends
 * it with verifyAccount, then, once a response body arrives, sends categoryCodes through
 * submitCategoryCodes. Progress goes out through submittingLiveData, which is true while sending,
 * and the outcome goes out through errorLiveData, where null means the server reported success.
 * refreshUser reloads the user into user and into the app-wide UserBaseApp fields.
 */
package com.garrefen.userprofile.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.User
import com.garrefen.library.model.UserType
import com.garrefen.library.model.user.UserCategories
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.SubCategory
import app.api.model.UpdateCategoryBody
import app.api.model.VerifyBody
import app.exception.ApiException
import app.repository.UserRepository
import app.task.RequestCallback
import javax.inject.Inject

class VerifyBusinessFormViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    var userType: UserType? = null
    var user: User? = null
    var request: VerifyBody? = null
    var categoryCodes: List<String>? = null

    private fun saveUser(user: User?) {
        userRepository.saveUser(user)
    }

    val errorLiveData = MutableLiveData<Throwable?>()
    val submittingLiveData = MutableLiveData<Boolean>()

    /**
     * True when request carries a non-empty Facebook page token or Facebook user token. False when
     * request is null or when both tokens are null or empty.
     */
    fun hasContact(): Boolean {
        return when {
            request?.facebookPageToken?.isNotEmpty() == true -> true
            request?.facebookToken?.isNotEmpty() == true -> true
            else -> false
        }
    }

    /**
     * Passes isCache and true to the repository. Both the cached copy and the fresh result replace
     * user, but only the fresh result is saved (when persist is true) and copied into UserBaseApp.
     * onComplete runs from the callback's onRequest hook.
     */
    fun refreshUser(
        isCache: Boolean,
        persist: Boolean? = false,
        onComplete: (() -> Unit)? = null
    ) {
        userRepository.refreshUser(isCache, true, object : RequestCallback<User>() {
            override fun onCacheLoaded(cache: User) {
                super.onCacheLoaded(cache)
                this@VerifyBusinessFormViewModel.user = cache
            }

            override fun onSuccess(result: User) {
                this@VerifyBusinessFormViewModel.user = result

                if (persist == true) {
                    saveUser(result)
                }

                // Update global user name, phone, email and Facebook id from API response
                UserBaseApp.instance.setUserName(result?.name)
                UserBaseApp.instance.setPhone(result?.phone)
                UserBaseApp.instance.email = result?.email
                UserBaseApp.instance.facebookId = result?.facebookId
            }

            override fun onRequest() {
                onComplete?.invoke()
            }
        })
    }

    /**
     * Sends categoryCodes as preferred services, ignoring the reply. It does nothing when the
     * codes are null or empty.
     */
    fun submitCategoryCodes() {
        val codes = categoryCodes
        if (codes.isNullOrEmpty()) {
            return
        }
        val body = UpdateCategoryBody(preferredServices = codes)
        userRepository.updateCategory(body, object : RequestCallback<Unit?>(this@VerifyBusinessFormViewModel) {
            override fun onRequest() {
            }

            override fun onSuccess(result: Unit?) {
            }
        })
    }

    fun submitCategories(categories: ArrayList<SubCategory>?) {
        submittingLiveData.value = true
        categories?.let { subs ->
            val userCategories = ArrayList<UserCategories>()
            // Groups by parentCode. For example, A1 and A2 under A plus B1 under B give two
            // UserCategories: A with [A1, A2] and B with [B1]. A sub-category without a parentCode
            // throws NullPointerException. HashMap keys give no fixed order of categories. A null
            // categories argument leaves request.categories as it was.
            val grouped = HashMap<String, ArrayList<SubCategory>>()

            // Group the sub categories by their parent code
            subs.forEach { sub ->
                val parentCode = sub.parentCode!!

                var subList = grouped[parentCode]

                if (subList.isNullOrEmpty()) {
                    subList = ArrayList()
                }

                subList.add(sub)
                // Storing the list back is needed when a fresh list was just made for a new
                // parent.
                grouped[parentCode] = subList
            }

            grouped.keys.forEach { parentCode ->
                val category = UserCategories()
                category.code = parentCode
                category.childCode = ArrayList()

                // Sub-categories with a null code are left out of childCode.
                grouped[parentCode]?.forEach { sub ->
                    sub.code?.let { subCode ->
                        category.childCode?.add(subCode)
                    }
                }

                userCategories.add(category)
            }

            request?.categories = userCategories
        }

        // Nothing is sent when request is null.
        request?.let { verifyBody ->
            userRepository.verifyAccount(verifyBody, object : RequestCallback<MessageResponse>() {
                override fun onError(error: Throwable): Boolean {
                    errorLiveData.value = error
                    return super.onError(error)
                }

                override fun onRequest() {
                    submittingLiveData.value = false
                }

                override fun onSuccess(result: MessageResponse) {
                    // Category codes are sent after any response body, whatever its success flag.
                    submitCategoryCodes()

                    // A missing or false success flag becomes an ApiException carrying the server
                    // message.
                    if (result?.success == true) {
                        errorLiveData.value = null
                    } else {
                        errorLiveData.value = ApiException(result?.message)
                    }
                }
            })
        }
    }
}
