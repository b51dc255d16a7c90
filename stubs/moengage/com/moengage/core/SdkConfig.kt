// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. The SDK's configuration.
package com.moengage.core

class SdkConfig private constructor(val appId: String) {
    companion object {
        private val config = SdkConfig("")

        @JvmStatic
        fun getConfig(): SdkConfig = config
    }
}
