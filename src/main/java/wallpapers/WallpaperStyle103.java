/*
 * Style 103 of LiveWallpaperView with preview false: 5 rings, spacing power 3, speed 4.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle103 extends LiveWallpaperView {
    public WallpaperStyle103(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
