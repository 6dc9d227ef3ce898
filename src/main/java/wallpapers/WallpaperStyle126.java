/*
 * Style 126, preview false, height 0 until laid out: 3 rings, power 2, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle126 extends LiveWallpaperView {
    public WallpaperStyle126(int width, int colorIndex, Context context, String color) {
        super(context, width, 0, colorIndex, color, false);
    }
}
