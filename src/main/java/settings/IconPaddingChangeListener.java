/*
 * Turns the user's drags on the padding slider into a new icon padding. Each step of a drag
 * updates three things in this order: the panel's AppList, the stored preference, then the dock
 * icons.
 */
package settings;

import android.widget.SeekBar;

import com.lw.innovationlauncher.R;

import core.AppSettings;
import core.DockItems;

/**
 * The icon-padding slider's listener (host, 5): a padding the user sets is stored and the dock
 * icons take it.
 */
public final class IconPaddingChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final IconSettingsPanel host;
    public final int type;

    public IconPaddingChangeListener(IconSettingsPanel host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code, such as the slider being set to the stored value, are skipped
        // here, so they neither write the preference nor restyle the dock.
        if (!fromUser) {
            return;
        }
        host.appList.iconPadding = progress;
        AppSettings.get().prefs.putInt(R.string.pref_key__icon_padding, progress);
        DockItems.restyleDockIcons();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
