/*
 * Style 128 of LiveWallpaperView, preview passed on: 5 rings, spacing power 2, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle128 extends LiveWallpaperView {
    public WallpaperStyle128(int width, int height, int colorIndex, Context context, String color, boolean preview) {
        super(context, width, height, colorIndex, color, preview);
    }
}
