// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. Shows a MoEngage push: here it is written to the log.
package com.moengage.pushbase.internal

import android.content.Context
import android.util.Log

class PushHelper private constructor() {
    fun handlePushPayload(context: Context, payload: Map<String, String>) {
        Log.i("MoEngage", "push $payload")
    }

    companion object {
        private val instance = PushHelper()

        @JvmStatic
        fun getInstance(): PushHelper = instance
    }
}
