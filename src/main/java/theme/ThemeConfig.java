/*
 * A single static int that other classes read and write; it starts at 0, the first tab.
 */
package theme;

/**
 * The selected tab of the tab pages (0 or 1): IconView keeps the theme colour on the selected
 * tab's icon and draws the other one white.
 */
public final class ThemeConfig {
    public static int mode;

    private ThemeConfig() {
    }
}
