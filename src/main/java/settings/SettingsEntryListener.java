/*
 * Acts both as the click listener of the five screen entries and as the checked-change listener of
 * the three switches. The entry index the page builder gives it tells the two apart. A click opens
 * a new screen over the launcher; a switch change writes a preference, then either turns spinning
 * on or off or rebuilds the launcher.
 */
package settings;

import android.view.View;
import android.widget.CompoundButton;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import app.language.LanguageScreen;
import app.parcel.ParcelHelper;
import core.AppSettings;

/**
 * Opens the screen of a settings entry: 0 text size, 1 themes, 2 icon colour and padding,
 * 3 the wallpaper preview of the picked type, 4 the language list; or stores a switch: 5 custom
 * keyboard, 6 thick icons (both build the pages again), 7 animation (starts or stops the spinning views).
 */
public final class SettingsEntryListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Indexed by entry minus 5, so switch entries 5, 6 and 7 map to positions 0, 1 and 2. Any
     * other entry reaching onCheckedChanged would throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] SWITCH_KEYS = {R.string.pref_key__is_custom_keyboard, R.string.pref_key__is_thick_icon, R.string.pref_key__is_animation_on};

    public final SettingsPageBuilder page;
    public final int entry;

    public SettingsEntryListener(SettingsPageBuilder page, int entry) {
        this.page = page;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        switch (entry) {
            case 0:
                new SettingsPanel(1);
                break;
            case 1:
                new GroupSettingsPanel();
                break;
            case 2:
                new IconSettingsPanel();
                break;
            case 3:
                // The wallpaper type is read from the page's picker at click time, so the preview
                // follows the value the user last scrolled to.
                Launcher.instance.rootLayout.addView(ParcelHelper.createWallpaperPreview(page.wallpaperType.getValue()));
                break;
            // Entry 4, and any index not listed above, opens the language screen.
            default:
                LanguageScreen.show(Launcher.instance);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The preference is written before spinning is toggled or the launcher is rebuilt.
        AppSettings.get().prefs.putBoolean(SWITCH_KEYS[entry - 5], checked);
        if (entry == 7)
            Launcher.viewRegistry.setSpinning(checked);
        else
            Launcher.instance.rebuild();
    }
}
