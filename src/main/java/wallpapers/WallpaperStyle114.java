/*
 * Style 114 of LiveWallpaperView with preview false: 6 rings, spacing power 2, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle114 extends LiveWallpaperView {
    public WallpaperStyle114(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
