/*
 * A plain View that only strokes a rectangle, using the size passed to the constructor rather than
 * the size layout gives it.
 */
package wallpaperpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A dialog's frame: its edge in the theme colour (six hex digits), lines of the given width in px.
 */
public class DialogBackground extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int viewWidth;
    public final int viewHeight;

    public DialogBackground(int width, int height, int lineWidth, Context context, String color) {
        super(context);
        viewWidth = width;
        viewHeight = height;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(Color.parseColor("#" + color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is inset by half the line width so the whole stroke falls inside: a 6 px
        // line on a 300 x 200 frame draws from 3,3 to 297,197.
        float half = paint.getStrokeWidth() / 2f;
        canvas.drawRect(half, half, viewWidth - half, viewHeight - half, paint);
    }
}
