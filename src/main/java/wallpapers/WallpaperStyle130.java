/*
 * Style 130 of LiveWallpaperView with preview false: 2 rings, spacing power 3, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle130 extends LiveWallpaperView {
    public WallpaperStyle130(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
