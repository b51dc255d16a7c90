/*
 * Builds a context whose resources follow a requested language code. wrapWithLocale applies a
 * non-empty code to the current configuration and creates a context from it. Every path returns a
 * LocaleContextWrapper.
 */
package locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static void setConfigurationLocale(Configuration configuration, Locale locale) {
        configuration.setLocale(locale);
    }

    public static ContextWrapper wrapWithLocale(Context context, String localeNew) {
        Resources res = null;
        if (context.getResources() != null) {
            res = context.getResources();
        } else {
            // Without resources there is no configuration to change, so the context is wrapped
            // unchanged.
            return new LocaleContextWrapper(context);
        }

        Configuration configuration = res.getConfiguration();
        // Chỉ khi có mã ngôn ngữ: đặt locale mặc định và tạo context mới theo cấu hình đó.
        if(localeNew != null && !localeNew.equals("")) {
            // The whole string becomes the language, e.g. "vi" gives language vi with no country.
            Locale newLocale = new Locale(localeNew);
            // This changes the process-wide default, not just this context.
            Locale.setDefault(newLocale);
            setConfigurationLocale(configuration, newLocale);
            context = context.createConfigurationContext(configuration);
        }
        return new LocaleContextWrapper(context);
    }
}
