/*
 * Style 146 of LiveWallpaperView with preview false: 3 rings, spacing power 3, speed 3.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle146 extends LiveWallpaperView {
    public WallpaperStyle146(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
