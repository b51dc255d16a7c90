package com.garrefen.user

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Test helper: publishes a value as the config server would (the Remote Config stand-in serves the project's
 * settings file, stubs/firebase-config) and makes it the one the app reads, as a fetch and activate would; puts back
 * each value it changed, removing those that had none.
 */
object RemoteFlags {
    @Suppress("UNCHECKED_CAST")
    private fun values(name: String) = FirebaseRemoteConfig::class.java.getDeclaredField(name).apply { isAccessible = true }
        .get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
    private val maps = listOf("published", "active")
    private val saved = HashMap<String, List<String?>>()

    fun set(key: String, value: String) {
        if (key !in saved) saved[key] = maps.map { values(it)[key] }
        maps.forEach { values(it)[key] = value }
    }

    fun restore() {
        saved.forEach { (key, old) -> maps.zip(old).forEach { (m, v) -> if (v == null) values(m).remove(key) else values(m)[key] = v } }
        saved.clear()
    }
}
