/*
 * A Kotlin bridge to the native library nativelib, which returns strings whose names are URLs,
 * hosts and keys. The companion tries to load the library once and exposes one shared instance.
 * setEnvironment and setKey turn Kotlin values into integer codes and pass them to native code,
 * doing nothing when loading failed. The string getters do not check the loaded flag. Calling one
 * after a failed load throws UnsatisfiedLinkError, because no native body is bound.
 */
package com.garrefen.nativelib

import android.util.Log
import app.config.Environment

class NativeLib {

    companion object {
        /**
         * Runs during class initialization, so the library is loaded before any external method
         * can be called. Where the library is not there (a host without it), loading fails softly:
         * the setters then do nothing and the app starts without it.
         */
        private val loaded: Boolean = try {
            System.loadLibrary("nativelib")
            true
        } catch (e: UnsatisfiedLinkError) {
            Log.w("NativeLib", "nativelib not loaded: ${e.message}")
            false
        }

        @JvmStatic
        val instance = NativeLib()

    }

    fun setEnvironment(env: Environment) {
        if (!loaded) return
        // UAT becomes 1, PRODUCTION becomes 2, and every other Environment value becomes 0.
        when (env) {
            Environment.UAT -> environment(1)
            Environment.PRODUCTION -> environment(2)
            else -> environment(0)
        }
    }

    fun setKey(key :IntArray, buildType : String) {
        if (!loaded) return
        // The match is exact and case-sensitive. "debug" gives 1 and "release" gives 2, while
        // anything else, for example "Release" or "", gives 0. The key array is passed unchanged.
        key(key, when (buildType) {
            "debug" -> 1
            "release" -> 2
            else -> 0
        })
    }

    /**
     * Both setters are private, so callers reach them only through the public methods above, which
     * map the values and check the loaded flag.
     */
    private external fun environment(env : Int)
    private external fun key(key :IntArray, buildType : Int)
    /**
     * JNI binds each external function by its class, method name and signature. Renaming a getter,
     * changing its return type or moving this class breaks that binding, and the break only shows
     * when the function is first called.
     */
    external fun apiUrl():String
    external fun domainUrl():String
    external fun awsApi():String
    external fun socketUrl():String
    external fun webAppHost():String
    external fun webAppHostNew():String
    external fun supplierStatisticUrl():String
    external fun communityUrl():String
    external fun supplierRankUrl():String
    external fun documentUrl():String
    external fun gamificationUrl():String
    external fun challengeUrl():String
    external fun challengeDetailUrl():String
    external fun doImageApi():String
    external fun doImageUrl():String
    external fun googleKey():String
    external fun appsflyerDevKey():String
    external fun googleSignClientId():String
    external fun payMePublicKey():String
    external fun subscriptionUrl():String
    external fun payMeAppToken():String
    external fun payMeAppPrivateKey():String
    external fun payMeSecret():String
    external fun firebasePath():String
    external fun newFirebasePath():String
    external fun osmApi():String
    external fun adminUrl():String
    external fun peliasApi():String
    external fun peliasV2():String
    external fun pelias():String
    external fun adminForecastKey():String
    external fun adminForecastUrl():String
    external fun adminEtaApi():String
    external fun adminEtaLeadingApi():String
    external fun adminEtaLeadingApiV2():String
    external fun adminGoogleGeocodeApi():String
    external fun adminGeocodeApi():String
    external fun adminUploadFileUrl():String
    external fun evRental():String
    external fun aharentUrl():String
    external fun freshchatAppId():String
    external fun freshchatAppKey():String
    external fun freshchatDomain():String
    external fun zendeskAppId():String
    external fun zendeskClientId():String
    external fun zendeskInbox():String
    external fun hostSurgePrice():String
    external fun hostSurgePriceGeo():String
    external fun cloudHost():String
    external fun registerDriverFullTime():String
    external fun userInsiderPartnerName():String
    external fun driverInsiderPartnerName():String
    external fun hubServiceUrl():String
    external fun socketClientId():String
    external fun socketUserClientId():String
    external fun logApiUrl():String
    external fun helpCenterUrl():String
    external fun momoMerchantId():String
    external fun facebookAppId():String
    external fun confirmMerchantUrl():String
    external fun grantAccessPartnerUrl():String
    external fun hostEkyc():String
    external fun hostUploadDocument():String
    external fun hostUploadImage():String
    external fun hostUserUploadImage():String
    external fun ghnAccessToken():String
    external fun ghnApiUrl():String
    external fun firebaseApi():String
    external fun merchantUrl():String
    external fun corpRegister():String
    external fun membershipUrl():String
    external fun supplierOnlineTrainingMoreUrl():String
    external fun supplierOnlineTrainingUrl():String
    external fun referralUrl():String
    external fun supplierChecksumKey():String
    external fun placeApiKey():String
    external fun orderHelpCenterUrl():String
    external fun driverChallengerUrl():String
    external fun driverRefDetailUrl():String
    external fun userRateVnUrl():String
    external fun userRateOtherUrl():String
    external fun uploadOrderImageAssetVNUrl():String
    external fun uploadAssetVNUrl():String
    external fun formLink():String
    external fun reportDriverPerformanceUrl():String
    external fun eInvoiceUrl():String
    external fun userEkycUrl():String

    /**
     * These getters also return native strings and are bound the same way as the group above.
     */
    external fun science():String
    external fun saasUtilities():String
    external fun appLinkWeb():String
    external fun opTechUrl():String
    external fun opTechUserUrl():String
    external fun driverTrackerUrl():String
}
