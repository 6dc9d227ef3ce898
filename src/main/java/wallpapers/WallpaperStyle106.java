/*
 * Style 106 of LiveWallpaperView, preview passed on: 3 rings, spacing power 1, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle106 extends LiveWallpaperView {
    public WallpaperStyle106(int width, int height, int colorIndex, Context context, String color, boolean preview) {
        super(context, width, height, colorIndex, color, preview);
    }
}
