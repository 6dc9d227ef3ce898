/*
 * Holds string keys shared by the home pager.
 */
package config;

/**
 * Keys shared by the home pager: the dock app-list type DockBuilder and the Launcher read.
 */
public final class AppConstants {
    /**
     * The value is the same as the constant's name; Launcher.getDockTheme returns it.
     */
    public static final String THEME_APP_LIST_TYPE_DOCK = "THEME_APP_LIST_TYPE_DOCK";

    private AppConstants() {
    }
}
