/*
 * Holds what the text-size page is built from. The constructor sets only mode. init copies the
 * screen size, padding, text size, theme colour and typeface from the launcher and fixes the
 * white, black and grey colours. Every other field stays null or 0 until init runs, so init must
 * come first.
 */
package settings;

import android.graphics.Typeface;
import android.widget.TextView;

import com.lw.innovationlauncher.Launcher;

/**
 * What the text-size page is built from: sizes and colours of the launcher, and the stored text
 * size (0 small, 2 medium, 4 large: sp added to each text's base size).
 */
public final class TextSizeSettings {
    public final int mode;
    public Launcher launcher;
    public int width;
    public int height;
    public int padding;
    public int textSize;
    public String textColor;
    public String backgroundColor;
    public String accentColor;
    public String disabledColor;
    public Typeface font;
    /**
     * init leaves this null; TextSizeCheckListener restyles it, so it must be set before any size
     * is checked.
     */
    public TextView sampleText;

    public TextSizeSettings(int mode) {
        this.mode = mode;
    }

    public final void init() {
        launcher = Launcher.instance;
        width = launcher.screenWidth;
        height = launcher.screenHeight;
        padding = launcher.basePadding;
        textSize = launcher.getTextSize();
        textColor = "FFFFFF";
        backgroundColor = "000000";
        accentColor = launcher.getThemeColor();
        disabledColor = "808080";
        font = launcher.getTypeface();
    }
}
