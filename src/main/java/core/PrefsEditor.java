package core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in SharedPreferences keyed by the R.string.pref_key__* strings.
 */
public class PrefsEditor {
    public final Context context;
    public final SharedPreferences preferences;

    public PrefsEditor(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public final String key(int keyRes) {
        return context.getString(keyRes);
    }

    public final String getString(int keyRes, String defaultValue) {
        return preferences.getString(key(keyRes), defaultValue);
    }

    public final boolean getBoolean(int keyRes, boolean defaultValue) {
        return preferences.getBoolean(key(keyRes), defaultValue);
    }

    public final int getInt(int keyRes, int defaultValue) {
        return preferences.getInt(key(keyRes), defaultValue);
    }

    public final void putString(int keyRes, String value) {
        preferences.edit().putString(key(keyRes), value).apply();
    }

    public final void putBoolean(int keyRes, boolean value) {
        preferences.edit().putBoolean(key(keyRes), value).apply();
    }

    public final void putInt(int keyRes, int value) {
        preferences.edit().putInt(key(keyRes), value).apply();
    }
}
