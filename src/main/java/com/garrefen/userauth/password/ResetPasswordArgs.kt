/*
 * Holds an optional reset reason as navigation arguments, which fromBundle rebuilds from a Bundle,
 * giving null when the "resetReason" key is absent.
 */
package com.garrefen.userauth.password

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResetPasswordArgs(val resetReason: String? = null) : NavArgs {
    override fun toString(): String {
        return "RequestPasswordLinkFragmentArgs(resetReason=" + resetReason + ")"
    }

    companion object ArgsCompanion {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ResetPasswordArgs::class.java.classLoader
            val __resetReason : String?
            if (bundle.containsKey("resetReason")) {
                __resetReason = bundle.getString("resetReason")
            } else {
                __resetReason = null
            }
            return ResetPasswordArgs(__resetReason)
        }
    }
}
