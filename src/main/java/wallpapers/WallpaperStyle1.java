/*
 * Style 1 of LiveWallpaperView with preview false: 3 rings, spacing power 1, speed 2.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle1 extends LiveWallpaperView {
    public WallpaperStyle1(Context context, int width, int height, int colorIndex, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
