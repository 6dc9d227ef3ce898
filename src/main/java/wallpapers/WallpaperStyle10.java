/*
 * Style 10 of LiveWallpaperView, preview passed on: 2 rings, spacing power 3, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle10 extends LiveWallpaperView {
    public WallpaperStyle10(int width, int height, int colorIndex, Context context, String color, boolean preview) {
        super(context, width, height, colorIndex, color, preview);
    }
}
