/*
 * Customizes BaseChatActivity: tapped images open in PhotosActivity as a single-photo list that
 * cannot be deleted. The base context is wrapped with the configured language, and opening the
 * screen records a "Chat" screen view. startChat packs order fields, flags and the app id into
 * intent extras and starts the activity.
 */
package com.garrefen.user.order.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garrefen.library.AppConfig
import com.garrefen.library.chat.BaseChatActivity
import com.garrefen.library.model.Order
import com.garrefen.user.App
import com.garrefen.user.order.create.PhotosActivity
import tracking.Tracker
import locale.LocaleHelper

class ChatActivity : BaseChatActivity() {
    /**
     * The single URL is wrapped in a one-element list, and can_delete is false, so the viewer is
     * read-only.
     */
    override fun onImageClick(url: String) {
        val intent = Intent(this, PhotosActivity::class.java)
        intent.putExtra("order_photos",
                arrayListOf(url))
        intent.putExtra("can_delete", false)
        startActivity(intent)
    }

    /**
     * The locale wrap must happen here, before super, so resources resolve in the configured
     * language.
     */
    override fun attachBaseContext(base: Context) {
        val language = AppConfig.get().locale.language
        super.attachBaseContext(LocaleHelper.wrap(base, language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.trackScreen("Chat")
    }

    companion object Launcher {
        fun startChat(context: Context, order: Order,
                      predefineMessages: ArrayList<String>?,
                      hideChatUi: Boolean) {
            val intent = Intent(context, ChatActivity::class.java)

            // The phone_number key carries the order's supplierId.
            intent.putExtra("phone_number", order.supplierId)
            intent.putExtra("extra_title", order.userName)
            intent.putExtra("order_id", order.id)
            intent.putExtra("from_user", true)
            intent.putExtra("hide_chat_ui", hideChatUi)

            // A null list and an empty list both leave this extra absent.
            if (!predefineMessages.isNullOrEmpty())
                intent.putStringArrayListExtra("pre_define_messages", predefineMessages)

            intent.putExtra("app_id", App.instance.appId)
            context.startActivity(intent)
        }
    }
}
