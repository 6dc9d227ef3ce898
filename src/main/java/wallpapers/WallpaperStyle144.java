/*
 * Style 144 of LiveWallpaperView with preview false: 6 rings, spacing power 2, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle144 extends LiveWallpaperView {
    public WallpaperStyle144(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
