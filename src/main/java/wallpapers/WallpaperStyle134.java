/*
 * Style 134 of LiveWallpaperView with preview false: 6 rings, spacing power 3, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle134 extends LiveWallpaperView {
    public WallpaperStyle134(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
