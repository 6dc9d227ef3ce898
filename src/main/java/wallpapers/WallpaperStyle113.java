/*
 * Style 113 of LiveWallpaperView with preview false: 5 rings, spacing power 2, speed 2.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle113 extends LiveWallpaperView {
    public WallpaperStyle113(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
