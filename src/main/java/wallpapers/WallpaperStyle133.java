/*
 * Style 133 of LiveWallpaperView with preview false: 5 rings, spacing power 3, speed 2.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle133 extends LiveWallpaperView {
    public WallpaperStyle133(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
