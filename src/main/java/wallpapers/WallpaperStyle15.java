/*
 * Style 15, preview false, height 0 until laid out: 2 rings, power 1, speed 4.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle15 extends LiveWallpaperView {
    public WallpaperStyle15(int width, int colorIndex, Context context, String color) {
        super(context, width, 0, colorIndex, color, false);
    }
}
