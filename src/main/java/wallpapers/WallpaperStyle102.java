/*
 * Style 102 of LiveWallpaperView, preview passed on: 4 rings, spacing power 3, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle102 extends LiveWallpaperView {
    public WallpaperStyle102(int width, int height, int colorIndex, Context context, String color, boolean preview) {
        super(context, width, height, colorIndex, color, preview);
    }
}
