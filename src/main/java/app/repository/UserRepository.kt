package app.repository

import com.garrefen.usercore.api.response.CardConnectUrl
import com.garrefen.usercore.api.request.CardConnectTokenBody
import com.garrefen.usercore.api.request.DefaultMethodBody
import androidx.lifecycle.LiveData
import com.garrefen.usercore.api.response.RenewSubscriptionRes
import com.garrefen.usercore.api.response.SubscriptionResDTO
import com.garrefen.usercore.api.response.SubscriptionDetailsRes
import com.garrefen.usercore.api.response.MySubscriptionResDTO
import com.garrefen.usercore.api.response.MySubscriptionDetailDTO
import flow.ApiState
import flow.apiFlow
import kotlinx.coroutines.flow.Flow
import com.garrefen.library.model.LoginInfo
import com.garrefen.library.model.supplier.PaymentAccessToken
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.Observer
import app.exception.ApiException
import livedata.repository.Status
import java.io.File
import java.net.URL
import com.garrefen.library.BaseApplication
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.Announcement
import app.api.model.UpdateCategoryBody
import com.garrefen.usercore.model.Category
import com.garrefen.library.model.UserType
import com.garrefen.usercore.api.request.ForgotPasswordBody
import com.garrefen.usercore.api.request.SocialLoginRequest
import com.garrefen.usercore.api.request.UserRegisterRequest
import com.garrefen.usercore.api.request.PasswordActivateOTPBody
import com.garrefen.usercore.api.request.ResetPasswordBody
import com.garrefen.usercore.api.request.UpdatePasswordBody
import com.garrefen.usercore.api.response.ResetPasswordLink
import com.garrefen.usercore.api.response.VerifyOTP
import com.garrefen.library.model.TransactionType
import com.garrefen.library.model.User
import com.garrefen.library.model.UserBalance
import com.garrefen.library.model.bank.Bank
import com.garrefen.library.model.bank.UserBankAccount
import com.garrefen.library.model.nationwide.NWLocation
import com.garrefen.library.model.nationwide.NWLocationResponse
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.ReportLocationBody
import com.garrefen.usercore.model.ReferralDTO
import com.garrefen.usercore.api.request.VerifyReferralBody
import com.garrefen.usercore.api.request.UpdateProfileBody
import com.garrefen.usercore.api.request.PushTokenBody
import com.garrefen.usercore.model.CODTransactions
import com.garrefen.usercore.model.FavoriteDriver
import com.garrefen.usercore.model.UserResponse
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import app.analytics.AnalyticsManager
import app.api.NetworkBoundResource
import app.api.model.VerifyBody
import app.config3.AppConfig
import app.gateway.UserApi
import app.api.UploadService
import com.garrefen.library.model.Tip
import app.task.AppExecutors
import livedata.repository.NetworkBoundResource as LiveDataResource
import app.task.RequestCallback
import com.garrefen.usercore.api.request.InAppSurveyBody
import com.garrefen.usercore.model.InAppSurvey
import com.garrefen.usercore.api.response.UserAuraWalletInfo
import com.garrefen.library.model.payment.PaymentRequestBody
import com.garrefen.usercore.model.HomepageConfigModel
import com.garrefen.usercore.model.Promo
import com.garrefen.usercore.model.RewardResponse
import com.garrefen.usercore.model.UserChallenge
import com.garrefen.usercore.api.response.ScreenConfig
import com.garrefen.usercore.api.response.ScreenConfigResponse
import com.garrefen.library.model.SuggestionPlace
import com.garrefen.usercore.model.RatingComment
import com.garrefen.library.model.AppRating
import com.garrefen.usercore.api.response.LocationCategoryResponse
import com.garrefen.library.model.SavePlace
import app.api.model.SavePlaceBody
import app.task.TaskResult
import com.garrefen.library.model.reason.Reason
import com.garrefen.usercore.api.response.StatusResponse
import com.garrefen.usercore.api.response.BindingPaymentResponse
import com.garrefen.usercore.api.request.BindingWalletBody
import app.util.Logger
import app.userdata.FavoriteDriverCache
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.ListOfAnnouncement
import com.garrefen.library.model.Transaction
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.model.rating.RatingSuggestion
import livedata.repository.Resource
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.api.response.SurgePriceResponse
import com.garrefen.usercore.api.request.FareAlertBody
import com.garrefen.usercore.api.request.ActionBody
import com.garrefen.usercore.api.request.AmountBody
import com.garrefen.library.model.GeoLocation
import com.garrefen.usercore.model.VoucherBanner
import javax.inject.Inject
import javax.inject.Singleton
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit2.Call
import org.json.JSONObject

/**
 * The user's side of the backend: account, session, balance and transactions, announcements,
 * favourite drivers, payments. Each call runs one resource of this package through the shared
 * executors; results reach the caller's RequestCallback (or LiveData) on the main thread.
 */
@Singleton
class UserRepository @Inject constructor(
    val userApi: UserApi,
    val dbHelper: FavoriteDriverCache,
    val accessCacheManager: CacheManager,
    val appExecutors: AppExecutors
) {

    /**
     * Null means the types have not been loaded yet. The map is keyed by type code and shared by
     * every CodTransactionsResource of this repository.
     */
    var transactionTypes: HashMap<String?, TransactionType>? = null

    /** The service that declares the tips endpoint (ServiceModule.createBookingService). */
    @Inject
    lateinit var uploadService: UploadService

    fun fetchTips(type: String?): Call<List<Tip>> = uploadService.getTips(type)


    private class ActivateUserResource(
        callback: RequestCallback<User>?,
        private val onComplete: () -> Unit,
        private val repository: UserRepository,
        private val code: String?,
        private val imei: String?,
        private val mobile: String?,
        private val useFirebase: Boolean,
        private val token: String?,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<User, UserResponse>(appExecutors, callback) {

        private var firebaseToken: String? = null

        override fun showsLoading(): Boolean {
            return true
        }

        // The activation request needs the FCM token, so it is fetched first when missing.
        override fun onDbLoaded(dbSource: User?) {
            // The first pass starts the token fetch; onFirebaseToken calls back into this method,
            // and the second pass finds the stored token and continues to the database load. A
            // failed fetch never returns here.
            val token = firebaseToken
            if (token == null || token.isEmpty()) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onFirebaseToken(dbSource, task) }
            } else {
                super.onDbLoaded(dbSource)
            }
        }

        private fun onFirebaseToken(user: User?, task: Task<String>) {
            if (task.isSuccessful) {
                firebaseToken = task.result
                UserBaseApp.instance.storePushToken(firebaseToken)
                onDbLoaded(user)
            } else {
                // A failed token fetch ends the request with the task's exception, so createCall
                // never runs.
                postResult(TaskResult(task.exception!!, null))
            }
        }

        override fun loadFromDb(): User? {
            return super.loadFromDb()
        }

        /**
         * The non-null assertions require code, imei and mobile to be set, and the token to
         * have been stored by onDbLoaded.
         */
        override fun createCall(): Call<out UserResponse>? {
            val sr = UserBaseApp.instance.analyticsTracker
            // Locale.ROOT keeps the lowercase language code independent of the device locale's
            // case rules.
            return repository.userApi.activateUser(Locale.getDefault().language.lowercase(Locale.ROOT),
                UserActivateRequest(
                        code!!,
                        true,
                        imei!!,
                        mobile!!,
                        firebaseToken!!,
                        !useFirebase,
                        "android",
                        sr?.token,
                        sr?.email,
                        sr?.name,
                        if (UserBaseApp.instance.extras.isEmpty()) null else UserBaseApp.instance.extras.filterValues { it != null }.mapValues { it.value!! },
                        if (UserBaseApp.instance.extras.isNotEmpty()) UserBaseApp.instance.appsFlyerId else null,
                        token = token))
        }

        override fun convert(response: UserResponse): User? {
            // This runs for every response, including one with no userInfo.
            onComplete()
            response?.userInfo?.let {userInfo ->
                AnalyticsManager.setCityIds(userInfo.cityIds)
            }
            return response?.userInfo
        }

        override fun saveCallResult(item: UserResponse?) {
            super.saveCallResult(item)
            item?.userInfo?.let { userInfo ->
                userInfo.facebookId?.let {
                    UserBaseApp.instance.facebookId = it
                }
                userInfo.googleId?.let {
                    UserBaseApp.instance.googleId = it
                }
                UserBaseApp.instance.apply {
                    setUserName(userInfo.name)
                    setPhone(userInfo.phone)
                    userInfo.email?.let {
                        email = it
                    }
                    // A stored Firebase token is replaced only when the response carries one.
                    if (item.firebase_token != null) {
                        firebaseToken = item.firebase_token!!
                    }
                    if (userInfo.phone.isNotEmpty()) {
                        setPhone(userInfo.phone)
                    }
                    setToken(item.token)
                    setRefreshToken(item.refreshToken)
                }
            }
        }

        /**
         * The cached user is never the final result on its own; the activation call always runs.
         */
        override fun shouldFetch(data: User?): Boolean {
            return true
        }

        override fun isAuthCall(): Boolean {
            return true
        }
    }

    private class SendMessageResource(callback: RequestCallback<MessageResponse>?,
                                      private val repository: UserRepository,
                                      private val body: VerifyBody,
                                      appExecutors: AppExecutors)
        : NetworkBoundResource<MessageResponse, MessageResponse>(appExecutors, callback) {

        override fun createCall(): Call<out MessageResponse>? {
            // copy() leaves the caller's body unchanged and inserts the session id current at call
            // time.
            return repository.userApi.verifyAccount(body.copy(token = UserBaseApp.instance.sessionId))
        }

        override fun convert(response: MessageResponse): MessageResponse? {
            return response
        }
    }

    private class FavoriteDriversResource(callback: RequestCallback<List<FavoriteDriver>>?,
                                          private val repository: UserRepository,
                                          appExecutors: AppExecutors) : NetworkBoundResource<List<FavoriteDriver>, List<FavoriteDriver>>(appExecutors, callback) {

        override fun createCall(): Call<out List<FavoriteDriver>>? = repository.userApi.getFavoriteDrivers()

        override fun convert(response: List<FavoriteDriver>): List<FavoriteDriver>? {
            return response
        }

        override fun saveCallResult(item: List<FavoriteDriver>?) {
            super.saveCallResult(item)
            // The list is saved before the notification so observers read the new list.
            repository.dbHelper.saveFavoriteDrivers(item)
            repository.dbHelper.markFavoriteDriversLoaded()
        }
    }

    private class SavedPlacesResource(callback: RequestCallback<List<SavePlace>?>?,
                                      private val repository: UserRepository,
                                      appExecutors: AppExecutors) : NetworkBoundResource<List<SavePlace>?, List<SavePlace>>(appExecutors, callback) {

        override fun createCall(): Call<out List<SavePlace>>? = repository.userApi.getSavedPlaces()

        override fun convert(response: List<SavePlace>): List<SavePlace>? = response
    }

    private class AddBankAccountResource(callback: RequestCallback<Unit>?,
                                         private val account: UserBankAccount,
                                         private val repository: UserRepository,
                                         appExecutors: AppExecutors)
        : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

        override fun createCall(): Call<out Unit>? {
            // The session id is written into the caller's account object each time the call is
            // created.
            account.token = UserBaseApp.instance.sessionId.toString()
            return repository.userApi.addBankAccount(Locale.getDefault().language.lowercase(Locale.ROOT), account)
        }

        /**
         * Callers learn only success or failure: the Unit the call answers (their onSuccess takes no null).
         */
        override fun convert(response: Unit): Unit? = response
    }

    private class FetchSingleResource(private val all: Boolean, private val repository: UserRepository, private val userId: String, appExecutors: AppExecutors) : LiveDataResource<Unit, Unit>(appExecutors) {
        override fun createCall(): LiveData<TaskResult<Unit>> =
            if (all) {
                repository.userApi.verifyEkyc()
            } else {
                repository.userApi.fetchByUrl(AppConfig.getInstance().getEkycToken(), userId)
            }

        override fun processResponse(response: TaskResult<Unit>): Unit? = response.data
    }

    private class AnnouncementClearTask(callback: RequestCallback<Unit>?,
                                        private val repository: UserRepository,
                                        private val announcement: Announcement, appExecutors: AppExecutors) : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {
        /**
         * This task never reaches the network; all of its work happens in loadFromDb.
         */
        override fun shouldFetch(data: Unit?): Boolean {
            return false
        }

        override fun createCall(): Call<out Unit>? {
            return null
        }

        // Marks the matching announcements as read before loading from the cache.
        override fun loadFromDb(): Unit {
            // Every announcement with the same title and message is marked read, but the event
            // carries only the first. A null or empty match skips both the update and the event.
            repository.accessCacheManager.addressCache.findByTitleAndMessage(announcement.title ?: "", announcement.getMessage())
                    ?.takeIf { list ->
                        list.isNotEmpty()
                    }?.apply {
                        forEach { action ->
                            action.isUnread = false
                        }
                        repository.accessCacheManager.addressCache.saveAll(this)
                        firstOrNull()?.let { item ->
                            UserBaseApp.instance.notifyEventWithData("trigger_clear_announcement", item)
                        }
                    }
            super.loadFromDb() ?: Unit
        }

        override fun convert(response: Unit): Unit? {
            return response
        }
    }

    private class UserBalanceResource(callback: RequestCallback<UserBalance>?,
                                      private val showLoading: Boolean,
                                      private val repository: UserRepository,
                                      appExecutors: AppExecutors) : NetworkBoundResource<UserBalance, DataResponse<UserBalance>>(appExecutors, callback) {

        override fun showsLoading(): Boolean {
            return showLoading
        }

        override fun createCall(): Call<out DataResponse<UserBalance>>? = repository.userApi.getBalance()

        override fun convert(response: DataResponse<UserBalance>): UserBalance? {
            return response.data
        }
    }

    private class CodTransactionsResource(callback: RequestCallback<CODTransactions>?,
                                          private val offset: Int,
                                          private val repository: UserRepository,
                                          private val limit: Int,
                                          private val from: Long,
                                          private val to: Long,
                                          appExecutors: AppExecutors) : NetworkBoundResource<CODTransactions, CODTransactions>(appExecutors, callback) {

        override fun showsLoading(): Boolean {
            // Only the first page (offset 0) shows the loading indicator.
            return offset == 0
        }

        // Loads the transaction type titles once, before the transactions themselves.
        override fun onDbLoaded(dbSource: CODTransactions?) {
            if (repository.transactionTypes == null) {
                // The map is set before the request, so a failed or empty response is not retried.
                // Titles then fall back to the raw type code.
                repository.transactionTypes = HashMap()
                try {
                    // execute() blocks until the type list arrives, so it is ready before
                    // extractResult looks up titles.
                    val response = repository.userApi.transactionType().execute()
                    val result = TaskResult(response!!)
                    if (result.isSuccess) {
                        result.data?.forEach { tt ->
                            repository.transactionTypes?.put(tt.type, tt)
                        }
                    }
                } catch (e: Exception) {
                    Logger.error("SupplierRepository", e.message)
                }
            }

            super.onDbLoaded(dbSource)
        }

        override fun createCall(): Call<out CODTransactions>? = repository.userApi.getCodTransactions(offset, limit, from, to)

        override fun convert(response: CODTransactions): CODTransactions? {
            response.list?.forEach { tr ->
                val type = repository.transactionTypes?.get(tr.type)
                if (type != null) {
                    // Devices set to "vi" get the Vietnamese title; all other languages get the
                    // English one.
                    tr.title = if (Locale.getDefault().language == "vi") type.titleVi else type.titleEn
                } else {
                    // An unknown type shows its raw code as the title.
                    tr.title = tr.type
                }
            }
            return response
        }
    }

    suspend fun getNWAddressDetail(provinceCode: String?, districtCode: String?, onResult: (HashMap<String, List<NWLocation>?>) -> Unit) = coroutineScope {
        val map = HashMap<String, List<NWLocation>?>()
        // Both requests run concurrently. A null or empty code starts no request and gets no key
        // in the map.
        val digested = if (!provinceCode.isNullOrEmpty()) async { userApi.getDistricts(provinceCode) } else null
        val dislived = if (!districtCode.isNullOrEmpty()) async { userApi.getWards(districtCode) } else null

        val dr = digested?.await()
        val wr = dislived?.await()

        // A failed or bodiless response still adds the key, with a null value. For example, with
        // province "01" and no district, the map holds only "01".
        if (!provinceCode.isNullOrEmpty()) {
            map[provinceCode] = dr?.let {response ->
                if (response.isSuccessful) {
                    response.body()?.data
                } else {
                    null
                }
            }
        }
        // If districtCode equals provinceCode, the ward list overwrites the district list under
        // the same key.
        if (!districtCode.isNullOrEmpty()) {
            map[districtCode] = wr?.let {response ->
                if (response.isSuccessful) {
                    response.body()?.data
                } else {
                    null
                }
            }
        }

        // onResult runs once, after both requests finish. If either await throws, coroutineScope
        // cancels the other request and onResult is never called.
        onResult(map)
    }

    private class LocalizedCallResource(callback: RequestCallback<Unit>?,
                                        private val repository: UserRepository,
                                        private val addressId: String,
                                        appExecutors: AppExecutors) : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

        /**
         * The address id goes in unchanged, and the lowercase language code travels with it.
         */
        override fun createCall(): Call<out Unit>? = repository.userApi.verifyChangeAddress(addressId, Locale.getDefault().language.lowercase(Locale.ROOT))

        override fun convert(response: Unit): Unit? = response
    }

    private class CurrentUserResource(
        callback: RequestCallback<User>?,
        private val fromCache: Boolean,
        private val showLoading: Boolean,
        private val repository: UserRepository,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<User, User>(appExecutors, callback) {

        override fun showsLoading(): Boolean = showLoading

        // The signed-in user kept by the app answers first when the caller accepts the cache.
        override fun loadFromDb(): User? = if (fromCache) UserBaseApp.instance.user else null

        override fun shouldFetch(data: User?): Boolean = !fromCache || data == null

        override fun createCall(): Call<out User>? = repository.userApi.getCurrentUserCall()

        override fun saveCallResult(item: User?) {
            UserBaseApp.instance.updateUser(item)
        }

        override fun convert(response: User): User? = response
    }

    fun refreshUser(fromCache: Boolean, showLoading: Boolean, callback: RequestCallback<User>?) {
        CurrentUserResource(callback, fromCache, showLoading, this, appExecutors).fetch()
    }

    /** Asks the backend to send a one-time code to [mobile]; the LoginInfo says how to verify it. */
    fun requestLoginOtp(mobile: String?, countryCode: String?, useFirebase: Boolean, resend: Boolean?, callback: RequestCallback<LoginInfo>?) {
        LoginRequest(callback, mobile, this, countryCode, useFirebase, resend, appExecutors).fetch()
    }

    /** Signs in with the one-time code or the passcode [code] sent for [mobile]. */
    fun loginWithOtp(mobile: String?, code: String?, imei: String?, useFirebase: Boolean, token: String?, onDone: () -> Unit, callback: RequestCallback<User>?) {
        ActivateUserResource(callback, onDone, this, code, imei, mobile, useFirebase, token, appExecutors).fetch()
    }

    /** Opens an account for [mobile]; the backend sends it a one-time code to activate it. */
    fun registerUser(mobile: String?, name: String?, countryCode: String?, email: String?, referral: String?, source: String?, campaign: String?, clickId: String?, callback: RequestCallback<LoginInfo>?) {
        object : NetworkBoundResource<LoginInfo, LoginInfo>(appExecutors, callback) {
            override fun showsLoading() = true
            override fun createCall(): Call<out LoginInfo>? = userApi.registerUser(UserRegisterRequest(
                email = email.orEmpty(), name = name.orEmpty(), mobile = mobile.orEmpty(), country_code = countryCode ?: "VN",
                facebook_id = UserBaseApp.instance.facebookId, google_id = UserBaseApp.instance.googleId,
                source = source, campaign = campaign, click_id = clickId, referral_code = referral))
            override fun convert(response: LoginInfo): LoginInfo? = response
        }.fetch()
    }

    /** Signs in with a Facebook ([facebook]) or Google token; the callback gets the session token. */
    fun loginWithSocialToken(facebook: Boolean, token: String?, imei: String?, onDone: () -> Unit, callback: RequestCallback<String>?) {
        object : NetworkBoundResource<String, UserResponse>(appExecutors, callback) {
            override fun showsLoading() = true
            override fun isAuthCall() = true
            override fun createCall(): Call<out UserResponse>? = userApi.socialLogin(SocialLoginRequest(
                imei, UserBaseApp.instance.firebaseToken, true, null, null, null,
                facebookToken = token.takeIf { facebook }, googleToken = token.takeUnless { facebook }))
            override fun convert(response: UserResponse): String? {
                onDone()
                return response.token
            }
            override fun saveCallResult(item: UserResponse?) {
                super.saveCallResult(item)
                UserBaseApp.instance.apply {
                    item?.userInfo?.let { setUserName(it.name); setPhone(it.phone); it.facebookId?.let { id -> facebookId = id }; it.googleId?.let { id -> googleId = id } }
                    setRefreshToken(item?.refreshToken)
                }
            }
        }.fetch()
    }

    /** Links a Facebook ([facebook]) or Google account to the signed-in user. */
    fun linkSocialAccount(facebook: Boolean, token: String?, isVerifyCOD: Boolean?, callback: RequestCallback<Unit>?) {
        ProfileUpdate(callback, facebook, this, isVerifyCOD, token.orEmpty(), appExecutors).fetch()
    }

    /** The categories a wrong or missing place can be reported under. */
    fun getLocationCategories(): LiveData<Resource<List<LocationCategoryResponse>>> = passcodeCall { userApi.getLocationCategories() }

    /** The reasons a user can give for cancelling an order in this status and service. */
    fun fetchOrderList(status: String?, serviceId: String?): LiveData<Resource<List<Reason>>> =
        passcodeCall { userApi.getReasons("CANCEL", "user", status = status, serviceId = serviceId) }

    /** The reasons a user can give for a rating of [groupStar] stars on this service. */
    fun getReasons(serviceId: String?, groupStar: Int): LiveData<Resource<List<Reason>>> =
        passcodeCall { userApi.getReasons("RATING", "user", serviceId = serviceId, groupStar = groupStar) }

    /** Whether the payment of a transaction went through. */
    fun getTransactionStatus(transactionId: String): LiveData<Resource<StatusResponse>> =
        passcodeCall { userApi.getPaymentStatus(transactionId) }

    /** The in-app surveys (what can be rated and its labels). */
    fun getInAppSurveys(): LiveData<Resource<List<InAppSurvey>>> = passcodeCall { userApi.getInAppSurveys() }

    fun submitInAppSurvey(body: InAppSurveyBody): LiveData<Resource<Unit>> = passcodeCall { userApi.submitInAppSurvey(body) }

    /** The home page's sections (its banner carousel, and the sections other calls fill) for the place at [lat], [lng]. */
    fun getHomepageConfig(lat: Double?, lng: Double?): LiveData<Resource<List<HomepageConfigModel>>> =
        passcodeCall { userApi.getHomepageConfigs(lat, lng) }

    /** The home screen's service list and profile-menu banners for the place at [lat], [lng]. */
    fun getScreenConfig(lat: Double?, lng: Double?): LiveData<Resource<ScreenConfig>> =
        object : LiveDataResource<ScreenConfig, ScreenConfigResponse>(appExecutors) {
            override fun createCall() = userApi.getScreenConfigs(lat, lng, BaseApplication.getInstance().sessionToken)
            override fun processResponse(response: TaskResult<ScreenConfigResponse>): ScreenConfig? = response.data?.screenConfig
        }.asLiveData()

    /** The promotions shown on [screen] near [location]. */
    fun getPromos(location: GeoLocation?, deliveryTypes: String?, screen: String?): LiveData<Resource<List<Promo>>> =
        passcodeCall { userApi.getScreenPromotions(location?.latitude, location?.longitude, deliveryTypes, screen) }

    /** The first page of loyalty rewards in stock. */
    fun getRewards(): LiveData<Resource<RewardResponse>> =
        passcodeCall { userApi.getRewards(20, 0, 0, true, 0, false) }

    /** The user's current challenge (the first the backend lists), or null. */
    fun getUserChallenge(): LiveData<Resource<UserChallenge>> =
        object : LiveDataResource<UserChallenge, List<UserChallenge>>(appExecutors) {
            override fun createCall() = userApi.getUserChallenges()
            override fun processResponse(response: TaskResult<List<UserChallenge>>): UserChallenge? = response.data?.firstOrNull()
        }.asLiveData()

    /** The signed-in user's profile from the backend. */
    fun getUserProfile(): LiveData<Resource<User>> = passcodeCall { userApi.getCurrentUser() }

    /** The places the user went to lately, else the trending ones, around [latitude], [longitude]. */
    fun getSuggestedPlace(latitude: Double?, longitude: Double?, callback: RequestCallback<SuggestionPlace>) {
        SuggestionPlaceFetch(callback, this, latitude, longitude, appExecutors).fetch()
    }

    /** The user's balance, as a LiveData. */
    fun fetchUserBalance(): LiveData<Resource<UserBalance>> =
        object : LiveDataResource<UserBalance, DataResponse<UserBalance>>(appExecutors) {
            override fun createCall() = userApi.getUserBalance()
            override fun processResponse(response: TaskResult<DataResponse<UserBalance>>): UserBalance? = response.data?.data
        }.asLiveData()

    /** The payment methods for [paymentFor], without replacing the cached list of order payments. */
    fun getPaymentsFor(paymentFor: String): LiveData<Resource<DataResponse<List<Payment>>>> =
        passcodeCall { userApi.getPaymentMethods(paymentFor) }

    /** Pays for [paymentFor] with [body]. */
    fun submitPayment(body: PaymentRequestBody, paymentFor: String): LiveData<Resource<PaymentResponse>> =
        passcodeCall { userApi.payOrder(body, paymentFor) }

    /** The user's own rating of the app (when it was given, for which version, until when it holds). */
    fun getAppRating(): LiveData<Resource<AppRating>> = passcodeCall { userApi.getAndroidAppRating() }

    /** The user's loyalty wallet and its banner settings. */
    fun getAuraWallet(): LiveData<Resource<UserAuraWalletInfo>> = passcodeCall { userApi.getUserWallet() }

    /** Keeps [user] as the signed-in user (as a profile fetch does). */
    fun saveUser(user: User?) = UserBaseApp.instance.updateUser(user)

    /** The labels a user may pick when rating the app. */
    fun ratingComments(): LiveData<Resource<List<RatingComment>>> = passcodeCall { userApi.getRatingComments() }

    /** Sends the user's rating of the app. */
    fun submitAppRating(rating: AppRating): LiveData<Resource<MessageResponse>> = passcodeCall { userApi.submitAppRating(rating) }

    private fun <T> passcodeCall(call: () -> LiveData<TaskResult<T>>): LiveData<Resource<T>> =
        object : LiveDataResource<T, T>(appExecutors) {
            override fun createCall() = call()
            override fun processResponse(response: TaskResult<T>): T? = response.data
        }.asLiveData()

    /** Links the wallet of [provider] to the customer [userId]; the answer carries its page. */
    fun bindPaymentWallet(provider: String?, userId: String, returnUrl: String?): LiveData<Resource<BindingPaymentResponse>> =
        passcodeCall { userApi.bindWallet(BindingWalletBody(userId, provider.orEmpty(), returnUrl)) }

    fun getPaymentStatus(transactionId: String): LiveData<Resource<StatusResponse>> =
        passcodeCall { userApi.getPaymentStatus(transactionId) }

    private fun lang() = Locale.getDefault().language.lowercase(Locale.ROOT)

    /** Checks the signed-in user's current passcode. */
    fun setPassword(passcode: String?): LiveData<Resource<Unit>> =
        passcodeCall { userApi.validatePasscode(lang(), UpdatePasswordBody(currentPasscode = passcode)) }

    fun changePassword(newPasscode: String?, currentPasscode: String?): LiveData<Resource<Unit>> =
        passcodeCall { userApi.updatePasscode(lang(), UpdatePasswordBody(currentPasscode, newPasscode)) }

    fun setPasscode(passcode: String?): LiveData<Resource<Unit>> =
        passcodeCall { userApi.updatePasscode(lang(), UpdatePasswordBody(newPasscode = passcode)) }

    /** Checks the one-time code sent to the signed-in phone; the answer's token allows a new passcode. */
    fun verifyOtp(code: String): LiveData<Resource<VerifyOTP>> =
        passcodeCall { userApi.verifyOtp(lang(), PasswordActivateOTPBody(code, BaseApplication.getInstance().userPhone)) }

    /** Sets a new passcode with the token the one-time code check gave. */
    fun resetPassword(passcode: String, token: String?): LiveData<Resource<Unit>> =
        passcodeCall { userApi.resetPasscode(lang(), ResetPasswordBody(passcode, token)) }

    /** Sends the signed-in phone a code to reset its passcode. */
    fun getResetPasswordLink(resend: Boolean = false): LiveData<Resource<ResetPasswordLink>> =
        passcodeCall { userApi.forgotPasscode(lang(), ForgotPasswordBody(BaseApplication.getInstance().userPhone, "VN", resend)) }

    /** Deletes the signed-in account (refused while orders are open or cash on delivery is held). */
    fun fetchResult(): LiveData<Resource<Unit>> = passcodeCall { userApi.deleteProfile() }

    /** The user types (individual, SME, corporate), from the local store or the bundled [rawResId]. */
    fun loadUserTypes(rawResId: Int, callback: RequestCallback<List<UserType>?>) {
        UserTypesResource(callback, this, rawResId, appExecutors).fetch()
    }

    /** The business categories with their sub-categories (version 2 of the list). */
    fun loadCategories(callback: RequestCallback<List<Category>>?) {
        categoriesCall(callback) { userApi.getUserCategories("tree") }
    }

    /** Every business category, as version 3 of the list gives them. */
    fun loadAllCategories(callback: RequestCallback<List<Category>>?) {
        categoriesCall(callback) { userApi.getUserCategoriesV3("tree") }
    }

    private fun categoriesCall(callback: RequestCallback<List<Category>>?, call: () -> Call<List<Category>>) {
        object : NetworkBoundResource<List<Category>, List<Category>>(appExecutors, callback) {
            override fun createCall(): Call<out List<Category>>? = call()
            override fun convert(response: List<Category>): List<Category>? = response
        }.fetch()
    }

    /** Saves the user type, business categories and preferred services of the signed-in user. */
    fun updateCategory(body: UpdateCategoryBody, callback: RequestCallback<Unit?>) {
        UserTypeUpdateFetch(callback, body, this, appExecutors).fetch()
    }

    /** Signs the session out on the server. */
    fun logout(callback: RequestCallback<Unit>?) {
        object : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {
            override fun createCall(): Call<out Unit>? = userApi.logout(BaseApplication.getInstance().sessionToken.orEmpty())
            override fun convert(response: Unit): Unit? = Unit
        }.fetch()
    }

    fun getAnnouncement(id: String, callback: RequestCallback<Announcement>?) {
        AnnouncementFetch(callback, this, id, appExecutors).fetch()
    }

    fun getAnnouncements(time: Long, count: Int, offset: Int, callback: RequestCallback<ListOfAnnouncement>?) {
        AnnouncementListLoader(callback, this, offset, count, appExecutors).fetch()
    }

    fun markAnnouncementRead(announcement: Announcement, callback: RequestCallback<Unit>?) {
        AnnouncementClearTask(callback, this, announcement, appExecutors).fetch()
    }

    fun getCount(callback: RequestCallback<Int>?) {
        UnreadAnnouncementCount(callback, this, appExecutors).fetch()
    }

    /** Removes the signed-in user's bank account (the bank account screen's delete). */
    fun removeBankAccount(callback: RequestCallback<Unit>?) {
        object : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {
            override fun createCall() = userApi.removeBankAccount(UserBaseApp.instance.getSessionToken().orEmpty())
            override fun convert(response: Unit): Unit? = response
        }.fetch()
    }

    fun getTransactions(page: Int, pageSize: Int, callback: RequestCallback<List<Transaction>?>?) {
        TransactionListFetch(callback, page, this, pageSize, appExecutors).fetch()
    }

    fun getUserBalance(showLoading: Boolean, callback: RequestCallback<UserBalance>?) {
        UserBalanceResource(callback, showLoading, this, appExecutors).fetch()
    }

    fun getCodTransactions(page: Int, count: Int, fromTime: Long, toTime: Long, callback: RequestCallback<CODTransactions>?) {
        CodTransactionsResource(callback, page, this, count, fromTime, toTime, appExecutors).fetch()
    }

    fun addBankAccount(account: UserBankAccount, callback: RequestCallback<Unit>?) {
        AddBankAccountResource(callback, account, this, appExecutors).fetch()
    }

    fun verifyAccount(body: VerifyBody, callback: RequestCallback<MessageResponse>?) {
        SendMessageResource(callback, this, body, appExecutors).fetch()
    }

    fun getFavoriteDrivers(callback: RequestCallback<List<FavoriteDriver>>?) {
        FavoriteDriversResource(callback, this, appExecutors).fetch()
    }

    fun getSavedPlaces(callback: RequestCallback<List<SavePlace>?>?) {
        SavedPlacesResource(callback, this, appExecutors).fetch()
    }

    /** Saves [place]: a new one (no code yet) is created, one with a code is updated. */
    fun saveSavedPlace(place: SavePlaceBody, callback: RequestCallback<SavePlace>?) {
        object : NetworkBoundResource<SavePlace, SavePlace>(appExecutors, callback) {
            override fun createCall() = if (place.code == null) userApi.createSavedPlace(place) else userApi.updateSavedPlace(place)
            override fun convert(response: SavePlace): SavePlace? = response
        }.fetch()
    }

    /** Deletes the saved place with [code]. */
    fun deleteSavedPlace(code: String, callback: RequestCallback<Unit>?) {
        object : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {
            override fun createCall() = userApi.deleteSavedPlace(code)
            override fun convert(response: Unit): Unit? = response
        }.fetch()
    }

    fun addFavoriteDriver(driverId: String, callback: RequestCallback<Unit>) {
        FavoriteResource(callback, this, driverId, appExecutors).fetch()
    }

    fun removeFavoriteDriver(driverId: String, callback: RequestCallback<Unit>) {
        FavoriteResource(callback, this, driverId, appExecutors, remove = true).fetch()
    }

    fun updateDeviceInfo(userId: String?, callback: RequestCallback<Unit>?) {
        BannedStatusUpdate(callback, this, userId ?: "", appExecutors).fetch()
    }

    fun updateReferralCode(code: String, callback: RequestCallback<String>?) {
        callback ?: return
        ConstantStringResource(callback, code, this, appExecutors).fetch()
    }

    fun refreshFirebaseToken(callback: RequestCallback<String>?) {
        FirebaseTokenFetch(callback, this, appExecutors).fetch()
    }

    fun fetchFlag(callback: RequestCallback<Boolean>?) {
        callback ?: return
        FlagCheckFetch(callback, this, appExecutors).fetch()
    }

    fun requestWithdrawal(accountNumber: String?, amount: Double, bankName: String?, callback: RequestCallback<Unit>?) {
        callback ?: return
        WithdrawalFetch(callback, this, amount, accountNumber ?: "", bankName ?: "", appExecutors).fetch()
    }

    fun loadRatingSuggestions(rawResId: Int, callback: RequestCallback<List<RatingSuggestion>>?) {
        RatingSuggestionLoader(callback, rawResId, appExecutors).fetch()
    }

    /** The banks a bank account can be added for, from the bundled raw list [rawResId]. */
    fun loadBanks(rawResId: Int, callback: RequestCallback<List<Bank>>?) {
        BankListLoader(callback, rawResId, appExecutors).fetch()
    }

    fun getPayments(type: String): LiveData<Resource<DataResponse<List<Payment>>>> =
        PaymentListLoader(type, this, appExecutors).asLiveData()

    fun getPaymentsByAmount(type: String, amount: Int?): LiveData<Resource<DataResponse<List<Payment>>>> =
        PaymentListByTypeLoader(type, this, amount, appExecutors).asLiveData()

    fun createPayment(data: PaymentData, type: String): LiveData<Resource<PaymentResponse>> =
        PaymentLoader(type, this, data, appExecutors).asLiveData()

    /** Removes the linked card [methodId] (the payment method screen's "remove card"). */
    fun removeCard(methodId: String): LiveData<Resource<Unit>> =
        object : LiveDataResource<Unit, Unit>(appExecutors) {
            override fun createCall() = userApi.removeCard(methodId)
            override fun processResponse(response: TaskResult<Unit>) = response.data
        }.asLiveData()

    /** Makes [methodId] the default payment method, or stops it being the default. */
    fun setDefaultPaymentMethod(methodId: String, isEnable: Boolean): LiveData<Resource<Unit>> =
        object : LiveDataResource<Unit, Unit>(appExecutors) {
            override fun createCall() = userApi.setDefaultPaymentMethod(methodId, DefaultMethodBody(isEnable))
            override fun processResponse(response: TaskResult<Unit>) = response.data
        }.asLiveData()

    /** The page where a card of [cardType] is linked. */
    fun getCardConnectUrl(cardType: String): LiveData<Resource<CardConnectUrl>> =
        object : LiveDataResource<CardConnectUrl, DataResponse<CardConnectUrl>>(appExecutors) {
            override fun createCall() = userApi.addCard(CardConnectTokenBody(cardType = cardType))
            override fun processResponse(response: TaskResult<DataResponse<CardConnectUrl>>) = response.data?.data
        }.asLiveData()

    /** Banners of the voucher screens (featured banners for the "VOUCHER" screen). */
    fun getVoucherBannerList(): LiveData<Resource<List<VoucherBanner>>> =
        object : LiveDataResource<List<VoucherBanner>, List<VoucherBanner>>(appExecutors) {
            override fun createCall() = userApi.getFeaturedBannerList("VOUCHER", null)
            override fun processResponse(response: TaskResult<List<VoucherBanner>>) = response.data
        }.asLiveData()

    /** The user's active fare alerts. */
    fun getFareAlerts(): LiveData<Resource<List<FareAlertBody>>> =
        object : LiveDataResource<List<FareAlertBody>, List<FareAlertBody>>(appExecutors) {
            override fun createCall() = userApi.getSurgePricingReminders()
            override fun processResponse(response: TaskResult<List<FareAlertBody>>) = response.data
        }.asLiveData()

    fun getFareAlert(code: String?): LiveData<Resource<FareAlertBody>> =
        object : LiveDataResource<FareAlertBody, FareAlertBody>(appExecutors) {
            override fun createCall() = userApi.getFareAlert(code ?: "")
            override fun processResponse(response: TaskResult<FareAlertBody>) = response.data
        }.asLiveData()

    /** Turns the fare alert of this code off. */
    fun cancelFareAlert(code: String?): LiveData<Resource<MessageResponse>> =
        object : LiveDataResource<MessageResponse, MessageResponse>(appExecutors) {
            override fun createCall() = userApi.cancelSurgePricingReminder(code ?: "")
            override fun processResponse(response: TaskResult<MessageResponse>) = response.data
        }.asLiveData()

    /** The provinces an intercity order can go to (GET intercity-order/provinces). */
    fun getNationwideLocations(): LiveData<Resource<List<NWLocation>>> =
        object : LiveDataResource<List<NWLocation>, NWLocationResponse>(appExecutors) {
            override fun createCall() = userApi.getProvinces()
            override fun processResponse(response: TaskResult<NWLocationResponse>) = response.data?.data
        }.asLiveData()

    /** Closes the fare alert of this code with [action] (e.g. "created" once its order is booked). */
    fun closeFareAlert(code: String, action: String): LiveData<Resource<MessageResponse>> =
        object : LiveDataResource<MessageResponse, MessageResponse>(appExecutors) {
            override fun createCall() = userApi.closeSurgePricingReminder(code, ActionBody(action))
            override fun processResponse(response: TaskResult<MessageResponse>) = response.data
        }.asLiveData()

    /** Checks that the wallet of [paymentProvider] can be charged [amount]. */
    fun requestCharge(paymentProvider: String, amount: Long): LiveData<Resource<MessageResponse>> =
        object : LiveDataResource<MessageResponse, MessageResponse>(appExecutors) {
            override fun createCall() = userApi.checkRemainAmount(AmountBody(amount, paymentProvider))
            override fun processResponse(response: TaskResult<MessageResponse>) = response.data
        }.asLiveData()

    /** Creates a fare alert for the route: the first stop is the pick-up, the others the drop-offs. */
    fun addRouteStops(serviceId: String, distance: Double, routeStops: List<RouteStop>, type: String): LiveData<Resource<MessageResponse>> =
        FareAlertRequest(routeStops, serviceId, distance, type, this, appExecutors).asLiveData()

    fun getSurgePrice(serviceId: String, lat: Double, lng: Double): LiveData<Resource<SurgePriceResponse>> =
        object : LiveDataResource<SurgePriceResponse, SurgePriceResponse>(appExecutors) {
            override fun createCall() = userApi.getSurgePriceByLocation(SURGE_PRICE_PATH, serviceId, lat, lng)
            override fun processResponse(response: TaskResult<SurgePriceResponse>) = response.data
        }.asLiveData()

    fun getSurgePriceByLocation(serviceId: String, district: String?): LiveData<Resource<SurgePriceResponse>> =
        object : LiveDataResource<SurgePriceResponse, SurgePriceResponse>(appExecutors) {
            override fun createCall() = userApi.getSurgePriceByDistrict(SURGE_PRICE_PATH, serviceId, district ?: "")
            override fun processResponse(response: TaskResult<SurgePriceResponse>) = response.data
        }.asLiveData()

    /** Uploads a picture; the LiveData ends with the uploaded file's URL. */
    fun uploadFile(filePath: String, fileType: String, usingVNNode: Boolean): LiveData<Resource<String>> =
        UploadImageResource(filePath, usingVNNode, this, fileType, appExecutors).asLiveData()

    /** The callback form of uploadFile: onSuccess with the uploaded file's URL, or onError. */
    fun uploadFile(file: File, fileType: String, usingVNNode: Boolean, callback: RequestCallback<String>?) {
        appExecutors.mainThread.execute {
            val source = uploadFile(file.path, fileType, usingVNNode)
            source.observeForever(object : Observer<Resource<String>> {
                override fun onChanged(value: Resource<String>) {
                    if (value.status == Status.LOADING) return
                    source.removeObserver(this)
                    val url = value.data
                    if (value.status == Status.SUCCESS && url != null) callback?.onSuccess(url)
                    else callback?.onError(value.message ?: ApiException("UPLOAD_FAILED"))
                    callback?.onRequest()
                }
            })
        }
    }

    /** Downloads a picture off the main thread; the callback gets it on the main thread. */
    fun loadImage(url: String, callback: RequestCallback<Bitmap>?) {
        appExecutors.networkIO.execute {
            val result = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
            appExecutors.mainThread.execute {
                val bitmap = result.getOrNull()
                if (bitmap != null) callback?.onSuccess(bitmap)
                else callback?.onError(result.exceptionOrNull() ?: ApiException("IMAGE_DECODE_FAILED"))
                callback?.onRequest()
            }
        }
    }

    /** Sends [location] so the backend sets the user's city, when the stored user has none yet. */
    fun updateCityId(location: GeoLocation, callback: RequestCallback<Unit?>) {
        CityUpdateFetch(callback, this, location, appExecutors).fetch()
    }

    /** The signed-in user's city ids as the cache holds them (none with no user cached), through onCacheLoaded. */
    fun loadCityIds(callback: RequestCallback<List<String>>?) {
        val cityIds = UserBaseApp.instance.user?.cityIds.orEmpty()
        appExecutors.mainThread.execute {
            callback?.onCacheLoaded(cityIds)
            callback?.onRequest()
        }
    }

    /** Asks the backend to send a one-time code to the signed-in user's phone. */
    fun requestOtp(callback: RequestCallback<Unit>?) {
        UserTokenCall(callback, this, appExecutors).fetch()
    }

    /** Marks the cached services the user has seen, so they are no longer shown as new. */
    fun markServicesViewed(serviceIds: List<String>, callback: RequestCallback<Unit>?) {
        appExecutors.diskIO.execute {
            val cache = accessCacheManager.tripCache
            cache.saveAll(cache.getAllProviders().filter { it.id in serviceIds }.onEach { it.isViewed = true })
            appExecutors.mainThread.execute {
                callback?.onSuccess(Unit)
                callback?.onRequest()
            }
        }
    }

    /** Turns the automatic transfer of collected cash to [bankCode] on or off. */
    fun setAutoWithdrawal(isOn: Boolean, bankCode: String?, callback: RequestCallback<Unit>?) {
        AutoWithdrawalResource(callback, this, isOn, bankCode.orEmpty(), appExecutors).fetch()
    }

    /** Sends this device's push token (a new one from Firebase) with its id. */
    fun updatePushToken(deviceId: String?, callback: RequestCallback<Unit>?) {
        PushTokenResource(callback, this, deviceId.orEmpty(), appExecutors).fetch()
    }

    /** The access token of a payment provider's app, for linking the user's wallet. */
    fun getPaymentAccessToken(provider: String): LiveData<Resource<PaymentAccessToken>> =
        passcodeCall { userApi.getPaymentAccessToken(provider) }

    /** The subscription plans on offer. */
    fun getSubscriptionsV3(): Flow<ApiState<SubscriptionResDTO>> = apiFlow { userApi.getSubscriptions() }

    /**
     * Uploads the picture of an identity document ([subPath]: which one) for eKYC: to the backend's own
     * eKYC when [useFptAiEkyc], else to the eKYC service, with the device's [token] and the data
     * read from the picture ([json], for the ID's front).
     */
    fun uploadEkycImage(imagePath: String?, token: String?, subPath: String, useFptAiEkyc: Boolean, json: JSONObject? = null): LiveData<Resource<Unit>> =
        DocumentUploadResource(imagePath, token, subPath, useFptAiEkyc, this, json, appExecutors).asLiveData()

    /** Asks for the uploaded documents to be checked: by the backend's own eKYC when [useFptAiEkyc], else by the eKYC service. */
    fun verifyEkycDocuments(token: String, useFptAiEkyc: Boolean): LiveData<Resource<Unit>> =
        FetchSingleResource(useFptAiEkyc, this, token, appExecutors).asLiveData()

    /** The plan [id] on offer, in detail. */
    fun getSubscriptionDetail(id: String): Flow<ApiState<TaskResult<SubscriptionDetailsRes>>> =
        apiFlow { userApi.getSubscriptionDetails(id) }

    /** The user's own subscriptions and their progress. */
    fun getMySubscriptionsV3(): Flow<ApiState<TaskResult<MySubscriptionResDTO>>> = apiFlow { userApi.getSubscriptionProgresses() }

    /** One of the user's own subscriptions [id], in detail. */
    fun getMySubscriptionDetail(id: String): Flow<ApiState<MySubscriptionDetailDTO>> =
        apiFlow { userApi.getMySubscriptionDetail(id).data }

    /** The featured banners of a [screen]; a refusal ends as a failure. */
    fun getFeaturedBanners(screen: String): Flow<ApiState<List<VoucherBanner>>> =
        apiFlow { userApi.getFeaturedBannerResult(screen).run { data ?: throw error ?: NullPointerException() } }

    /** Renews the user's subscription [id] (its plan and purchase time). */
    fun updateAutoRenewSubscriptions(id: String): Flow<ApiState<TaskResult<RenewSubscriptionRes>>> =
        apiFlow { userApi.renewSubscription(id) }

    /** Sends the user's [language]; on success the callback gets the language that was sent. */
    fun fetchTranslations(language: String, callback: RequestCallback<String?>) {
        LanguageUpdateFetch(callback, language, this, appExecutors).fetch()
    }

    /** Sends this device's id and push token under the app's [type] tag. */
    fun unregisterDevice(type: String, callback: RequestCallback<Unit>?) {
        object : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {
            override fun createCall() = userApi.updatePushToken(PushTokenBody(UserBaseApp.instance.getSessionToken(), UserBaseApp.instance.pushToken, type = type))
            override fun convert(response: Unit): Unit? = response
        }.fetch()
    }

    /** Registers this device ([imei], its push token) at [location] while no one is signed in. */
    fun registerPushToken(location: GeoLocation?, imei: String?, callback: RequestCallback<Unit>?) {
        object : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {
            override fun createCall() = userApi.registerPushToken(PushTokenBody(imei, UserBaseApp.instance.pushToken, location?.longitude, location?.latitude))
            override fun convert(response: Unit): Unit? = response
        }.fetch()
    }

    /** Reports a place whose location is wrong or missing on the map. */
    fun reportLocation(body: ReportLocationBody): LiveData<Resource<Unit>> = passcodeCall { userApi.reportLocation(body) }

    /** Sends [body] to the signed-in user's profile. */
    fun updateProfile(body: UpdateProfileBody): LiveData<Resource<Unit>> =
        passcodeCall { userApi.updateProfileTokenAsync(UserBaseApp.instance.sessionId.orEmpty(), body) }

    /** Tells the backend who referred the user; a referral with nothing usable is sent empty. */
    fun verifyReferral(referral: ReferralDTO?): LiveData<Resource<Unit>> =
        passcodeCall { userApi.submitReferralProgress(referral?.toReferralRequest() ?: VerifyReferralBody(), lang()) }

    private companion object {
        /** Surge prices of a service around a place, relative to the API's base address. */
        const val SURGE_PRICE_PATH = "api/v3/private/user/surge_price"
    }
}
