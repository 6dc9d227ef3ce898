/*
 * Style 30 of LiveWallpaperView with preview false: 2 rings, spacing power 1, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle30 extends LiveWallpaperView {
    public WallpaperStyle30(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
