/*
 * Style 3 of LiveWallpaperView with preview false: 5 rings, spacing power 1, speed 4.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle3 extends LiveWallpaperView {
    public WallpaperStyle3(Context context, int width, int height, int colorIndex, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
