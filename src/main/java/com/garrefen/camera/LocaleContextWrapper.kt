/*
 * Wraps a context so its resources resolve in a given language code, and also makes that locale
 * the process default.
 */
package com.garrefen.camera

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class LocaleContextWrapper(base: Context?) : ContextWrapper(base) {

    companion object {
        fun wrap(context: Context, language: String?): ContextWrapper {
            val res = context.resources
            val config = res.configuration
            var newContext = context
            // A null or empty language leaves the configuration untouched, but the context is
            // still wrapped.
            if (!language.isNullOrEmpty()) {
                val locale = Locale(language)
                // This changes default-locale formatting for the whole process, not only for this
                // context.
                Locale.setDefault(locale)
                applyLocale(config, locale)
                newContext = context.createConfigurationContext(config)
            }
            return LocaleContextWrapper(newContext)
        }

        private fun applyLocale(config: Configuration, locale: Locale) {
            config.setLocale(locale)
        }
    }
}
