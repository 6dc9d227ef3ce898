/*
 * Reads the status bar height and sets the launcher window's bar colours from hex strings.
 */
package core;

import android.graphics.Color;
import android.view.Window;

import com.lw.innovationlauncher.Launcher;

/**
 * The launcher window's system bars.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /** The status bar's height in px, 0 when the system names none. */
    public static int getStatusBarHeight() {
        int id = Launcher.instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Here an id of 0 or less gives 0.
        return id > 0 ? Launcher.instance.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Gives the system bars the launcher's background colour again. */
    public static void refreshColors() {
        // "#000000" is parsed as opaque black for both bars.
        setSystemBarColors("000000", "000000");
    }

    /** Colours of the status and navigation bars, as hex without '#'. */
    public static void setSystemBarColors(String statusColor, String navigationColor) {
        Window window = Launcher.instance.getWindow();
        // parseColor needs valid hex after the '#'.
        window.setStatusBarColor(Color.parseColor("#" + statusColor));
        window.setNavigationBarColor(Color.parseColor("#" + navigationColor));
    }
}
