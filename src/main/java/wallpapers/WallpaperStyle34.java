/*
 * Passes its arguments to LiveWallpaperView, context moved first, with the preview flag fixed
 * false.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle34 extends LiveWallpaperView {
    public WallpaperStyle34(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
