/*
 * Builds a scrolling column of eight rows in one loop. Indexes 0–4 become plain text entries with
 * click listeners and 5–7 become Switches with checked-change listeners, each given a
 * SettingsEntryListener that carries its index. After the loop a NumberPicker for the wallpaper
 * type is put into the column and kept in a field, where the wallpaper entry's listener reads it.
 * build must run before any entry is tapped, because wallpaperType is only set here.
 */
package settings;

import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import core.AppSettings;
import core.DockItems;

/**
 * The settings page: one entry per settings screen (text size, themes, icons, wallpaper with its
 * type picker, language), a tap opens the screen; then a switch for each of the custom keyboard,
 * thick icons and animation.
 */
public final class SettingsPageBuilder {
    public final int mode;
    public NumberPicker wallpaperType;

    public SettingsPageBuilder(int mode) {
        this.mode = mode;
    }

    public final RelativeLayout build() {
        final Launcher launcher = Launcher.instance;
        final RelativeLayout page = new RelativeLayout(launcher);
        page.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        final ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        page.addView(scrollView);
        final LinearLayout list = new LinearLayout(launcher);
        list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        list.setOrientation(LinearLayout.VERTICAL);
        // A fifteenth of the screen width sets the side and bottom padding and, halved, each row's
        // top and bottom padding: 1080 px gives 72 and 36.
        final int padding = launcher.screenWidth / 15;
        // The top padding is a tenth of the screen height instead, 192 px on a 1920 px screen.
        list.setPadding(padding, launcher.screenHeight / 10, padding, padding);
        scrollView.addView(list);
        // Five screens, then three switches, checked as stored.
        final int[] titles = {R.string.text_size, R.string.themes, R.string.icons, R.string.wallpaper, R.string.language,
                R.string.custom_keyboard, R.string.thick_icons, R.string.animation};
        // Matched to the switch rows by index minus 5, in the same order as SWITCH_KEYS in
        // SettingsEntryListener.
        final boolean[] stored = {DockItems.isCustomKeyboardEnabled(), AppSettings.get().prefs.isThickIcon(), AppSettings.get().prefs.isAnimationOn()};
        for (int i = 0; i < titles.length; i++) {
            // Switch extends TextView, so both kinds of row share the sizing and styling below.
            final TextView entry = i < 5 ? new TextView(launcher) : new Switch(launcher);
            entry.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            entry.setPadding(0, padding / 2, 0, padding / 2);
            entry.setText(titles[i]);
            DockItems.styleText(entry, 18, launcher.getTextSize(), "FFFFFF", launcher.getTypeface(), 0);
            // For switches the stored state is set before the listener is attached, so building
            // the page does not write preferences or rebuild the launcher.
            if (i < 5) {
                entry.setOnClickListener(new SettingsEntryListener(this, i));
            } else {
                ((Switch) entry).setChecked(stored[i - 5]);
                ((Switch) entry).setOnCheckedChangeListener(new SettingsEntryListener(this, i));
            }
            list.addView(entry);
        }
        // The wallpaper entry opens the preview of the type picked here, the stored one at first.
        wallpaperType = new NumberPicker(launcher);
        wallpaperType.setMinValue(1);
        wallpaperType.setMaxValue(152);
        // A stored value outside 1–152 is clamped before setValue: 0 becomes 1 and 200 becomes
        // 152.
        wallpaperType.setValue(Math.max(1, Math.min(152, AppSettings.get().prefs.getWallpaperType())));
        // Index 4 places the picker between the wallpaper entry at 3 and the language entry, which
        // moves to 5.
        list.addView(wallpaperType, 4);
        return page;
    }
}
