/*
 * Style 151 of LiveWallpaperView with preview false: 3 rings, spacing power 1, speed 4.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle151 extends LiveWallpaperView {
    public WallpaperStyle151(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
