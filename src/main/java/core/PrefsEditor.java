/*
 * Wraps one SharedPreferences file so settings are read and written by resource id. Every get and
 * put resolves the id to its key string first, and the typed getters fix the defaults used when
 * nothing is stored.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import com.lw.innovationlauncher.R;

/**
 * The app's settings, in SharedPreferences keyed by the R.string.pref_key__* strings.
 */
public class PrefsEditor {
    public final Context context;
    public final SharedPreferences preferences;

    public PrefsEditor(Context context) {
        this.context = context;
        // This file name is the one the framework's default shared preferences use, so both reach
        // the same settings.
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public final String key(int keyRes) {
        // Resolved on every call, so the key follows the resource string.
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
        // apply makes the value visible to readers at once and writes it to disk in the
        // background; each put is a separate edit.
        preferences.edit().putString(key(keyRes), value).apply();
    }

    public final void putBoolean(int keyRes, boolean value) {
        preferences.edit().putBoolean(key(keyRes), value).apply();
    }

    public final void putInt(int keyRes, int value) {
        preferences.edit().putInt(key(keyRes), value).apply();
    }

    public final int getTemperature() {
        // 0 when no temperature has been stored.
        return getInt(R.string.pref_key__temperature, 0);
    }

    /** "C" or "F". */
    public final String getTemperatureUnit() {
        return getString(R.string.pref_key__temperature_unit, "C");
    }

    public final String getSummary() {
        return getString(R.string.pref_key__summary, "");
    }

    public final int getForecastHigh0() {
        // The forecast values index 0 to 3, each 0 until stored.
        return getInt(R.string.pref_key__forecast_high_0, 0);
    }

    public final int getForecastHigh1() {
        return getInt(R.string.pref_key__forecast_high_1, 0);
    }

    public final int getForecastHigh2() {
        return getInt(R.string.pref_key__forecast_high_2, 0);
    }

    public final int getForecastHigh3() {
        return getInt(R.string.pref_key__forecast_high_3, 0);
    }

    public final int getForecastLow0() {
        return getInt(R.string.pref_key__forecast_low_0, 0);
    }

    public final int getForecastLow1() {
        return getInt(R.string.pref_key__forecast_low_1, 0);
    }

    public final int getForecastLow2() {
        return getInt(R.string.pref_key__forecast_low_2, 0);
    }

    public final int getForecastLow3() {
        return getInt(R.string.pref_key__forecast_low_3, 0);
    }

    /** The live wallpaper style, 1 to 152. */
    public final int getWallpaperType() {
        return getInt(R.string.pref_key__wallpaper_type, 1);
    }

    /** The quote the quotes page shows, an index into QuoteData.quotes. */
    public final int getQuoteIndex() {
        return getInt(R.string.pref_key__quote_index, 0);
    }

    public final boolean isThickIcon() {
        return getBoolean(R.string.pref_key__is_thick_icon, false);
    }

    /** Whether the spinning views spin (and the volume icons blink). */
    public final boolean isAnimationOn() {
        return getBoolean(R.string.pref_key__is_animation_on, true);
    }

    /** Stores a colour, six hex digits without '#', as a string. */
    public final void putColor(int keyRes, String color) {
        // Same store as putString; the format is kept by the caller.
        putString(keyRes, color);
    }
}
