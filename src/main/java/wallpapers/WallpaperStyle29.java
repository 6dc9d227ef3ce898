/*
 * Style 29 of LiveWallpaperView with preview false: 6 rings, spacing power 3, speed 2.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle29 extends LiveWallpaperView {
    public WallpaperStyle29(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
