/*
 * Passes its arguments to LiveWallpaperView with the context first and the height always 0.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle47 extends LiveWallpaperView {
    public WallpaperStyle47(int width, int colorIndex, Context context, String color, boolean preview) {
        super(context, width, 0, colorIndex, color, preview);
    }
}
