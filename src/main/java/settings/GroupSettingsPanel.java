/*
 * Builds one ThemeModel holding a ColorScheme per THEMES row and selects the row whose theme
 * colour matches the launcher's current colour. It then hands this panel to a LauncherPagerAdapter
 * shown through SettingsPanel. On every page change, the group preview's thumbnails are rebuilt
 * and the label is reset to the selected scheme's name and colour. groupPreview and optionsView
 * must be set before the first page change; createOptionsView sets optionsView.
 */
package settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lw.innovationlauncher.Launcher;

import app.pager.LauncherPagerAdapter;
import app.widget.ThumbnailGrid;
import core.DockItems;
import themes.ColorScheme;
import themes.ThemeModel;

import java.util.ArrayList;

/**
 * The theme screen: the list of the theme's colour schemes, and the group preview (the app's
 * screens drawn in the selected scheme) with the scheme's name under it.
 */
public final class GroupSettingsPanel {
    /** Each scheme's name and colours: the theme colour, then the second colour of its gradient. */
    public static final String[][] THEMES = {
            {"Cyan", "00E5FF", "006064"}, {"Orange", "FF9100", "BF360C"}, {"Green", "00E676", "1B5E20"},
            {"Pink", "FF4081", "880E4F"}, {"Yellow", "FFFF00", "F57F17"}, {"Purple", "D500F9", "4A148C"},
            {"Blue", "2979FF", "0D47A1"}, {"Red", "FF1744", "B71C1C"}};
    /** The screens the group preview shows, one per cell. */
    public static final String[] PREVIEW_ITEMS = {"Home", "Apps", "Weather", "Music", "Quotes", "Notes", "Settings", "Wallpaper"};

    public final Launcher launcher;
    /**
     * Untyped lists; themes holds the single ThemeModel, and schemeNames runs parallel to its
     * schemes by index.
     */
    public final ArrayList pages = new ArrayList();
    public final ArrayList themes = new ArrayList();
    public final ArrayList schemeNames = new ArrayList();
    public final ArrayList previewItems = new ArrayList();
    public final int width;
    public LinearLayout previewContainer;
    public View groupPreview;
    public TextView optionsView;
    public final ViewPager viewPager;

    public GroupSettingsPanel() {
        launcher = Launcher.instance;
        width = launcher.screenWidth;
        final ThemeModel theme = new ThemeModel();
        for (int i = 0; i < THEMES.length; i++) {
            schemeNames.add(THEMES[i][0]);
            theme.schemes.add(new ColorScheme(THEMES[i][1], THEMES[i][2]));
            // Matches case-insensitively; with no match, selectedIndex keeps the value ThemeModel
            // starts with.
            if (THEMES[i][1].equalsIgnoreCase(launcher.getThemeColor())) {
                theme.selectedIndex = i;
            }
        }
        themes.add(theme);
        for (String item : PREVIEW_ITEMS) {
            previewItems.add(item);
        }
        viewPager = new ViewPager(launcher);
        // The listener is added after show, so it reacts only to later page changes, not to the
        // initial page.
        SettingsPanel.show(launcher, viewPager, new LauncherPagerAdapter(this, 0), 0);
        // The list changes the theme's selected scheme; the preview page shows it when it comes in.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The cast requires groupPreview to be a ThumbnailGrid by the first page change.
                final ThumbnailGrid preview = (ThumbnailGrid) groupPreview;
                preview.rebuildThumbnails();
                preview.invalidate();
                optionsView.setText((String) schemeNames.get(theme.selectedIndex));
                DockItems.styleText(optionsView, 18, launcher.getTextSize(), theme.getColor(), launcher.getTypeface(), 0);
            }
        });
    }

    /** The name of the theme's selected scheme, under the group preview. */
    public final View createOptionsView() {
        final ThemeModel theme = (ThemeModel) themes.get(0);
        optionsView = new TextView(launcher);
        optionsView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Top padding of one twentieth of the screen width: a width of 1080 gives 54 pixels.
        optionsView.setPadding(0, width / 20, 0, 0);
        optionsView.setText((String) schemeNames.get(theme.selectedIndex));
        DockItems.styleText(optionsView, 18, launcher.getTextSize(), theme.getColor(), launcher.getTypeface(), 0);
        return optionsView;
    }
}
