/*
 * Opens the order chat screen from the user side and adapts the shared chat activity to this app.
 * ChatLauncher.start packs the supplier id, title, order id, flags, quick replies and app id into
 * the intent. The activity then applies the app locale, opens tapped images in a photo viewer
 * without deletion and records a screen view.
 */
package com.garrefen.userpostbooking

import app.analytics.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garrefen.library.BaseApplication
import com.garrefen.library.chat.BaseChatActivity
import com.garrefen.library.model.Order
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userwidget.PhotosActivity
import locale.LocaleContextWrapper

class ChatActivity : BaseChatActivity() {
    companion object ChatLauncher {
        fun start(context: Context, order: Order, supplierId: String, preDefineMessages: ArrayList<String>?, hideChatUI: Boolean) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("phone_number", supplierId)
            // For rental orders the title and order id come from the supplier whose id matches; if
            // several match the last one wins, and if none does both extras are left out.
            if (order.rentalSuppliers != null) {
                for (supplier in order.rentalSuppliers!!) {
                    if (supplier.supplierId == supplierId) {
                        intent.putExtra("extra_title", supplier.name)
                        intent.putExtra("order_id", supplier.id)
                    }
                }
            } else {
                intent.putExtra("extra_title", order.supplierName)
                intent.putExtra("order_id", order.id)
            }
            intent.putExtra("from_user", true)
            intent.putExtra("hide_chat_ui", hideChatUI)
            // A null or empty list adds no extra at all, so the receiver sees a missing key rather
            // than an empty list. BaseChatActivity reads the quick replies as a string array.
            if (!preDefineMessages.isNullOrEmpty()) {
                intent.putExtra("pre_define_messages", preDefineMessages.toTypedArray())
            }
            intent.putExtra("app_id", UserBaseApp.getInstance().appId)

            context.startActivity(intent)
        }
    }

    override fun attachBaseContext(base: Context) {
        val newLocale = BaseApplication.getInstance().getLocale()
        // The base context is wrapped before super runs so the chat's resources use the app's
        // chosen language.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, newLocale?.language))
    }

    override fun openImagePreview(url: String) {
        val intent = Intent(this, PhotosActivity::class.java)
        // The viewer gets a one-item list holding just the tapped URL.
        intent.putExtra("order_photos", arrayListOf(url))
        intent.putExtra("can_delete", false)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsManager.trackScreen("Chat")
    }
}
