/*
 * Passes every argument straight through, in the same order, to the LiveWallpaperView constructor,
 * preview included.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle78 extends LiveWallpaperView {
    public WallpaperStyle78(Context context, int width, int height, int colorIndex, String color, boolean preview) {
        super(context, width, height, colorIndex, color, preview);
    }
}
