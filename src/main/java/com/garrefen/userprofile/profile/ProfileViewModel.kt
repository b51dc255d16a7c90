/*
 * Loads the current user, the user-type list and the category list through UserRepository and
 * keeps each in Compose state. After every change, updateUiState folds them into one
 * ProfileUiState flow. The user is also posted to userLiveData, and loadUser copies the name,
 * phone, email and facebook id into the UserBaseApp singleton. loadCategories reads the user at
 * call time, so whether loadUser or updateUser has run first decides which repository call it
 * makes. submitUserProfile groups the chosen subcategories by parent, sends them, and reloads the
 * user on success.
 */
package com.garrefen.userprofile.profile

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.User
import com.garrefen.library.model.UserType
import com.garrefen.library.model.user.UserCategories
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Category
import com.garrefen.usercore.model.SubCategory
import com.garrefen.userprofile.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import livedata.repository.Resource
import app.api.model.UpdateCategoryBody
import app.repository.UserRepository
import kotlin.Unit
import app.task.RequestCallback
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {


    val userLiveData = MutableLiveData<User>()
    val errorLiveData = MutableLiveData<Throwable>()
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * These states back the user and updateCategory getters and the label lookups; writing one
     * does not change uiStateFlow until updateUiState runs.
     */
    private val userState = mutableStateOf<User?>(null)
    private val updateCategoryState = mutableStateOf(false)
    private val userTypesState = mutableStateOf<List<UserType>>(emptyList())
    private val categoriesState = mutableStateOf<List<Category>>(emptyList())
    /**
     * Starts from ProfileUiState defaults, so isEnableDeleteAcc is read once when this view model
     * is built, and isExpanded keeps its default because updateUiState copies only user-derived
     * fields.
     */
    private val uiStateHolder = MutableStateFlow(ProfileUiState())
    val uiStateFlow = uiStateHolder.asStateFlow()

    val userUpdateResult: LiveData<Resource<Unit>>
        get() = userRepository.fetchResult()

    val user: User?
        get() = userState.value

    val updateCategory: Boolean
        get() = updateCategoryState.value

    fun loadUser() {
        userRepository.refreshUser(false, false, object : RequestCallback<User>(this) {
            override fun onRequest() {}
            override fun onSuccess(result: User) {
                result?.let {
                    UserBaseApp.getInstance().run {
                        setUserName(it.name)
                        setPhone(it.phone)
                        this.email = it.email
                        this.facebookId = it.facebookId
                    }
                    userLiveData.postValue(it)
                    userState.value = it
                    updateUiState()
                }
            }

            // Holds the cached copy so that a failed refresh still posts it to userLiveData; the
            // UI state is not rebuilt from it.
            private var cachedUser: User? = null

            override fun onCacheLoaded(cache: User) {
                super.onCacheLoaded(cache)
                cachedUser = cache
            }

            override fun onError(error: Throwable): Boolean {
                cachedUser?.let { userLiveData.postValue(it) }
                return super.onError(error)
            }
        })
    }

    fun loadUserTypes() {
        // Only the cache path stores types and refreshes the UI; onSuccess ignores its result.
        userRepository.loadUserTypes(R.raw.user_category, object : RequestCallback<List<UserType>?>() {
            override fun onRequest() {}
            override fun onCacheLoaded(cache: List<UserType>?) {
                super.onCacheLoaded(cache)
                cache?.let {
                    userTypesState.value = it
                    updateUiState()
                }
            }

            override fun onSuccess(result: List<UserType>?) {}
        })
    }

    fun loadCategories() {
        val currentUser = user
        // True when any of the user's categories lists at least one child code.
        val hasPartialCategories = currentUser?.categories?.any { !it.childCode.isNullOrEmpty() } ?: false
        val categoriesCallback = object : RequestCallback<List<Category>>() {
            override fun onRequest() {}
            override fun onSuccess(result: List<Category>) {
                categoriesState.value = result
                updateUiState()
            }

            // Clearing the list on error makes the categories text come out empty for any user.
            override fun onError(error: Throwable): Boolean {
                categoriesState.value = emptyList()
                updateUiState()
                return super.onError(error)
            }
        }
        // For example, user categories [{code A, childCode []}] lead to loadAllCategories, while
        // [{A, [x]}], null categories or no user lead to loadCategories.
        if (currentUser == null || hasPartialCategories || currentUser.categories == null) {
            userRepository.loadCategories(categoriesCallback)
        } else {
            userRepository.loadAllCategories(categoriesCallback)
        }
    }

    fun updateUser(user: User?, updateCategory: Boolean) {
        // The user is posted to userLiveData only when non-null, but the state and UI are reset
        // even for null.
        userState.value = user
        updateCategoryState.value = updateCategory
        updateUiState()
        user?.let { userLiveData.postValue(it) }
    }

    private fun updateUiState() {
        // The lambda reads the current Compose state each time it runs, so the result reflects the
        // latest user, types and categories.
        uiStateHolder.update { state ->
            val currentUser = user
            state.copy(
                userName = currentUser?.name.orEmpty(),
                userPhone = currentUser?.phone.orEmpty(),
                userEmail = currentUser?.email.orEmpty(),
                firstUpdateCategories = currentUser?.firstUpdateCategories() ?: true,
                accountType = resolveUserTypeLabel(currentUser, userTypesState.value),
                categories = buildCategoryNames(currentUser, categoriesState.value)
            )
        }
    }

    private fun resolveUserTypeLabel(user: User?, userTypes: List<UserType>?): String {
        if (user == null) return ""
        // userType wins, and oldUserType is used only when userType is null; with no matching type
        // code the label is empty.
        val code = user.userType ?: user.oldUserType
        return userTypes.orEmpty().firstOrNull { it.code == code }?.localeName.orEmpty()
    }

    private fun buildCategoryNames(user: User?, categories: List<Category>?): String {
        if (user == null) return ""

        val builder = StringBuilder()
        // For example, user codes [A, B, C] with loaded categories A "Food" and C "Home" give
        // "Food - Home"; B is skipped because it has no match.
        user.categories?.forEach { userCategory ->
            val parentCategory = categories?.firstOrNull { it.code == userCategory.code } ?: return@forEach
            if (builder.isNotEmpty()) {
                builder.append(" - ")
            }
            builder.append(parentCategory.name?.name)
        }
        return builder.toString()
    }

    fun submitUserProfile(
        type: String,
        categories: ArrayList<SubCategory>?,
        preferredServices: List<String>? = null,
    ) {
        val body = UpdateCategoryBody().apply {
            userType = type
            token = UserBaseApp.getInstance().sessionId
        }
        val userCategories = mutableListOf<UserCategories>()
        val hashMap = HashMap<String, ArrayList<SubCategory>>()
        // Every subcategory must have a parentCode, or the !! throws. For example, x(parent A),
        // y(parent B), z(parent A) give {A: [x, z], B: [y]}.
        categories?.forEach { subCat ->
            var subCats = hashMap[subCat.parentCode!!]
            if (subCats.isNullOrEmpty()) {
                subCats = arrayListOf()
            }
            subCats.add(subCat)
            hashMap.put(subCat.parentCode!!, subCats)
        }
        // Makes one UserCategories per parent, holding its non-null child codes; the order follows
        // HashMap iteration, not input order.
        for (subCategoryCode in hashMap.keys) {
            userCategories.add(UserCategories().apply {
                this.code = subCategoryCode
                this.childCode = arrayListOf()
                val subCategories = hashMap[subCategoryCode]
                subCategories?.forEach {
                    if (it.code != null) {
                        this.childCode?.add(it.code!!)
                    }
                }
            })
        }
        body.categories = userCategories
        body.preferredServices = preferredServices

        userRepository.updateCategory(body, object : RequestCallback<Unit?>(this) {
            override fun onRequest() {}

            // On success loading is reported as finished and the user is fetched again, which
            // rebuilds the UI state.
            override fun onSuccess(result: Unit?) {
                loadingLiveData.postValue(false)
                loadUser()
            }

            // Failures reach errorLiveData; loadingLiveData is not posted on this path.
            override fun onError(error: Throwable): Boolean {
                errorLiveData.postValue(error)
                return super.onError(error)
            }
        })
    }
}
