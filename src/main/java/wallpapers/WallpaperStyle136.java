/*
 * Style 136 of LiveWallpaperView with preview false: 3 rings, spacing power 1, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle136 extends LiveWallpaperView {
    public WallpaperStyle136(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
