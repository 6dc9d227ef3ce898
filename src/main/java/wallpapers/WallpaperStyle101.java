/*
 * Style 101 of LiveWallpaperView with preview false: 3 rings, spacing power 3, speed 2.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle101 extends LiveWallpaperView {
    public WallpaperStyle101(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
