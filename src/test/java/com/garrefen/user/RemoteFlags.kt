package com.garrefen.user

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Test helper: sets a value as the config server would (the Remote Config stand-in has no server: it serves its
 * defaults only) and puts back each value it changed, removing those that had none.
 */
object RemoteFlags {
    @Suppress("UNCHECKED_CAST")
    private val defaults get() = FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
        .get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
    private val saved = HashMap<String, String?>()

    fun set(key: String, value: String) {
        if (key !in saved) saved[key] = defaults[key]
        defaults[key] = value
    }

    fun restore() {
        saved.forEach { (key, value) -> if (value == null) defaults.remove(key) else defaults[key] = value }
        saved.clear()
    }
}
