/*
 * Style 120 of LiveWallpaperView, preview passed on: 2 rings, spacing power 1, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle120 extends LiveWallpaperView {
    public WallpaperStyle120(Context context, int width, int height, int colorIndex, String color, boolean preview) {
        super(context, width, height, colorIndex, color, preview);
    }
}
