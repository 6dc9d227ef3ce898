/*
 * Style 135 of LiveWallpaperView with preview false: 2 rings, spacing power 1, speed 4.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle135 extends LiveWallpaperView {
    public WallpaperStyle135(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
