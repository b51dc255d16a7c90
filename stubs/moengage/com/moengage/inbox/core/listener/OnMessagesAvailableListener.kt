// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. Hears the inbox messages once they are read.
package com.moengage.inbox.core.listener

import com.moengage.inbox.core.model.InboxMessage

fun interface OnMessagesAvailableListener {
    fun onMessagesAvailable(messages: List<InboxMessage>)
}
