/*
 * Style 129 of LiveWallpaperView with preview false: 6 rings, spacing power 2, speed 2.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle129 extends LiveWallpaperView {
    public WallpaperStyle129(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
