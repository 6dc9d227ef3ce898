/*
 * Style 140 of LiveWallpaperView with preview false: 2 rings, spacing power 2, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle140 extends LiveWallpaperView {
    public WallpaperStyle140(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
