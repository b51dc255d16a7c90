/*
 * Controller for an ad banner view that it holds through a weak reference. Clicking the banner's
 * root view re-reads a remote config boolean flag and uses it to set the root's visibility, then
 * reports action 19 with no payload. The click listener is installed only if the binding is still
 * alive when the holder is constructed.
 */
package app.home2

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.client.util.RemoteConfigHelper
import app.databinding.AdBannerBinding
import java.lang.ref.WeakReference

class AdBannerHolder(
    context: WeakReference<Context>?,
    onAction: (Int, Any?) -> Unit,
    private val bindingRef: WeakReference<AdBannerBinding>?
): BaseController(context, onAction) {
    init {
        getBinding()?.rootView?.setOnClickListener { onBannerClick(this, onAction, it) }
    }

    private fun getBinding(): AdBannerBinding? {
        return bindingRef?.get()
    }

    private fun onBannerClick(holder: AdBannerHolder, onAction: (Int, Any?) -> Unit, it: View) {
        holder.getBinding()?.let {
            it.root?.isVisible = RemoteConfigHelper.getBooleanFlag(RemoteConfigHelper.instance.toKey("user_ad_banner"))
        }

        onAction(19, null)
    }
}
