/*
 * Feeds seek bar moves into a WallpaperPreview: in mode 1 the new progress becomes the brightness
 * of both the preview and its renderer, then the preview is recaptured.
 */
package listeners;

import android.widget.SeekBar;

import wallpaperpicker.WallpaperPreview;

/**
 * The wallpaper preview's seek bars; 1 is the brightness bar, which redraws the preview at the new brightness.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final WallpaperPreview preview;
    /**
     * Selects which bar this listener serves; only 1 has an effect, and any other value leaves
     * every callback doing nothing.
     */
    private final int mode;

    public SeekBarListener(WallpaperPreview preview, int mode) {
        this.preview = preview;
        this.mode = mode;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mode == 1) {
            // Both copies are set before recapture, so the redraw sees the new value.
            preview.brightness = progress;
            preview.renderer.brightness = progress;
            preview.recapture();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
