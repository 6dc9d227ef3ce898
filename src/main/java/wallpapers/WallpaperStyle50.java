/*
 * Passes all its arguments unchanged to LiveWallpaperView, only moving the context to the front.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle50 extends LiveWallpaperView {
    public WallpaperStyle50(int width, int height, int colorIndex, Context context, String color, boolean preview) {
        super(context, width, height, colorIndex, color, preview);
    }
}
