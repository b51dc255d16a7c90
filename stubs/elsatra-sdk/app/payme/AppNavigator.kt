// Stand-in for the PayME wallet SDK's client (the SDK is not served by any registry). There is no PayME server
// here: the account is reported not activated, and opening the wallet or reading the account fails with
// ERROR_NOT_ACTIVATED.
package app.payme

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.paymemodel.AccountStatus
import app.paymemodel.Language
import org.json.JSONObject

class AppNavigator(private val context: Context, private val accessToken: String, val language: Language) {

    /** Signs in with the access token: [onSuccess] with the account's state. */
    fun login(onSuccess: (AccountStatus, AppNavigator) -> Unit, onError: (JSONObject?, Int, String?) -> Unit) {
        if (accessToken.isEmpty()) onError(null, ERROR_UNAUTHORIZED, "empty access token")
        else onSuccess(AccountStatus.NOT_ACTIVATED, this)
    }

    fun openWallet(fragmentManager: FragmentManager, onSuccess: (JSONObject?) -> Unit, onError: (JSONObject?, Int, String?) -> Unit) {
        onError(null, ERROR_NOT_ACTIVATED, "PayME account not activated")
    }

    fun getAccountInfo(onSuccess: (JSONObject) -> Unit, onError: (JSONObject?, Int, String?) -> Unit) {
        onError(null, ERROR_NOT_ACTIVATED, "PayME account not activated")
    }

    companion object {
        const val ERROR_UNAUTHORIZED = 401
        const val ERROR_NOT_ACTIVATED = 1001
    }
}
