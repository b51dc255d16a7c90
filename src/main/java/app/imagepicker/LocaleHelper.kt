package app.imagepicker

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Normalises locales and applies the chosen language to a [Context]
 * so that image pickers show the correct localised strings.
 */
internal object LocaleHelper {

    /**
     * Taken from the system default on first use of this object, until setLanguage overrides it.
     */
    private var language: String = Locale.getDefault().language

    private fun normalizeLocale(localeLanguage: Locale): Locale {
        var locale = localeLanguage

        val localeString = locale.toString()
        // Handles five-character forms. For example, "zh_tw" becomes Locale("zh", "TW") with the
        // country upper-cased.
        if (localeString.length == 5) {
            // Language that has length of 5 e.g.: zh_TW
            val currentLanguage = localeString.substring(0, 2)
            val currentCountry = localeString.substring(3, 5).uppercase(Locale.getDefault())
            locale = Locale(currentLanguage, currentCountry)
        } else if (localeString == "zh") {
            // Use the default country to choose between zh_TW and zh_CN
            if (Locale.getDefault().country == "TW") {
                locale = Locale("zh", "TW")
            } else locale = Locale("zh", "CN")
        }
        return locale
    }

    fun setLanguage(language: String) {
        this.language = language
    }

    fun wrapContext(context: Context): Context {
        val locale = normalizeLocale(Locale(language))
        // Changes the default locale for the whole process. A later bare "zh" then picks its
        // country from this new default.
        Locale.setDefault(locale)

        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)

        return context.createConfigurationContext(configuration)
    }
}
