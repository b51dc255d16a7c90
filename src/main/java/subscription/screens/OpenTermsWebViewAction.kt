/*
 * Tap callback that opens the web-view activity on the subscription's terms page. The terms URL
 * and the title's vi text are passed as extras, and the token flag is always false.
 */
package subscription.screens

import android.content.Context
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.core.os.bundleOf
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.usercore.api.response.SubscriptionDetails

internal class OpenTermsWebViewAction(
    private val context: Context,
    private val details: SubscriptionDetails?,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The tap offset only satisfies the (Offset) -> Unit signature; the page opened is the
        // same wherever the tap lands.
        openTermsPage(offset)
    }

    private fun openTermsPage(offset: Offset) {
        val intent = Intent(context, UserWebViewActivity::class.java).apply {
            // Null details put null URL and title extras into the bundle.
            putExtras(
                bundleOf(
                    "extra_url" to details?.termAndConditionUrl,
                    "extra_title" to details?.title?.vi,
                    "extra_need_token" to false,
                ),
            )
            // SINGLE_TOP reuses the web-view activity if it is already on top of the task instead
            // of stacking another copy.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        context.startActivity(intent)
    }
}
