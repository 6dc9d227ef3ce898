/*
 * Builds the view through LiveWallpaperView's constructor that takes only a context.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle4 extends LiveWallpaperView {
    public WallpaperStyle4(Context context) {
        super(context);
    }
}
