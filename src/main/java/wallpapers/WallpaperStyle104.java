/*
 * Style 104 of LiveWallpaperView with preview false: 6 rings, spacing power 3, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle104 extends LiveWallpaperView {
    public WallpaperStyle104(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
