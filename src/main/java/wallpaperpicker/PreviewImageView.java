/*
 * Draws bitmap stretched across the whole view, with paint and rect assigned from outside; rect
 * must be set before bitmap becomes non-null, because onDraw writes into it.
 */
package wallpaperpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Shows the captured frame of the wallpaper renderer, scaled to the view.
 */
public class PreviewImageView extends View {
    public Bitmap bitmap;
    public int previewWidth;
    public int previewHeight;
    public Paint paint;
    public RectF rect;

    public PreviewImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            rect.set(0, 0, getWidth(), getHeight());
            // A null source rectangle takes the whole bitmap, which is scaled to fill rect without
            // keeping its aspect ratio.
            canvas.drawBitmap(bitmap, null, rect, paint);
        }
    }
}
