/*
 * Style 152 of LiveWallpaperView with preview false: 4 rings, spacing power 1, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle152 extends LiveWallpaperView {
    public WallpaperStyle152(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
