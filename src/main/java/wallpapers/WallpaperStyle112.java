/*
 * Style 112 of LiveWallpaperView with preview false: 4 rings, spacing power 2, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle112 extends LiveWallpaperView {
    public WallpaperStyle112(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
