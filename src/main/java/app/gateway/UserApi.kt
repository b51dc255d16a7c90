package app.gateway

import androidx.lifecycle.LiveData

import app.api.model.SavePlaceBody
import app.api.model.UpdateCategoryBody
import app.api.model.VerifyBody
import app.task.TaskResult

import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.FirebaseResponse
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.api.response.RefreshTokenResponse
import com.garrefen.library.model.Announcement
import com.garrefen.library.model.AppRating
import com.garrefen.library.model.LoginInfo
import com.garrefen.library.model.RefreshTokenRequest
import com.garrefen.library.model.SavePlace
import com.garrefen.library.model.SuggestionPlace
import com.garrefen.library.model.Transaction
import com.garrefen.library.model.TransactionType
import com.garrefen.library.model.User
import com.garrefen.library.model.UserBalance
import com.garrefen.library.model.bank.UserBankAccount
import com.garrefen.library.model.nationwide.NWLocationResponse
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.model.payment.PaymentRequestBody
import com.garrefen.library.model.reason.Reason
import com.garrefen.library.model.supplier.PaymentAccessToken
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.library.model.user.UserLoginRequest
import com.garrefen.usercore.api.request.ActionBody
import com.garrefen.usercore.api.request.AmountBody
import com.garrefen.usercore.api.request.AutoWithdrawalBody
import com.garrefen.usercore.api.request.BindingWalletBody
import com.garrefen.usercore.api.request.CardConnectTokenBody
import com.garrefen.usercore.api.request.DefaultMethodBody
import com.garrefen.usercore.api.request.FareAlertBody
import com.garrefen.usercore.api.request.ForgotPasswordBody
import com.garrefen.usercore.api.request.InAppSurveyBody
import com.garrefen.usercore.api.request.LanguageBody
import com.garrefen.usercore.api.request.PasswordActivateOTPBody
import com.garrefen.usercore.api.request.PushTokenBody
import com.garrefen.usercore.api.request.RemoveCardBody
import com.garrefen.usercore.api.request.ReportLocationBody
import com.garrefen.usercore.api.request.ResetPasswordBody
import com.garrefen.usercore.api.request.SocialLoginRequest
import com.garrefen.usercore.api.request.UpdatePasswordBody
import com.garrefen.usercore.api.request.UpdateProfileBody
import com.garrefen.usercore.api.request.UserRegisterRequest
import com.garrefen.usercore.api.request.VerifyReferralBody
import com.garrefen.usercore.api.request.VirtualAccountRequest
import com.garrefen.usercore.api.request.WithdrawalRequest
import com.garrefen.usercore.api.response.BindingPaymentResponse
import com.garrefen.usercore.api.response.CardConnectUrl
import com.garrefen.usercore.api.response.LocationCategoryResponse
import com.garrefen.usercore.api.response.MySubscriptionDetailRes
import com.garrefen.usercore.api.response.MySubscriptionResDTO
import com.garrefen.usercore.api.response.DalriLix
import com.garrefen.usercore.api.response.RenewSubscriptionRes
import com.garrefen.usercore.api.response.ResetPasswordLink
import com.garrefen.usercore.api.response.ScreenConfigResponse
import com.garrefen.usercore.api.response.StatusResponse
import com.garrefen.usercore.api.response.SubscriptionDetailsRes
import com.garrefen.usercore.api.response.SubscriptionResDTO
import com.garrefen.usercore.api.response.SurgePriceResponse
import com.garrefen.usercore.api.response.UploadImageResponse
import com.garrefen.usercore.api.response.UserAuraWalletInfo
import com.garrefen.usercore.api.response.VerifyOTP
import com.garrefen.usercore.model.CODTransactions
import com.garrefen.usercore.model.Category
import com.garrefen.usercore.model.FavoriteDriver
import com.garrefen.usercore.model.HomepageConfigModel
import com.garrefen.usercore.model.InAppSurvey
import com.garrefen.usercore.model.Promo
import com.garrefen.usercore.model.RatingComment
import com.garrefen.usercore.model.RewardResponse
import com.garrefen.usercore.model.UserChallenge
import com.garrefen.usercore.model.UserResponse
import com.garrefen.usercore.model.VoucherBanner

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * User API service interface offering [Call], [LiveData] and suspend variants.
 */
interface UserApi {

    // Activity/Authentication

    @GET("api/v3/public/master-data/screen-configs")
    fun getScreenConfigs(
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("token") token: String?
    ): LiveData<TaskResult<ScreenConfigResponse>>

    /**
     * Retrofit serializes the request object into the JSON or other body through its registered
     * converter; the result comes back as a plain Call, so the caller chooses execute() or
     * enqueue().
     */
    @POST("api/v3/public/user/social_login")
    fun socialLogin(@Body socialLoginRequest: SocialLoginRequest): Call<UserResponse>

    /**
     * Registration answers with LoginInfo, the same type loginUser returns, rather than the
     * UserResponse that socialLogin and activateUser return.
     */
    @POST("api/v3/public/user/register")
    fun registerUser(@Body request: UserRegisterRequest): Call<LoginInfo>

    /**
     * The token travels as a query parameter on a private path, so it is sent in the URL alongside
     * whatever authentication the client attaches.
     */
    @GET("api/v3/private/user/refresh-firebase-token")
    fun refreshFirebaseToken(@Query("token") token: String): Call<FirebaseResponse>

    /**
     * Same endpoint as getCurrentUser below; this variant returns a Call for imperative code, the
     * other a LiveData for observers.
     */
    @GET("api/v3/private/user/self")
    fun getCurrentUserCall(): Call<User>

    /**
     * A Unit response type tells Retrofit to discard the body, so only success or failure of the
     * call carries meaning.
     */
    @PUT("api/v3/private/user/language")
    fun updateLanguage(@Body languageBody: LanguageBody): Call<Unit>

    /**
     * Shares its path with getUserCategoriesV3; only the Accepts-Version header differs (2 here, 3
     * there), which lets the server pick the response shape.
     */
    @GET("api/v3/public/master-data/user-category")
    @Headers("Accepts-Version: 2")
    fun getUserCategories(@Query("format") format: String): Call<List<Category>>

    /**
     * The lang query parameter is non-null here, so it is always sent; activation returns
     * UserResponse.
     */
    @POST("api/v3/public/user/activate")
    fun activateUser(
        @Query("lang") lang: String,
        @Body request: UserActivateRequest
    ): Call<UserResponse>

    /**
     * Login returns LoginInfo, the same type as registerUser, so both flows can feed the same
     * handling of the returned login data.
     */
    @POST("api/v3/public/user/login")
    fun loginUser(
        @Query("lang") lang: String,
        @Body request: UserLoginRequest
    ): Call<LoginInfo>

    /**
     * The forgotten-passcode request goes to a public path and yields a ResetPasswordLink wrapped
     * in TaskResult for observation.
     */
    @POST("api/v3/public/user/passcode/forgot")
    fun forgotPasscode(
        @Query("lang") lang: String,
        @Body forgotPasswordBody: ForgotPasswordBody
    ): LiveData<TaskResult<ResetPasswordLink>>

    /**
     * LiveData return types are not built into Retrofit, so this only works when the Retrofit
     * instance has a call adapter factory for LiveData<TaskResult<T>>.
     */
    @GET("api/v3/private/user/self")
    fun getCurrentUser(): LiveData<TaskResult<User>>

    /**
     * Validation and updatePasscode both take an UpdatePasswordBody; they differ only by path,
     * validate versus the bare passcode resource.
     */
    @PUT("api/v3/private/user/passcode/validate")
    fun validatePasscode(
        @Query("lang") lang: String,
        @Body createPasswordBody: UpdatePasswordBody
    ): LiveData<TaskResult<Unit>>

    /**
     * Posts the OTP body to a public path; the VerifyOTP response is the result the OTP step hands
     * on.
     */
    @POST("api/v3/public/user/verify_otp")
    fun verifyOtp(
        @Query("lang") lang: String,
        @Body passwordActivateOTPBody: PasswordActivateOTPBody
    ): LiveData<TaskResult<VerifyOTP>>

    /**
     * Uses the private path, so it needs an authenticated session, unlike resetPasscode which is
     * public.
     */
    @PUT("api/v3/private/user/passcode")
    fun updatePasscode(
        @Query("lang") lang: String,
        @Body createPasswordBody: UpdatePasswordBody
    ): LiveData<TaskResult<Unit>>

    /**
     * Public reset endpoint, reachable without a logged-in session, driven by a ResetPasswordBody.
     */
    @PUT("api/v3/public/user/passcode/reset")
    fun resetPasscode(
        @Query("lang") lang: String,
        @Body resetPasswordBody: ResetPasswordBody
    ): LiveData<TaskResult<Unit>>

    /**
     * Uses the older v1 path; linkFacebookAccount hits the same path but sends the token under a
     * different query name and adds is_verify_cod.
     */
    @GET("v1/user/link_social_account")
    fun linkSocialAccount(
        @Query("token") token: String,
        @Query("google_token") socialToken: String,
    ): Call<Unit>

    // Profile/Saved Place

    @GET("api/v3/public/master-data/preferred-services")
    fun getPreferredServices(
        @Query("city_id") cityId: String
    ): LiveData<TaskResult<List<DalriLix>>>


    /**
     * Returns the whole list in one response; no paging parameters are sent.
     */
    @GET("api/v3/private/user/favorite_drivers")
    fun getFavoriteDrivers(): Call<List<FavoriteDriver>>


    /**
     * Wallet data comes from the private ams path rather than the payment paths used further down.
     */
    @GET("api/v3/private/ams/user-wallet")
    fun getUserWallet(): LiveData<TaskResult<UserAuraWalletInfo>>

    /**
     * Supplies the categories that a ReportLocationBody sent by reportLocation can refer to.
     */
    @GET("api/v3/public/master-data/crowdsource-location-category")
    fun getLocationCategories(): LiveData<TaskResult<List<LocationCategoryResponse>>>

    /**
     * Fire-and-forget style: the Unit result only signals whether the report was accepted.
     */
    @POST("api/v3/private/user/crowdsourcing-location")
    fun reportLocation(@Body body: ReportLocationBody): LiveData<TaskResult<Unit>>

    /**
     * Both parameters default to null and Retrofit omits null query values, so calling with no
     * arguments requests the banner list unfiltered.
     */
    @GET("api/v3/public/master-data/featured-banner")
    suspend fun getFeaturedBannerResult(
        @Query("screen") screen: String? = null,
        @Query("city_id") cityId: String? = null
    ): TaskResult<List<VoucherBanner>>

    /**
     * Same endpoint as getFeaturedBannerResult, but as LiveData and without defaults, so callers
     * must pass both values (null to omit).
     */
    @GET("api/v3/public/master-data/featured-banner")
    fun getFeaturedBannerList(
        @Query("screen") screen: String?,
        @Query("city_id") cityId: String?
    ): LiveData<TaskResult<List<VoucherBanner>>>

    /**
     * Provinces are the first level; their ids feed getDistricts, whose district ids in turn feed
     * getWards.
     */
    @GET("api/v3/public/intercity-order/provinces")
    fun getProvinces(): LiveData<TaskResult<NWLocationResponse>>

    /**
     * Returning Response keeps non-2xx replies from throwing; callers read isSuccessful, code()
     * and errorBody() themselves.
     */
    @GET("api/v3/public/intercity-order/districts/{district_id}/wards")
    suspend fun getWards(
        @Path("district_id") districtId: String
    ): Response<NWLocationResponse>

    /**
     * The province id is substituted into the path and URL-encoded by Retrofit; null is not
     * accepted here because the type is non-null.
     */
    @GET("api/v3/public/intercity-order/provinces/{province_id}/districts")
    suspend fun getDistricts(
        @Path("province_id") provinceId: String
    ): Response<NWLocationResponse>

    /**
     * Saved places form a small CRUD set on one resource: list here, create with POST, update with
     * PUT on the same path, delete by code.
     */
    @GET("api/v3/private/user-place")
    fun getSavedPlaces(): Call<List<SavePlace>>

    /**
     * Null lat or lng drops that parameter from the URL, so a request without a location still
     * goes out.
     */
    @GET("api/v3/private/user-place/suggestions")
    fun getPlaceSuggestions(
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?
    ): Call<SuggestionPlace>

    /**
     * POST creates a new place from the body; the server replies with the stored SavePlace.
     */
    @POST("api/v3/private/user-place")
    fun createSavedPlace(
        @Body savePlace: SavePlaceBody
    ): Call<SavePlace>

    /**
     * Update sends the whole body to the collection path, so the place to change must be
     * identified inside SavePlaceBody.
     */
    @PUT("api/v3/private/user-place")
    fun updateSavedPlace(@Body savePlace: SavePlaceBody): Call<SavePlace>


    /**
     * The code identifies the place in the path; a Unit result means no body is read back.
     */
    @DELETE("api/v3/private/user-place/{code}")
    fun deleteSavedPlace(@Path("code") code: String): Call<Unit>

    /**
     * A suspend function with a plain return type throws on a non-2xx reply instead of returning
     * an error object.
     */
    @GET("api/v3/private/subscriptions")
    suspend fun getSubscriptions(): SubscriptionResDTO

    @GET("api/v3/private/subscriptions/{subscription_id}")
    suspend fun getSubscriptionDetails(@Path("subscription_id") subscriptionId: String): TaskResult<SubscriptionDetailsRes>

    /**
     * The leading slash makes this path resolve from the host root, so any path segment in the
     * base URL is dropped, unlike the relative paths above.
     */
    @GET("/api/v3/private/subscriptions/progresses")
    suspend fun getSubscriptionProgresses(): TaskResult<MySubscriptionResDTO>

    /**
     * Also root-relative; the path variable is named my_subscription_id while the Kotlin parameter
     * is subscriptionId.
     */
    @GET("/api/v3/private/subscriptions/progresses/{my_subscription_id}")
    suspend fun getMySubscriptionDetail(@Path("my_subscription_id") subscriptionId: String): MySubscriptionDetailRes

    /**
     * PUT to the progresses resource with a timestamp-named path segment; the root-relative slash
     * applies here too.
     */
    @PUT("/api/v3/private/subscriptions/progresses/{plan_mobile_timestamp}")
    suspend fun renewSubscription(@Path("plan_mobile_timestamp")planMobileTimestampPath : String): TaskResult<RenewSubscriptionRes>

    // Home Screen

    @GET("api/v3/private/promotion/list")
    fun getScreenPromotions(
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("delivery_types") deliveryTypes: String?,
        @Query("screen") screen: String?
    ): LiveData<TaskResult<List<Promo>>>

    /**
     * Null query arguments are omitted, while token, count, offset and deliveryTypes are non-null
     * and always sent; count and offset page the list, for example count 10 and offset 20 ask for
     * the third page of ten.
     */
    @GET("api/v3/private/promotion/list")
    suspend fun getPromotions(
        @Query("service_id") serviceId: String?,
        @Query("payment_method") paymentMethod: String?,
        @Query("order_fee") orderFee: Int?,
        @Query("distance") distance: Double?,
        @Query("token") token: String,
        @Query("count") count: Int,
        @Query("offset") offset: Int,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("delivery_types") deliveryTypes: String
    ): List<Promo>

    /**
     * A null serviceId leaves the filter out, returning ads banners for no particular service.
     */
    @GET("api/v3/public/master-data/ads-banner")
    fun getAdsBanners(
        @Query("service_id") serviceId: String?
    ): LiveData<TaskResult<List<VoucherBanner>>>

    /**
     * Lets the caller poll a payment by its transaction id after a top-up or pay call.
     */
    @GET("api/v3/private/payment/status")
    fun getPaymentStatus(@Query("transaction_id") id: String): LiveData<TaskResult<StatusResponse>>

    /**
     * Only reasonType and userType are required; the four trailing arguments default to null and
     * are then left out of the query string.
     */
    @GET("api/v3/public/master-data/proof-of-work")
    fun getReasons(
        @Query("reason_type") reasonType: String,
        @Query("user_type") userType: String,
        @Query("app_type") appType: String? = null,
        @Query("status") status: String? = null,
        @Query("service_id") serviceId: String? = null,
        @Query("group_star") groupStar: Int? = null
    ): LiveData<TaskResult<List<Reason>>>

    /**
     * Non-null lang is always sent; the order id is encoded into the path.
     */
    @GET("api/v3/private/order/verify-change-address/{orderId}")
    fun verifyChangeAddress(
        @Path("orderId") orderId: String,
        @Query("lang") lang: String
    ): Call<Unit>

    /**
     * An unnamed MultipartBody.Part must carry its own Content-Disposition; the String file_type
     * part goes through the registered request body converter, so its encoding depends on which
     * converters are set.
     */
    @POST("api/v3/private/assets/images/upload")
    @Multipart
    fun uploadAsset(
        @Part file: MultipartBody.Part,
        @Part("file_type") type: String
    ): LiveData<TaskResult<UploadImageResponse>>

    @Multipart
    @POST
    fun uploadImageToUrl(
        @Url url: String,
        @Part file: MultipartBody.Part,
        @Part("file_type") type: String
    ): LiveData<TaskResult<UploadImageResponse>>

    /**
     * Nullable coordinates are omitted when null, so a request without location still returns
     * configs.
     */
    @GET("api/v3/public/master-data/homepage-configs")
    fun getHomepageConfigs(@Query("lat") lat: Double?, @Query("lng") lng: Double?): LiveData<TaskResult<List<HomepageConfigModel>>>

    /**
     * The fixed format=list query sits in the path string, so every call sends it and no parameter
     * can change it.
     */
    @GET("api/v3/public/master-data/in_app_rating_labels?format=list")
    fun getRatingComments(): LiveData<TaskResult<List<RatingComment>>>

    /**
     * Returns the user's challenges as a single unpaged list.
     */
    @GET("api/v3/private/user/challenges")
    fun getUserChallenges(): LiveData<TaskResult<List<UserChallenge>>>

    /**
     * Survey definitions come from a public path; answers go back through submitInAppSurvey on a
     * private one.
     */
    @GET("api/v3/public/master-data/in-app-surveys")
    fun getInAppSurveys(): LiveData<TaskResult<List<InAppSurvey>>>

    /**
     * The Unit result only reports whether the server accepted the survey answers.
     */
    @POST("api/v3/private/user/rating/in-app-surveys")
    fun submitInAppSurvey(@Body body: InAppSurveyBody): LiveData<TaskResult<Unit>>

    /**
     * The list is typed as FareAlertBody, the same class createFareAlert sends, so one model
     * covers both directions.
     */
    @GET("api/v3/private/user/surge_pricing_reminder")
    fun getSurgePricingReminders(): LiveData<TaskResult<List<FareAlertBody>>>

    /**
     * Creates an alert and returns a MessageResponse; the alert's code is then used by the get,
     * cancel and close calls.
     */
    @POST("api/v3/private/user/surge_pricing_reminder")
    fun createFareAlert(@Body fareAlertBody: FareAlertBody): LiveData<TaskResult<MessageResponse>>

    /**
     * Fetches one alert by the code from its path segment.
     */
    @GET("api/v3/private/user/surge_pricing_reminder/{code}")
    fun getFareAlert(@Path("code") code: String): LiveData<TaskResult<FareAlertBody>>

    /**
     * Cancel and close both POST to an action suffix on the same code path; close additionally
     * sends an ActionBody.
     */
    @POST("api/v3/private/user/surge_pricing_reminder/{code}/cancel")
    fun cancelSurgePricingReminder(@Path("code") code: String): LiveData<TaskResult<MessageResponse>>

    /**
     * The ActionBody lets the close request carry what the user chose, which cancel does not send.
     */
    @POST("api/v3/private/user/surge_pricing_reminder/{code}/close")
    fun closeSurgePricingReminder(
        @Path("code") code: String,
        @Body actionBody: ActionBody
    ): LiveData<TaskResult<MessageResponse>>

    /**
     * The whole URL comes from the caller, and Retrofit appends service_id, lat and lng to it as
     * query parameters.
     */
    @GET
    fun getSurgePriceByLocation(
        @Url url: String,
        @Query("service_id") serviceId: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): LiveData<TaskResult<SurgePriceResponse>>

    /**
     * Same pattern as getSurgePriceByLocation but keyed by a district name instead of coordinates.
     */
    @GET
    fun getSurgePriceByDistrict(
        @Url url: String,
        @Query("service_id") serviceId: String,
        @Query("district") district: String
    ): LiveData<TaskResult<SurgePriceResponse>>

    /**
     * Paged by count and offset; a null cityId is omitted from the query.
     */
    @GET("api/v3/private/user/news")
    fun getAnnouncements(
        @Query("city_id") cityId: String?,
        @Query("count") count: Int,
        @Query("offset") offset: Int
    ): Call<List<Announcement>>

    @GET("api/v3/private/user/news/{id}")
    fun getAnnouncement(@Path("id") id: String): Call<Announcement>

    /**
     * The same AppRating type is sent here and read back by getAndroidAppRating.
     */
    @POST("api/v3/private/user/rating")
    fun submitAppRating(@Body rating: AppRating): LiveData<TaskResult<MessageResponse>>

    @GET("api/v3/private/user/rating/android")
    fun getAndroidAppRating(): LiveData<TaskResult<AppRating>>

    /**
     * Version 3 of the category list, chosen only by the header; the path and query match
     * getUserCategories.
     */
    @GET("api/v3/public/master-data/user-category")
    @Headers("Accepts-Version: 3")
    fun getUserCategoriesV3(@Query("format") format: String): Call<List<Category>>

    /**
     * The account type defaults to user, so callers normally pass nothing.
     */
    @GET("api/v3/public/master-data/transaction-types")
    fun transactionType(
        @Query("account_type") accountType: String = "user"
    ): Call<List<TransactionType>>

    // Wallet And Payment

    @GET("api/v3/private/payment/customers/transactions")
    fun getTransactions(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<DataResponse<List<Transaction>>>

    /**
     * Same endpoint as getUserBalance; one returns a Call, the other a LiveData, both wrapping the
     * balance in DataResponse.
     */
    @GET("api/v3/private/payment/customers/balance")
    fun getBalance(): Call<DataResponse<UserBalance>>

    @GET("api/v3/private/payment/customers/balance")
    fun getUserBalance(): LiveData<TaskResult<DataResponse<UserBalance>>>

    /**
     * The time range is sent as two Long values; page and size control paging of the result.
     */
    @GET("api/v3/private/payment/customers/cod-transactions")
    fun getCodTransactions(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("from_time") fromTime: Long,
        @Query("to_time") toTime: Long
    ): Call<CODTransactions>

    /**
     * The static IsMobilePlatform header is added to every top-up request; payOrderMobile sends
     * the same header.
     */
    @Headers("IsMobilePlatform: true")
    @POST("api/v3/private/payment/top-up")
    fun topUp(@Body paymentBody: PaymentData): LiveData<TaskResult<PaymentResponse>>

    /**
     * Shares its path with payOrderMobile but sends a PaymentRequestBody and no IsMobilePlatform
     * header.
     */
    @POST("api/v3/private/payment/pay/{payment_for}")
    fun payOrder(
        @Body paymentBody: PaymentRequestBody,
        @Path("payment_for") paymentFor: String
    ): LiveData<TaskResult<PaymentResponse>>

    /**
     * Mobile variant of payOrder: a PaymentData body plus the IsMobilePlatform header.
     */
    @Headers("IsMobilePlatform: true")
    @POST("api/v3/private/payment/pay/{payment_for}")
    fun payOrderMobile(
        @Body paymentBody: PaymentData,
        @Path("payment_for") paymentFor: String
    ): LiveData<TaskResult<PaymentResponse>>

    /**
     * Lists methods from the payment/methods path; getPaymentMethodsWithAmount uses the customers
     * path and adds an optional amount.
     */
    @GET("api/v3/private/payment/methods/{payment_for}")
    fun getPaymentMethods(@Path("payment_for") paymentFor: String): LiveData<TaskResult<DataResponse<List<Payment>>>>

    @GET("api/v3/private/payment/customers/methods/{payment_for}")
    fun getPaymentMethodsWithAmount(
        @Path("payment_for") paymentFor: String,
        @Query("amount") amount: Int?
    ): LiveData<TaskResult<DataResponse<List<Payment>>>>

    /**
     * A path name with a hyphen is allowed by Retrofit; the method id goes into the path and the
     * body carries the default flag details.
     */
    @PUT("api/v3/private/payment/customers/methods/{method-id}/default")
    fun setDefaultPaymentMethod(
       @Path("method-id") methodId: String,
       @Body defaultMethodBody: DefaultMethodBody
    ): LiveData<TaskResult<Unit>>

    /**
     * Returns Unit, so the created account has to be read by another call if needed.
     */
    @POST("api/v3/private/payment/bank/virtual-account")
    fun createVirtualAccount(
        @Body request: VirtualAccountRequest
    ): Call<Unit>

    /**
     * The provider name picks which payment provider the access token is requested for.
     */
    @GET("api/v3/private/payment/access-token")
    fun getPaymentAccessToken(
        @Query("payment_provider") provider: String
    ): LiveData<TaskResult<PaymentAccessToken>>

    /**
     * Binding answers with a BindingPaymentResponse for the next step of the flow.
     */
    @POST("api/v3/private/payment/binding-wallet")
    fun bindWallet(@Body bindingWalletBody: BindingWalletBody): LiveData<TaskResult<BindingPaymentResponse>>

    /**
     * The reply wraps a CardConnectUrl in DataResponse, which the caller uses to continue adding
     * the card.
     */
    @POST("api/v3/private/payment/sources/cards")
    fun addCard(@Body requestBody: CardConnectTokenBody): LiveData<TaskResult<DataResponse<CardConnectUrl>>>

    @HTTP(method = "DELETE", path = "api/v3/private/payment/sources/cards/{method-id}", hasBody = true)
    fun removeCard(@Path("method-id") methodId: String, @Body removeCardBody: RemoveCardBody = RemoveCardBody()): LiveData<TaskResult<Unit>>

    /**
     * Sends an amount to check against the remaining balance; the answer is a MessageResponse.
     */
    @POST("api/v3/private/payment/check-remain")
    fun checkRemainAmount(@Body amountBody: AmountBody): LiveData<TaskResult<MessageResponse>>

    /**
     * Exchanges an authorization code for a StatusResponse through the pay-token path.
     */
    @GET("api/v3/private/payment/pay-token")
    fun getPayToken(@Query("auth_code") authCode: String): LiveData<TaskResult<StatusResponse>>

    /**
     * Path lies under a different prefix from the api/v3 calls; every filter and paging argument
     * is non-null, so all six are always sent.
     */
    @GET("opstech/loyalty/user/api/v1/reward")
    fun getRewards(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("type") type: Int,
        @Query("in_stock") inStock: Boolean,
        @Query("sort") sort: Int,
        @Query("is_point_valid") isPointValidity: Boolean
    ): LiveData<TaskResult<RewardResponse>>

    /**
     * Root-relative path: resolves from the host root, ignoring any path in the base URL.
     */
    @GET("/v1/user/get_otp")
    fun getOtp(
        @Query("token") token: String
    ): Call<Unit>

    // EKYC

    @POST("api/v3/private/ekyc/verify")
    fun verifyEkyc(): LiveData<TaskResult<Unit>>

    /**
     * RequestBody parts are sent as given with no converter; the file part brings its own headers.
     */
    @Multipart
    @POST("api/v3/private/ekyc/upload")
    fun uploadEkycDocument(
        @Part("doc_type") type: RequestBody,
        @Part file: MultipartBody.Part,
    ): LiveData<TaskResult<Unit>>

    /**
     * The full target URL comes from the caller; only a token part is sent.
     */
    @Multipart
    @POST
    fun uploadToken(
        @Url baseUrl: String,
        @Part("token") token: RequestBody
    ): LiveData<TaskResult<Unit>>

    /**
     * The part name closes the name quote itself, so the header reads name="file" with filename
     * aha.png; a null ekycData part is skipped by Retrofit.
     */
    @Multipart
    @POST
    fun uploadIdDocument(
        @Url path: String,
        @Part("token") token: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part("doc_type") docType: RequestBody,
        @Part("data_extracted") ekycData: RequestBody?,
        @Part("file\"; filename=\"aha.png\" ") file: RequestBody
    ): LiveData<TaskResult<Unit>>


    /**
     * Same header trick as uploadIdDocument, giving the file part the filename aha.mp4.
     */
    @Multipart
    @POST
    fun uploadVideoDocument(
        @Url path: String,
        @Part("token") token: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part("doc_type") docType: RequestBody,
        @Part("file\"; filename=\"aha.mp4\" ") file: RequestBody
    ): LiveData<TaskResult<Unit>>

    @GET
    @Headers(
        "CONNECT_TIMEOUT:90000",
        "READ_TIMEOUT:90000",
        "WRITE_TIMEOUT:90000"
    )
    /**
     * These three entries are ordinary request headers; OkHttp does not act on them alone, so they
     * change timeouts only if the client reads them.
     */
    fun fetchByUrl(
        @Url path: String,
        @Query("user_id") userId: String
    ): LiveData<TaskResult<Unit>>

    // Carbon

    @GET("v1/user/add_supplier")
    fun addSupplier(
        @Query("supplier_id") supplierId: String,
        @Query("list") id: String,
        @Query("token") token: String
    ): Call<Unit>

    /**
     * The list query is bound to the parameter named id; add and remove share that shape.
     */
    @GET("v1/user/remove_supplier")
    fun removeSupplier(
        @Query("supplier_id") supplierId: String,
        @Query("list") id: String,
        @Query("token") token: String
    ): Call<Unit>

    /**
     * A GET with the token in the query string changes the referral code on the v1 path.
     */
    @GET("v1/user/update_referral_code")
    fun updateReferralCode(
        @Query("token") token: String,
        @Query("referral_code") referralCode: String
    ): Call<Unit>

    /**
     * A null isVerifyCod omits is_verify_cod; both token values are required.
     */
    @GET("v1/user/link_social_account")
    fun linkFacebookAccount(
        @Query("is_verify_cod") isVerifyCod: Boolean?,
        @Query("token") token: String,
        @Query("facebook_token") fbToken: String
    ): Call<Unit>

    /**
     * The session token is passed as a query parameter on a v1 GET.
     */
    @GET("v1/user/logout")
    fun logout(
        @Query("token") token: String
    ): Call<Unit>

    /**
     * The account to remove is not named; only the token is sent.
     */
    @GET("v1/user/remove_bank_account")
    fun removeBankAccount(
        @Query("token") token: String
    ): Call<Unit>

    /**
     * A null lang is omitted from the query; the bank account goes in the body.
     */
    @POST("v1/user/add_bank_account")
    fun addBankAccount(
        @Query("lang") lang: String?,
        @Body bankAccount: UserBankAccount
    ): Call<Unit>

    /**
     * Registration goes to a public path, while updatePushToken sends the same body type to a
     * private one.
     */
    @POST("api/v3/public/user/register_device_token")
    fun registerPushToken(@Body pushTokenBody: PushTokenBody): Call<Unit>

    /**
     * PUT on the private push resource replaces the stored token for the signed-in user.
     */
    @PUT("api/v3/private/user/push")
    fun updatePushToken(@Body pushTokenBody: PushTokenBody): Call<Unit>

    /**
     * PUT with no body; the Unit result only signals success.
     */
    @PUT("api/v3/private/user/delete_profile")
    fun deleteProfile(): LiveData<TaskResult<Unit>>

    /**
     * A null lang is left out of the query; the referral body always goes in.
     */
    @POST("api/v3/private/user/referral-progress")
    fun submitReferralProgress(
        @Body request: VerifyReferralBody,
        @Query("lang") lang: String?
    ): LiveData<TaskResult<Unit>>

    /**
     * The three profile-update methods share path, token and body; Retrofit throws
     * IllegalArgumentException if the nullable body is passed as null.
     */
    @POST("api/v3/private/user/profile")
    fun updateProfileTokenCall(
        @Query("token") token: String,
        @Body updateProfileBody: UpdateProfileBody?
    ): Call<Unit>

    /**
     * Same request as updateProfileTokenCall under another name.
     */
    @POST("api/v3/private/user/profile")
    fun updateProfileWithToken(
        @Query("token") token: String,
        @Body updateProfileBody: UpdateProfileBody?
    ): Call<Unit>

    /**
     * LiveData form of the token-based profile update.
     */
    @POST("api/v3/private/user/profile")
    fun updateProfileTokenAsync(
        @Query("token") token: String,
        @Body updateProfileBody: UpdateProfileBody?
    ): LiveData<TaskResult<Unit>>

    /**
     * Posts to a v1 path and returns a MessageResponse rather than Unit.
     */
    @POST("v1/user/verify_account")
    fun verifyAccount(
        @Body verifyBody: VerifyBody
    ): Call<MessageResponse>

    /**
     * Same profile path as the token variants, but with an UpdateCategoryBody and no token query.
     */
    @POST("api/v3/private/user/profile")
    fun updateProfile(@Body body: UpdateCategoryBody): Call<Unit>

    /**
     * Public path, so it can run after the access token has expired.
     */
    @POST("api/v3/public/user/token/refresh")
    fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Call<RefreshTokenResponse>

    @POST("v1/user/switch_status_auto_transfer_cod")
    fun switchAutoTransferCod(@Body autoWithdrawalBody: AutoWithdrawalBody?): Call<Unit>

    /**
     * Same null rule applies to the WithdrawalRequest body.
     */
    @POST("api/v3/private/payment/withdrawal")
    fun requestWithdrawal(
        @Body withdrawalRequest: WithdrawalRequest?
    ): Call<Unit>

    /**
     * Retrofit throws IllegalArgumentException when a path value is null, so promoCode must be
     * non-null at call time.
     */
    @GET("api/v3/private/promotion/{code}")
    fun getPromo(@Path("code") promoCode: String?): Call<Promo>

}
