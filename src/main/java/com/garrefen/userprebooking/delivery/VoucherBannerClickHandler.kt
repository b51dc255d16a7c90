/*
 * Opens a banner's deep link with an ACTION_VIEW intent limited to this app's package. With no
 * fragment context, setPackage(null) leaves the intent unrestricted.
 */
package com.garrefen.userprebooking.delivery

import android.content.Intent
import android.net.Uri
import com.garrefen.usercore.model.VoucherBanner

class VoucherBannerClickHandler(
    private val fragment: DeliveryHomeFragment,
) : (VoucherBanner) -> Unit {
    override operator fun invoke(it: VoucherBanner) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(it.deepLink)
        intent.setPackage(fragment.context?.packageName)
        fragment.startActivity(intent)
    }
}
