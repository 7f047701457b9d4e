// Stand-in for Restring (not served by any registry here): loads strings per language from a StringsLoader into memory
// and wraps contexts so getString/getText, and the views they inflate, answer from them by resource entry name, else
// from the app's own strings.
package com.ice.restring;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Restring {
    private static final String TAG = "Restring";

    /** Supplies the strings: the languages, and for each language a map from string resource name to text. */
    public interface StringsLoader {
        List<String> getLanguages();

        Map<String, String> getStrings(String language);
    }

    private static final Map<String, Map<String, String>> STRINGS = new ConcurrentHashMap<>();
    private static volatile RestringConfig config;

    private Restring() {
    }

    /** Loads the strings of every language the config's loader names, replacing those loaded before. */
    public static void init(Context context, RestringConfig restringConfig) {
        config = restringConfig;
        StringsLoader loader = restringConfig == null ? null : restringConfig.getStringsLoader();
        if (loader == null) {
            return;
        }
        List<String> languages = loader.getLanguages();
        if (languages == null) {
            return;
        }
        for (String language : languages) {
            if (language == null) {
                continue;
            }
            try {
                Map<String, String> strings = loader.getStrings(language);
                Map<String, String> copy = new HashMap<>();
                if (strings != null) {
                    for (Map.Entry<String, String> entry : strings.entrySet()) {
                        if (entry.getKey() != null && entry.getValue() != null) {
                            copy.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
                STRINGS.put(language, Collections.unmodifiableMap(copy));
            } catch (RuntimeException e) {
                Log.w(TAG, "Could not load strings for language " + language, e);
            }
        }
    }

    /** Wraps a base context (e.g. in attachBaseContext) so its Resources answer from the loaded strings. */
    public static Context wrapContext(Context base) {
        if (base == null || base instanceof RestringContextWrapper) {
            return base;
        }
        return new RestringContextWrapper(base);
    }

    /** The loaded string for a language and resource entry name, or null. */
    static String getString(String language, String key) {
        if (language == null || key == null) {
            return null;
        }
        Map<String, String> strings = STRINGS.get(language);
        return strings == null ? null : strings.get(key);
    }

    static final class RestringContextWrapper extends ContextWrapper {
        private Resources resources;
        private LayoutInflater inflater;

        RestringContextWrapper(Context base) {
            super(base);
        }

        @Override
        public Resources getResources() {
            Resources base = getBaseContext().getResources();
            if (resources == null || ((RestringResources) resources).getBase() != base) {
                resources = new RestringResources(base);
            }
            return resources;
        }

        @Override
        public Object getSystemService(String name) {
            if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                return super.getSystemService(name);
            }
            if (inflater == null) {
                inflater = new RestringLayoutInflater((LayoutInflater) super.getSystemService(name), this);
            }
            return inflater;
        }

        // AppCompat may derive a configuration context from the base (override configuration); keep it wrapped.
        @Override
        public Context createConfigurationContext(Configuration overrideConfiguration) {
            return wrapContext(super.createConfigurationContext(overrideConfiguration));
        }
    }
}
