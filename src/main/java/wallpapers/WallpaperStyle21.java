/*
 * Style 21 of LiveWallpaperView with preview false: 3 rings, spacing power 2, speed 2.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle21 extends LiveWallpaperView {
    public WallpaperStyle21(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
