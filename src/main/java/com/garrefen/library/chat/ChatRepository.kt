package com.garrefen.library.chat

import android.content.Context
import com.garrefen.library.model.chat.RDChatMessage
import com.garrefen.library.model.chat.RDChatType

/**
 * The order chats between a user and a driver. The chat service the app signs in to (Firebase)
 * can't be reached here, so the threads are kept in this process: a thread per order (or per order
 * and driver), its messages in the order they were sent, and the quick replies of each app.
 */
object ChatRepository {
    private val threads = LinkedHashMap<String, MutableList<RDChatMessage>>()
    private val quickReplies = HashMap<String, Array<String>>()
    private var signedInToken: String? = null

    fun initialize(context: Context) {
        // Threads start empty for the process.
    }

    fun signIn(token: String, isUser: Boolean, name: String?, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        if (token.isEmpty()) {
            onError(IllegalArgumentException("empty chat token"))
            return
        }
        signedInToken = token
        onSuccess()
    }

    @Synchronized
    fun createThread(token: String, supplierId: String?, roomName: String, onSuccess: () -> Unit, onError: (Throwable?) -> Unit) {
        if (token.isEmpty()) {
            onError(IllegalArgumentException("empty chat token"))
            return
        }
        threads.getOrPut(roomName) { ArrayList() }
        onSuccess()
    }

    @Synchronized
    fun loadMessages(threadId: String, token: String, onLoaded: (MutableList<RDChatMessage>) -> Unit, onError: (Throwable?) -> Unit) {
        onLoaded(ArrayList(threads[threadId] ?: emptyList()))
    }

    @Synchronized
    fun sendMessage(userId: String, message: String, threadId: String, type: Int, onSent: () -> Unit, onError: (Throwable?) -> Unit) {
        if (message.isEmpty() && type == RDChatType.TYPE_TEXT.type) {
            onError(IllegalArgumentException("empty message"))
            return
        }
        val sent = RDChatMessage(System.currentTimeMillis().toDouble(), message, type, userId, mapOf(userId to 1))
        threads.getOrPut(threadId) { ArrayList() }.add(sent)
        onSent()
    }

    /** Whether a chat session is open (signed in and not logged out since). */
    fun isSignedIn(): Boolean = signedInToken != null

    fun loadUserMessageIds(appId: String, onLoaded: (Array<String>) -> Unit) {
        onLoaded(quickReplies[appId] ?: arrayOf())
    }

    /** Forgets the threads read so far (the session stays signed in). */
    @Synchronized
    fun clearLocalData() {
        threads.clear()
    }

    @Synchronized
    fun clear() {
        threads.clear()
        quickReplies.clear()
    }

    fun logout() {
        signedInToken = null
        clear()
    }
}
