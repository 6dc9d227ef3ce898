/*
 * One instance per button, told apart by action. Every case works through the fields and methods
 * of the WallpaperPreview it holds.
 */
package wallpaperpicker;

import android.view.View;

import com.lw.innovationlauncher.R;

/**
 * The preview's buttons: 0 back, 1 reset brightness, 2 apply, 3 OK on the applied dialog.
 */
public class PreviewClickListener implements View.OnClickListener {
    /** How long the applying dialog shows before the applied one. */
    public static final int APPLY_DELAY = 1000;

    private final WallpaperPreview preview;
    private final int action;

    public PreviewClickListener(WallpaperPreview preview, int action) {
        this.preview = preview;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                preview.close();
                break;
            case 1:
                preview.brightnessSeekBar.setProgress(preview.renderer.getDefaultBrightness());
                break;
            case 2:
                // The type, colour index and brightness are all written before showWallpaper is
                // called.
                preview.preferences.putInt(R.string.pref_key__wallpaper_type, preview.wallpaperType);
                preview.preferences.putInt(R.string.pref_key__wallpaper_color_index, preview.colorIndex);
                preview.preferences.putInt(R.string.pref_key__wallpaper_brightness, preview.brightness);
                preview.launcher.showWallpaper();
                preview.showDialog(preview.applyingLayout);
                // Posting on overlayLayout runs the runnable on the UI thread after APPLY_DELAY
                // ms, so the applying dialog is shown for a second before showDialog is called
                // with the applied layout.
                preview.overlayLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        preview.showDialog(preview.appliedLayout);
                    }
                }, APPLY_DELAY);
                break;
            // Action 3, and any value not listed above, passes null to showDialog.
            default:
                preview.showDialog(null);
                break;
        }
    }
}
