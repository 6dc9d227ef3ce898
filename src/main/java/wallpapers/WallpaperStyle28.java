/*
 * Style 28 of LiveWallpaperView, preview passed on: 5 rings, spacing power 3, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle28 extends LiveWallpaperView {
    public WallpaperStyle28(Context context, int width, int height, int colorIndex, String color, boolean preview) {
        super(context, width, height, colorIndex, color, preview);
    }
}
