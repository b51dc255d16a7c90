/*
 * Screens extending this class start in the language saved in the extra-language preferences, or
 * "vi" when none is saved, and erase that choice once destroyed for good.
 */
package com.garrefen.camera

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

open class BaseLocaleActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        val extraLanguage = newBase.getSharedPreferences("pref_extra_language", MODE_PRIVATE)
            .getString("extra_language", "vi")
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, extraLanguage))
    }

    override fun onDestroy() {
        // A rotation or other configuration change skips the erase, so the recreated activity
        // keeps the same language.
        if (!isChangingConfigurations) {
            getSharedPreferences("pref_extra_language", MODE_PRIVATE).edit().clear().apply()
        }
        super.onDestroy()
    }

    companion object
}
