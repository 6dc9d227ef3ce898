/*
 * Style 12 of LiveWallpaperView with preview false: 4 rings, spacing power 3, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle12 extends LiveWallpaperView {
    public WallpaperStyle12(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
