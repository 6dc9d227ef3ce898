/*
 * Passes its arguments in order to LiveWallpaperView, adding a preview flag that is always false.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle33 extends LiveWallpaperView {
    public WallpaperStyle33(Context context, int width, int height, int colorIndex, String color) {
        super(context, width, height, colorIndex, color, false);
    }
}
