/*
 * Style 26 of LiveWallpaperView, preview passed on: 3 rings, spacing power 3, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle26 extends LiveWallpaperView {
    public WallpaperStyle26(int width, int height, int colorIndex, Context context, String color, boolean preview) {
        super(context, width, height, colorIndex, color, preview);
    }
}
