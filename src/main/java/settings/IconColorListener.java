/*
 * Persists a picked colour string with its flag, then restyles the dock icons.
 */
package settings;

import com.lw.innovationlauncher.R;

import core.AppSettings;
import core.DockItems;

/**
 * The colour-grid listener of the icon screen (host, 14): stores the chosen colour as the dock
 * icons' colour and recolours the dock icons.
 */
public final class IconColorListener implements ColorGridView.OnColorSelectListener {
    public final Object host;
    public final int type;

    public IconColorListener(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onColorSelected(String color) {
        // Both preferences are written before restyleDockIcons runs.
        AppSettings.get().prefs.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        AppSettings.get().prefs.putString(R.string.pref_key__white_icon_color, color);
        DockItems.restyleDockIcons();
    }
}
