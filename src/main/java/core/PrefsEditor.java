package core;

/**
 * The app's settings, in SharedPreferences keyed by the R.string.pref_key__* strings.
 */
public class PrefsEditor {
}
