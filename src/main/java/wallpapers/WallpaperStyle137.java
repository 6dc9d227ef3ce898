/*
 * Style 137 of LiveWallpaperView with preview false: 4 rings, spacing power 1, speed 2.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle137 extends LiveWallpaperView {
    public WallpaperStyle137(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
