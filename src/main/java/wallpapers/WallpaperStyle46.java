/*
 * Passes its arguments to LiveWallpaperView with the context first and the height always 0.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle46 extends LiveWallpaperView {
    public WallpaperStyle46(int width, int colorIndex, Context context, String color, boolean preview) {
        super(context, width, 0, colorIndex, color, preview);
    }
}
