/*
 * Passes its arguments to LiveWallpaperView with the height fixed at 0 and preview false.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle94 extends LiveWallpaperView {
    public WallpaperStyle94(Context context, int width, int colorIndex, String color) {
        super(context, width, 0, colorIndex, color, false);
    }
}
