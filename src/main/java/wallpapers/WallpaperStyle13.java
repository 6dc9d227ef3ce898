/*
 * Style 13 of LiveWallpaperView with preview false: 5 rings, spacing power 3, speed 2.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle13 extends LiveWallpaperView {
    public WallpaperStyle13(Context context, int width, int height, int colorIndex, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
