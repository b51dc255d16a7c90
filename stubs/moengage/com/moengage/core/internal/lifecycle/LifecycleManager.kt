// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. Keeps the modules' listeners for the app going to the background.
package com.moengage.core.internal.lifecycle

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

object LifecycleManager {
    private val backgroundListeners = CopyOnWriteArrayList<(Context) -> Unit>()

    @JvmStatic
    fun addBackgroundListener(listener: (Context) -> Unit) {
        backgroundListeners += listener
    }
}
