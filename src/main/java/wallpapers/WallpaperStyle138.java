/*
 * Style 138 of LiveWallpaperView with preview false: 5 rings, spacing power 1, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle138 extends LiveWallpaperView {
    public WallpaperStyle138(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
