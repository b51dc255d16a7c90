package com.garrefen.library.chat

/** Where the chat threads live: the collection of the users' threads and the admins' one. */
object ChatConfig {
    var chatPath: String = "chats"
        private set
    var chatAdminPath: String = "chat_admins"
        private set

    fun init(chatPath: String, chatAdminPath: String) {
        this.chatPath = chatPath
        this.chatAdminPath = chatAdminPath
    }
}
