/*
 * Wraps one SharedPreferences chosen at construction. It first tries the encrypted store. On
 * failure it resets that store and its master key and retries once, and if the retry fails too it
 * uses a plain private file. Once the store is chosen, the old default preferences are copied in a
 * single time. A single instance is built in the companion object: getters read straight through,
 * each put function applies one value on its own, and getEditor lets callers batch changes and
 * apply them.
 */
package com.garrefen.library.cache

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.util.Logger
import com.garrefen.library.BaseApplication
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore

class SecurePreferences {
    private val preferences: SharedPreferences

    /**
     * preferences must be assigned before migrateOldPreferences runs, since the copy writes into
     * it.
     */
    constructor() {
        preferences = try {
            createEncryptedPrefs()
        } catch (e: Exception) {
            e.printStackTrace()
            // Reset the encrypted store and its key, then retry; fall back to plain preferences.
            clearEncryptedPrefs()
            try {
                createEncryptedPrefs()
            } catch (e1: Exception) {
                // Values held in the encrypted store cannot be seen through this plain file.
                BaseApplication.getInstance()
                    .getSharedPreferences("normal_shared_prefs", Context.MODE_PRIVATE)
            }
        }
        migrateOldPreferences()
    }

    @Throws(
        GeneralSecurityException::class,
        IOException::class
    )
    /**
     * Preference keys are encrypted with AES256-SIV and values with AES256-GCM, under a master key
     * built by MasterKey.Builder.
     */
    private fun createEncryptedPrefs(): SharedPreferences {
        val mainKey = MasterKey.Builder(BaseApplication.getInstance())
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            BaseApplication.getInstance(),
            "encrypted_shared_prefs",
            mainKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Wipes the file behind the encrypted store and deletes the keystore entry under the library's
     * default master key alias, so the retry starts from an empty file and a new key. Any failure
     * is only printed.
     */
    private fun clearEncryptedPrefs() {
        try {
            BaseApplication.getInstance()
                .getSharedPreferences("encrypted_shared_prefs", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance must be loaded before its entries can be deleted.
            keyStore.load(null)
            keyStore.deleteEntry("_androidx_security_master_key_")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // One-time move of the old default preferences into this store.
    private fun migrateOldPreferences() {
        try {
            val oldPrefs = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance())
            // Copies only when the old store has entries and no migration flag.
            if (oldPrefs.all.isNotEmpty() && !oldPrefs.getBoolean("is_migrated_data", false)) {
                Logger.info("SharedPreferences", "Copying old data to new preferences")
                oldPrefs.copyAll(preferences)
                // Clearing before writing the flag keeps the flag, so later launches find it and
                // skip the copy.
                oldPrefs.clearPreferences()
                oldPrefs.edit().putBoolean("is_migrated_data", true).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun SharedPreferences.clearPreferences() {
        edit { this.clear() }
    }

    fun SharedPreferences.copyAll(dest: SharedPreferences) {
        // Each entry is written through its own edit block.
        all.forEach {
            val key = it.key
            val value = it.value
            dest.putValue(key, value)
        }
    }

    fun SharedPreferences.putValue(key: String, value: Any?) {
        // `is String?` also matches null, and putString with null removes the key. String sets
        // are copied with putStringSet.
        when (value) {
            is String? -> edit { putString(key, value) }
            is Set<*> -> edit { putStringSet(key, value.filterIsInstance<String>().toSet()) }
            is Int -> edit { putInt(key, value) }
            is Boolean -> edit { putBoolean(key, value) }
            is Float -> edit { putFloat(key, value) }
            is Long -> edit { putLong(key, value) }
            else -> Logger.info("SharedPreferences", "Unsupported Type: $value")
        }
    }

    /**
     * Changes made through the returned editor are saved only when the caller applies or commits
     * it.
     */
    fun getEditor(): SharedPreferences.Editor {
        return preferences.edit()
    }

    fun getBoolean(key: String, def: Boolean): Boolean {
        return preferences.getBoolean(key, def)
    }

    fun getInt(key: String, def: Int): Int {
        return preferences.getInt(key, def)
    }

    fun getLong(key: String, def: Long): Long {
        return preferences.getLong(key, def)
    }

    fun getString(key: String, def: String? = null): String? {
        return preferences.getString(key, def)
    }

    fun getStringSet(key: String, def: Set<String>?): Set<String>? {
        return preferences.getStringSet(key, def)
    }

    /**
     * The put functions write and apply a single value at once.
     */
    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun putStringSet(key: String, values: Set<String>) {
        preferences.edit().putStringSet(key, values).apply()
    }

    companion object {
        /**
         * Built when the companion is initialized, so encryption setup and migration run on the
         * thread that first touches the class.
         */
        private val instance = SecurePreferences()

        @JvmStatic
        fun getInstance(): SecurePreferences {
            return instance
        }
    }
}
