package core;

/**
 * The one PrefsEditor the app shares.
 */
public final class AppSettings {
}
