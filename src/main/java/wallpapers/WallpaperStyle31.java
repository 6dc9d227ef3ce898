/*
 * Passes its arguments to LiveWallpaperView, context moved first, with the preview flag fixed
 * false.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle31 extends LiveWallpaperView {
    public WallpaperStyle31(int width, int height, int colorIndex, Context context, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
