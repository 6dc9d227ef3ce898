/*
 * Style 100, preview false, sized 0 by 0 until laid out: 2 rings, power 3, speed 1.
 */
package wallpapers;

import android.content.Context;

public class WallpaperStyle100 extends LiveWallpaperView {
    public WallpaperStyle100(int colorIndex, Context context, String color) {
        super(context, 0, 0, colorIndex, color, false);
    }
}
