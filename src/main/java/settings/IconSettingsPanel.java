/*
 * Builds the icon settings screen in its constructor. It reads the launcher's sizes and theme
 * colour, fills the AppList with the 21 colours and the stored padding, then shows a new ViewPager
 * through SettingsPanel.show at page 0. The AppList is the state the padding listener writes into
 * while the screen is open.
 */
package settings;

import androidx.viewpager.widget.ViewPager;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import app.pager.LauncherPagerAdapter;
import core.AppSettings;

import java.util.ArrayList;

/**
 * The icon screen: the colour grid of the dock icons, and the icon-padding slider.
 */
public final class IconSettingsPanel {
    /** The icon colours the grid offers, seven a row. */
    public static final String[] COLORS = {
            "FFFFFF", "BDBDBD", "757575", "FFFF00", "FF9100", "FF1744", "FF4081",
            "D500F9", "651FFF", "2979FF", "00B0FF", "00E5FF", "1DE9B6", "00E676",
            "76FF03", "C6FF00", "FFC400", "FF3D00", "8D6E63", "78909C", "000000"};

    /** The icons' settings: the colours to choose from and the icon padding in px. */
    public static final class AppList {
        public final ArrayList items = new ArrayList();
        public int iconPadding;
    }

    public final Launcher launcher;
    public final String themeColor;
    public final int pageHeight;
    public final int contentSize;
    public final AppList appList = new AppList();
    public final ViewPager viewPager;

    public IconSettingsPanel() {
        launcher = Launcher.instance;
        themeColor = launcher.getThemeColor();
        pageHeight = launcher.screenHeight;
        // Ninety percent of the screen width, in integer pixels: a 1080 px wide screen gives 972.
        contentSize = launcher.screenWidth * 90 / 100;
        for (String color : COLORS) {
            appList.items.add(color);
        }
        // Falls back to 0 when no padding has been stored yet. It is set before show attaches the
        // adapter to the pager.
        appList.iconPadding = AppSettings.get().prefs.getInt(R.string.pref_key__icon_padding, 0);
        viewPager = new ViewPager(launcher);
        SettingsPanel.show(launcher, viewPager, new LauncherPagerAdapter(this, 0), 0);
    }
}
