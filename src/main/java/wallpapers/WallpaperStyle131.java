/*
 * Style 131 of LiveWallpaperView with preview false: 3 rings, spacing power 3, speed 4.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle131 extends LiveWallpaperView {
    public WallpaperStyle131(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
