/*
 * Style 132, preview false, height 0 until laid out: 4 rings, power 3, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle132 extends LiveWallpaperView {
    public WallpaperStyle132(int width, int colorIndex, Context context, String color) {
        super(context, width, 0, colorIndex, color, false);
    }
}
