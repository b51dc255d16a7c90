/*
 * Initialises the Push Amp module once by registering a background listener that schedules the
 * next background sync each time the app goes to background.
 */
package com.moengage.pushamp.internal

import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.logger.Logger

internal object PushAmpModuleManager {

    private var hasInitialised = false

    private val lock = Any()

    /**
     * Initialise the module manager
     */
    fun initialiseModule() {
        // The unlocked check is repeated inside the lock, and hasInitialised is set last, so a
        // second caller does not register a duplicate listener.
        if (hasInitialised) {
            return
        }
        synchronized(lock) {
            if (hasInitialised) {
                return
            }
            Logger.print { "$tag initialiseModule() : Initialising Push Amp module" }
            LifecycleManager.addBackgroundListener {
                Logger.print { "$tag onAppBackground() : " }
                BackgroundSyncManager.scheduleBackgroundSync(it)
            }
            hasInitialised = true
        }
    }

    private const val tag = "PushAmp_4.1.1_PushAmpModuleManager"
}
