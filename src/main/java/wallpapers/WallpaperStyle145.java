/*
 * Style 145 of LiveWallpaperView with preview false: 2 rings, spacing power 3, speed 2.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle145 extends LiveWallpaperView {
    public WallpaperStyle145(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
