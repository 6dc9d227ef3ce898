/*
 * A single static list shared by every class that uses it, kept for the life of the process.
 */
package settings;

import java.util.ArrayList;

/**
 * The page list the icon settings pager (LauncherPagerAdapter types 2 and 5) shows.
 */
public final class PageCache {
    public static final ArrayList pages = new ArrayList();

    private PageCache() {
    }
}
