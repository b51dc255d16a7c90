// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. An inbox message.
package com.moengage.inbox.core.model

data class InboxMessage(val id: Long, val tag: String, val payload: String)
