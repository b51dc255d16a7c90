package com.garrefen.library.chat

class ChatConfig(path: String, adminPath: String) {
    var path = path
        private set
    private var adminPath = adminPath

    companion object {
        private var ADMIN_LABEL = "Admin"
        lateinit var sInstance: ChatConfig
        /**
         * Calling init again replaces the shared instance. Reading sInstance before any init
         * throws.
         */
        fun init(path: String, adminPath: String): ChatConfig {
            sInstance = ChatConfig(path, adminPath)
            return sInstance
        }
    }
}
