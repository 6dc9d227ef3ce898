/*
 * Style 14 of LiveWallpaperView with preview false: 6 rings, spacing power 3, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle14 extends LiveWallpaperView {
    public WallpaperStyle14(Context context, int width, int height, int colorIndex, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
