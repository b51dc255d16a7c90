/*
 * Shows the user's aura wallet balance on a card and turns its clicks into action codes passed to
 * onAction. setAuraInfo either collapses the card, when there is no data or the user is suspended,
 * or stores the info, binds it to the layout, draws the balance with a two-colour gradient and
 * expands the card if it was hidden. The stored auraInfo is where the card click reads its
 * redirect URL, so clicks made before a successful setAuraInfo do nothing.
 */
package app.home2

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import app.databinding.AuraWalletBinding
import app.util.NumberFormatter
import app.util.hide
import app.util2.collapseHeight
import app.util2.expandHeight
import com.garrefen.usercore.api.response.UserAuraWalletInfo
import java.lang.ref.WeakReference

class AuraWalletCard(
    contextWeakReference: WeakReference<Context>?,
    private val onAction: (Int, Any?) -> Unit,
    bindingWeakReference: WeakReference<AuraWalletBinding>?,
) : BaseController(contextWeakReference, onAction) {
    /**
     * The binding is held weakly, so every access re-reads it and quietly does nothing once the
     * views have been released.
     */
    private val bindingRef = bindingWeakReference

    private var auraInfo: UserAuraWalletInfo? = null

    init {
        bindingRef?.get()?.auraCard?.setOnClickListener(this::onRedirectClick)
        bindingRef?.get()?.auraEarnedLayout?.setOnClickListener(this::onAuraClick)
    }

    private fun onRedirectClick(view: View) {
        auraInfo?.configs?.redirectUrl?.valueByLocale?.let {
            if (it.isNotEmpty()) {
                // action 20: open the redirect url
                onAction(20, it)
            }
        }
    }

    private fun onAuraClick(view: View) {
        // action 21: open the aura breakdown
        onAction.invoke(21, null)
    }

    override fun onSuspended() {
        bindingRef?.get()?.root?.hide()
    }

    fun setAuraInfo(auraInfo: UserAuraWalletInfo?) {
        // A null info or a suspended user collapses the card and leaves the previously stored
        // auraInfo untouched.
        if (auraInfo == null || isUserSuspended) {
            bindingRef?.get()?.root?.collapseHeight()
            return
        }
        this.auraInfo = auraInfo
        bindingRef?.get()?.walletInfo = auraInfo

        bindingRef?.get()?.bindBalance()
        bindingRef?.get()?.root?.apply {
            // Expands only when the root is not already visible, so repeated updates of a shown
            // card do not replay the animation.
            if (visibility != View.VISIBLE) {
                expandHeight()
            }
        }
    }

    private fun AuraWalletBinding.bindBalance() {
        // With no balance, neither the text nor the gradient is changed.
        val balanceAmount = auraInfo?.userInfo?.balance?.toDouble() ?: return
        totalAuraTitle.text = NumberFormatter.instance.formatWithPattern(balanceAmount, 4)
        val scale = totalAuraTitle.paint?.measureText(balanceAmount.toString()) ?: 0f
        // The gradient runs from x 0 to the measured width of the balance's plain string form, and
        // down to the text size; CLAMP repeats the end colours past those bounds.
        val textShader: Shader = LinearGradient(
            0f, 0f, scale, totalAuraTitle.textSize,
            intArrayOf(
                Color.parseColor("#54EFD2"),
                Color.parseColor("#BBB4FF")
            ), null, Shader.TileMode.CLAMP
        )
        totalAuraTitle.paint.shader = textShader
    }
}
