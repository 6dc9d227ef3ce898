/*
 * Style 139 of LiveWallpaperView with preview false: 6 rings, spacing power 1, speed 4.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle139 extends LiveWallpaperView {
    public WallpaperStyle139(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
