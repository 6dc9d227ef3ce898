package config;

/**
 * Keys shared by the home pager: the app-list types DockBuilder and LauncherPagerAdapter compare.
 */
public final class AppConstants {
    public static final String THEME_APP_LIST_TYPE_DOCK = "THEME_APP_LIST_TYPE_DOCK";
    public static final String THEME_APP_LIST_TYPE_SIDE = "THEME_APP_LIST_TYPE_SIDE";

    private AppConstants() {
    }
}
