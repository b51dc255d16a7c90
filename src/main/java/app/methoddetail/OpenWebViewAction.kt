/*
 * Handles a tap at a character offset: when an annotation tagged with the unlink description text
 * covers that offset, it opens WebViewActivity on a guide URL chosen by the payment code.
 */
package app.methoddetail

import android.content.Intent
import androidx.core.os.bundleOf
import com.garrefen.library.WebViewActivity
import com.garrefen.user.R
import androidx.compose.ui.text.AnnotatedString

class OpenWebViewAction(
    private val layoutResult: AnnotatedString,
    private val fragment: CardDetailFragment,
) {
    /**
     * Nothing happens unless CollectionsKt.n0 returns non-null for the single-position range offset..offset.
     */
    fun invoke(offset: Int) {
        // The resource text is used as the annotation tag, so it must equal the tag set when the
        // string was built.
        val text = fragment.getString(R.string.unlink_e_wallet_des2)
        val firstOrNull = layoutResult.getStringAnnotations(text, offset, offset).firstOrNull()

        if (firstOrNull != null) {
            val payment = fragment.paymentMethod
            // Only two codes yield a URL; a null payment or any other code gives an empty string,
            // and nothing opens.
            val url: CharSequence? = when (payment?.code) {
                "shopeepay" -> WebViewActivity.Companion.shopeePayUnlinkGuideUrl()
                "zalopay"   -> WebViewActivity.Companion.zaloPayUnlinkGuideUrl()
                else        -> ""
            }
            if (!url.isNullOrEmpty()) {
                fragment.getContext()?.let { ctx ->
                    val intent = Intent(ctx, WebViewActivity::class.java).apply {
                        putExtras(bundleOf("extra_url" to url))
                        // SINGLE_TOP reuses a WebViewActivity already on top instead of stacking
                        // another.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    ctx.startActivity(intent)
                }
            }
        }
    }
}
