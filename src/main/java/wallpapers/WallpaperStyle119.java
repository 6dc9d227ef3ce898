/*
 * Style 119 of LiveWallpaperView with preview false: 6 rings, spacing power 3, speed 4.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle119 extends LiveWallpaperView {
    public WallpaperStyle119(Context context, int width, int height, int colorIndex, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
