package j7;

import android.view.View;

import com.lw.innovationlauncher.Launcher;

import app.language.LanguageScreen;
import app.parcel.ParcelHelper;
import t6.SettingsPanel;
import w6.GroupSettingsPanel;
import w6.IconSettingsPanel;

/**
 * Opens the screen of a settings entry: 0 text size, 1 themes, 2 icon colour and padding,
 * 3 the wallpaper preview of the picked type, 4 the language list.
 */
public final class SettingsEntryListener implements View.OnClickListener {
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
                Launcher.instance.rootLayout.addView(ParcelHelper.createWallpaperPreview(page.wallpaperType.getValue()));
                break;
            default:
                LanguageScreen.show(Launcher.instance);
        }
    }
}
