/*
 * Style 147 of LiveWallpaperView with preview false: 4 rings, spacing power 3, speed 4.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle147 extends LiveWallpaperView {
    public WallpaperStyle147(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
