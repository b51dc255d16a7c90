package com.garrefen.userpostbooking

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.StandInServer
import com.garrefen.library.R as LibR
import com.garrefen.library.chat.ChatRepository
import com.garrefen.library.model.Order
import com.garrefen.library.model.chat.RDChatMessage
import com.garrefen.library.model.order.RentalSupplier
import com.garrefen.user.App
import com.garrefen.user.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Chat with the driver of an order, opened as the order screens open it (ChatActivity.start), under App. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the texts
class ChatTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    private fun thread(id: String): List<String> {
        var messages: List<RDChatMessage> = emptyList()
        ChatRepository.loadMessages(id, "", { messages = it }, {})
        return messages.map { it.payload }
    }

    @Test
    fun quickReplyAndTypedMessageReachTheOrderThread() {
        (RuntimeEnvironment.getApplication() as App).setPhone("0903100031")
        // An hourly rental: the chat is with the rented driver picked, in that driver's thread.
        val order = Order().apply {
            id = "O-CHAT-31"
            rentalSuppliers = arrayListOf(RentalSupplier(id = "O-CHAT-31-S2", supplierId = "S2", name = "Le Van C"),
                RentalSupplier(id = "O-CHAT-31-S31", supplierId = "S31", name = "Tran Van B"))
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatActivity.start(host, order, "S31", arrayListOf("I'm at the gate"), false)
        val chat = Screen.start(shadowOf(host).nextStartedActivity).get()

        // The driver's name heads the screen and the quick reply handed over is offered.
        val shown = Screen.texts(chat)
        assertTrue(shown.toString(), "Tran Van B" in shown && "I'm at the gate" in shown)

        // Tapping the quick reply fills the box and sends nothing until send is tapped; a typed
        // message goes trimmed and the box is cleared.
        val replies = chat.findViewById<RecyclerView>(LibR.id.preDefinedMessagesList)
        replies.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(LibR.id.text).performClick()
        val box = chat.findViewById<EditText>(LibR.id.chat_sdk_et_message_to_send)
        val send = chat.findViewById<View>(LibR.id.chat_sdk_btn_chat_send_message)
        Screen.frame(chat)
        Screen.screenshot(chat, "chat-quick-reply-filled")
        assertEquals("I'm at the gate", box.text.toString())
        assertEquals(emptyList<String>(), thread("O-CHAT-31-S31"))
        send.performClick()
        box.setText("  Please call me \n")
        val before = System.currentTimeMillis()
        send.performClick()
        val sentAt = listOf(before, System.currentTimeMillis()).map { SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(it)) }
        Screen.idle()
        assertEquals(listOf("I'm at the gate", "Please call me"), thread("O-CHAT-31-S31"))
        assertEquals("", box.text.toString())
        assertEquals(View.GONE, replies.visibility)
        // the chat lists both
        Screen.frame(chat)
        assertEquals(2, chat.findViewById<RecyclerView>(LibR.id.chatList).adapter!!.itemCount)
        assertTrue(Screen.texts(chat).toString(), Screen.texts(chat).containsAll(listOf("I'm at the gate", "Please call me")))
        // the last message shows the time it was sent
        assertTrue(Screen.texts(chat).toString(), Screen.texts(chat).any { it in sentAt })
    }
}
