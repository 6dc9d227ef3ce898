/*
 * Style 2 of LiveWallpaperView, preview passed on: 4 rings, spacing power 1, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle2 extends LiveWallpaperView {
    public WallpaperStyle2(int width, int height, int colorIndex, Context context, String color, boolean preview) {
        super(context, width, height, colorIndex, color, preview);
    }
}
