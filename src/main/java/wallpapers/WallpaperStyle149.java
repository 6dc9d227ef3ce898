/*
 * Style 149 of LiveWallpaperView with preview false: 6 rings, spacing power 3, speed 2.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle149 extends LiveWallpaperView {
    public WallpaperStyle149(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
