package app.util

import android.content.Context
import app.payme.AppNavigator
import app.paymemodel.AccountStatus
import app.paymemodel.Language
import com.garrefen.user.R
import org.json.JSONObject

/** The PayME wallet client of the withdrawal screen: built and signed in with the user's PayME access token. */
object PaymentHelper {

    fun createClient(
        context: Context,
        token: String,
        language: Language,
        onSuccess: (AccountStatus, AppNavigator) -> Unit,
        onError: (JSONObject?, Int, String?) -> Unit
    ): AppNavigator = AppNavigator(context, token, language).also { it.login(onSuccess, onError) }

    /** The text to show for a PayME error [code]; null for a code with no text of its own. */
    fun getErrorMessage(context: Context, code: Int): String? = when (code) {
        AppNavigator.ERROR_UNAUTHORIZED -> context.getString(R.string.login_account_deactive)
        else -> null
    }
}
