/*
 * Style 143 of LiveWallpaperView with preview false: 5 rings, spacing power 2, speed 4.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle143 extends LiveWallpaperView {
    public WallpaperStyle143(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
