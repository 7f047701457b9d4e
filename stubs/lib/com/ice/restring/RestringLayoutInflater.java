// Stand-in for Restring's view re-texting (not served by any registry here): the layout inflater of a wrapped context.
// Each view it inflates takes its text and hint, and a bottom navigation its menu titles, from the wrapped Resources.
package com.ice.restring;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

final class RestringLayoutInflater extends LayoutInflater {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String APP = "http://schemas.android.com/apk/res-auto";
    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};

    RestringLayoutInflater(LayoutInflater original, Context newContext) {
        super(original, newContext);
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return new RestringLayoutInflater(this, newContext);
    }

    // The first factory set (AppCompat's) is asked first; a view it does not make is made here, then re-texted.
    // A later factory (a fragment manager's) is merged in front of it as it is.
    @Override
    public void setFactory2(Factory2 factory) {
        super.setFactory2(getFactory2() == null ? new Retexting(factory) : factory);
    }

    @Override
    public View onCreateView(Context viewContext, View parent, String name, AttributeSet attrs) throws ClassNotFoundException {
        for (int i = 0; i < PREFIXES.length - 1; i++) {
            try {
                return createView(viewContext, name, PREFIXES[i], attrs);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        return createView(viewContext, name, PREFIXES[PREFIXES.length - 1], attrs);
    }

    private final class Retexting implements Factory2 {
        private final Factory2 factory;

        Retexting(Factory2 factory) {
            this.factory = factory;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = factory.onCreateView(parent, name, context, attrs);
            try {
                if (view == null) {
                    view = name.indexOf('.') < 0 ? RestringLayoutInflater.this.onCreateView(context, parent, name, attrs)
                            : createView(context, name, null, attrs);
                }
            } catch (ClassNotFoundException e) {
                return null; // a tag such as <fragment>, for the activity's own factory
            }
            retext(view, attrs);
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }

    private static void retext(View view, AttributeSet attrs) {
        Resources resources = view.getResources();
        if (view instanceof TextView) {
            int text = attrs.getAttributeResourceValue(ANDROID, "text", 0);
            int hint = attrs.getAttributeResourceValue(ANDROID, "hint", 0);
            if (text != 0) {
                ((TextView) view).setText(resources.getText(text));
            }
            if (hint != 0) {
                ((TextView) view).setHint(resources.getText(hint));
            }
        } else if (view instanceof BottomNavigationView) {
            Menu menu = ((BottomNavigationView) view).getMenu();
            try (XmlResourceParser items = resources.getXml(attrs.getAttributeResourceValue(APP, "menu", 0))) {
                for (int event = items.getEventType(); event != XmlPullParser.END_DOCUMENT; event = items.next()) {
                    MenuItem item = event == XmlPullParser.START_TAG ? menu.findItem(items.getAttributeResourceValue(ANDROID, "id", 0)) : null;
                    int title = item == null ? 0 : items.getAttributeResourceValue(ANDROID, "title", 0);
                    if (title != 0) {
                        item.setTitle(resources.getText(title));
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
