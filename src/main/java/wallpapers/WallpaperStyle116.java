/*
 * Style 116 of LiveWallpaperView with preview false: 3 rings, spacing power 3, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle116 extends LiveWallpaperView {
    public WallpaperStyle116(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
