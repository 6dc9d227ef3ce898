/*
 * Style 148 of LiveWallpaperView with preview false: 5 rings, spacing power 3, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle148 extends LiveWallpaperView {
    public WallpaperStyle148(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
