/*
 * Holds an account's Long count on top of BaseData, and toString prints both the account meta and
 * the count.
 */
package com.moengage.inbox.core.model

import com.moengage.core.model.AccountMeta
import com.moengage.core.model.BaseData

internal class UnClickedCountData(accountMeta: AccountMeta, val count: Long) : BaseData(accountMeta) {
    override fun toString(): String {
        return "UnClickedCountData(accountMeta=$accountMeta, count=$count)"
    }
}
