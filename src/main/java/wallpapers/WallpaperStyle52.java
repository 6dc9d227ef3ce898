/*
 * Passes all its arguments unchanged to LiveWallpaperView, only moving the context to the front.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle52 extends LiveWallpaperView {
    public WallpaperStyle52(int width, int height, int colorIndex, Context context, String color, boolean preview) {
        super(context, width, height, colorIndex, color, preview);
    }
}
