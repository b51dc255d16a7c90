/*
 * Routes a home banner tap: links with the exampleapp scheme go to the app's own handler as a
 * handle_deeplink event, and all others open through an ACTION_VIEW intent.
 */
package com.garrefen.userprebooking.delivery

import android.content.Intent
import android.net.Uri
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.VoucherBanner

class VoucherBannerDeepLinkAction(
    private val banner: VoucherBanner,
    private val fragment: DeliveryHomeFragment,
) : () -> Unit {
    override operator fun invoke() {
        val uri = Uri.parse(banner.deepLink)
        if (uri.scheme == "exampleapp") {
            UserBaseApp.instance.notifyEventWithData("handle_deeplink", uri)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(banner.deepLink)
            // Without an attached activity, the tap does nothing.
            fragment.activity?.startActivity(intent)
        }
    }
}
