/*
 * Style 141 of LiveWallpaperView with preview false: 3 rings, spacing power 2, speed 2.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle141 extends LiveWallpaperView {
    public WallpaperStyle141(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
