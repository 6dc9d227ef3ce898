/*
 * Renders a view that is not on screen into a new bitmap.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view that is not on screen into a bitmap.
 */
public final class ViewCapture {
    private ViewCapture() {
    }

    /** Measures and lays the view out at width by height and returns what it draws. */
    public static Bitmap captureBitmap(View view, int width, int height) {
        // EXACTLY forces the given size whatever the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // Width and height must be above 0; the caller owns the returned bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
