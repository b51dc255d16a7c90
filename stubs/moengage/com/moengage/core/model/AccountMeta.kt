// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. The account data belongs to, and data tagged with it.
package com.moengage.core.model

data class AccountMeta(val appId: String)

open class BaseData(val accountMeta: AccountMeta)
