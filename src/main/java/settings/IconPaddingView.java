/*
 * A SeekBar limited to 0–20 whose bar and thumb take the launcher's theme colour. Its two setters
 * only pass through to SeekBar's own setProgress and setOnSeekBarChangeListener.
 */
package settings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.SeekBar;

import com.lw.innovationlauncher.Launcher;

/**
 * The icon-padding slider, 0 to 20 px, in the theme colour.
 */
public final class IconPaddingView extends SeekBar {
    public IconPaddingView(Launcher launcher) {
        super(launcher);
        setMax(20);
        // The theme colour is bare hex, so "#" is added in front; Color.parseColor throws
        // IllegalArgumentException if the result is not a colour it can parse.
        final ColorStateList tint = ColorStateList.valueOf(Color.parseColor("#" + launcher.getThemeColor()));
        setProgressTintList(tint);
        setThumbTintList(tint);
    }

    public final void setIconPaddingValue(int padding) {
        setProgress(padding);
    }

    public final void setOnIconPaddingChange(SeekBar.OnSeekBarChangeListener listener) {
        setOnSeekBarChangeListener(listener);
    }
}
