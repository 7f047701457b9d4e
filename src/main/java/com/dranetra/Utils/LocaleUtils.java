/*
 * Keeps the app's chosen locale in a static field, saves its language code to the "OMT"
 * preferences, and pushes it into the default locale and the resource configuration.
 * updateConfig(Application, Configuration) does nothing until setLocale has stored a non-null
 * locale. getLocale reads the saved code back and gives "ar" when none was saved.
 */
package com.dranetra.Utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Shared by setLocale and updateConfig; it stays null until setLocale receives a non-null
     * locale.
     */
    private static Locale sLocale;

    public static void setLocale(Context context,Locale locale) {
        sLocale = locale;
        // A null locale is not saved or applied; the static field is still cleared to null.
        if (sLocale != null) {
            SharedPreferences sp = context.getSharedPreferences("OMT", Context.MODE_PRIVATE);
            sp.edit()
                    .putString("locale", locale.getLanguage())
                    .apply();
            Locale.setDefault(sLocale);
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            resources.updateConfiguration(config, dm);

        }
    }

    public static String getLocale(Context context) {
        SharedPreferences sp = context.getSharedPreferences("OMT", Context.MODE_PRIVATE);
        return sp.getString("locale","ar");
    }

    public static void updateConfig(ContextThemeWrapper wrapper) {
    }

    public static void updateConfig(Application app, Configuration configuration) {
        if (sLocale != null) {
            // Work on a copy of the given configuration
            Configuration config = new Configuration(configuration);
            // Layout direction follows the locale, so an Arabic locale gives a right-to-left
            // layout.
            config.setLayoutDirection(sLocale);
            config.locale = sLocale;
            Resources res = app.getBaseContext().getResources();
            res.updateConfiguration(config, res.getDisplayMetrics());
            config.setLocale(sLocale);
            app.createConfigurationContext(config);

        }
    }

}
