// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. The inbox's message store: empty, as no MoEngage account sends messages here.
package com.moengage.inbox.core.internal

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.inbox.core.model.InboxMessage

class InboxRepository internal constructor(private val messages: List<InboxMessage>) {
    fun fetchAllMessages(): List<InboxMessage> = messages

    fun fetchMessagesByTag(tag: String): List<InboxMessage> = messages.filter { it.tag == tag }
}

internal object Injection {
    private val repository = InboxRepository(emptyList())

    fun getRepository(context: Context, sdkConfig: SdkConfig): InboxRepository = repository
}
