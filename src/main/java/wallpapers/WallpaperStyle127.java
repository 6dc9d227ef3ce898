/*
 * Style 127 of LiveWallpaperView, preview passed on: 4 rings, spacing power 2, speed 4.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle127 extends LiveWallpaperView {
    public WallpaperStyle127(Context context, int width, int height, int colorIndex, String color, boolean preview) {
        super(context, width, height, colorIndex, color, preview);
    }
}
