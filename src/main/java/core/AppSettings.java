/*
 * Holds a single PrefsEditor in a static field so any code can reach the settings through get()
 * once init has run.
 */
package core;

import android.content.Context;

/**
 * The one PrefsEditor the app shares; the Launcher creates it at start.
 */
public final class AppSettings {
    private static AppSettings instance;

    public final PrefsEditor prefs;

    private AppSettings(Context context) {
        // The application context keeps the preferences from holding on to the activity that
        // called init.
        prefs = new PrefsEditor(context.getApplicationContext());
    }

    public static AppSettings init(Context context) {
        // Each call replaces the held instance; before the first call get() returns null.
        instance = new AppSettings(context);
        return instance;
    }

    public static AppSettings get() {
        return instance;
    }
}
