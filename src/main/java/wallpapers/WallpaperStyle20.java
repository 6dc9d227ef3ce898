/*
 * Style 20 of LiveWallpaperView with preview false: 2 rings, spacing power 2, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle20 extends LiveWallpaperView {
    public WallpaperStyle20(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
