// Stand-in for Restring's resources wrapper (not served by any registry here): string lookups go to the loaded
// strings of the current language first; everything else is the wrapped Resources' own.
package com.ice.restring;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.view.DisplayAdjustments;

import java.util.Locale;

@SuppressWarnings("deprecation")
final class RestringResources extends Resources {
    private final Resources base;

    RestringResources(Resources base) {
        // Its own implementation, so that a configuration change made here stays here, and the wrapped
        // Resources' class loader, so that drawables named by class (a ProgressBar's) load under Robolectric.
        super(base.getClassLoader());
        setImpl(new ResourcesImpl(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration(), new DisplayAdjustments()));
        this.base = base;
    }

    Resources getBase() {
        return base;
    }

    private Locale currentLocale() {
        Configuration configuration = getConfiguration();
        Locale locale = null;
        if (configuration != null) {
            if (configuration.getLocales() != null && !configuration.getLocales().isEmpty()) {
                locale = configuration.getLocales().get(0);
            } else {
                locale = configuration.locale;
            }
        }
        if (locale == null || locale.getLanguage().isEmpty()) {
            locale = Locale.getDefault();
        }
        return locale;
    }

    private String restring(int id) {
        String name;
        try {
            name = getResourceEntryName(id);
        } catch (NotFoundException e) {
            return null;
        }
        return Restring.getString(currentLocale().getLanguage(), name);
    }

    @Override
    public CharSequence getText(int id) throws NotFoundException {
        String text = restring(id);
        return text != null ? text : super.getText(id);
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        String text = restring(id);
        return text != null ? text : super.getText(id, def);
    }

    @Override
    public String getString(int id) throws NotFoundException {
        String text = restring(id);
        return text != null ? text : super.getString(id);
    }

    @Override
    public String getString(int id, Object... formatArgs) throws NotFoundException {
        String text = restring(id);
        return text != null ? String.format(currentLocale(), text, formatArgs) : super.getString(id, formatArgs);
    }
}
