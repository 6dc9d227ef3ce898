/*
 * Style 22 of LiveWallpaperView with preview false: 4 rings, spacing power 2, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle22 extends LiveWallpaperView {
    public WallpaperStyle22(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
