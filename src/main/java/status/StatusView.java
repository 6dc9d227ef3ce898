/*
 * A RelativeLayout that draws itself. The colour from the constructor or from applyColor is kept
 * in a field that onDraw reads each time, so a theme change needs only an invalidate. The width
 * and height fixed at construction drive all the geometry, not the measured size. Language and
 * typeface changes are ignored because nothing here draws text.
 */
package status;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import style.Stylable;
import util.ColorUtil;

/**
 * The weather page's status arc over the temperature: a half ring in the theme colour with a tick
 * at every sixth of its sweep.
 */
public final class StatusView extends RelativeLayout implements Stylable {
    public final int width;
    public final int height;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public String color;

    public StatusView(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        // RelativeLayout skips onDraw by default; this turns it on.
        setWillNotDraw(false);
    }

    @Override
    public final void applyColor(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public final void refreshLanguage() {
    }

    @Override
    public final void applyTypeface(int textSize, Typeface typeface) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // For example 405 x 202: a stroke of 13 and a radius of 189 round the bottom centre.
        float stroke = Math.max(1, width / 30);
        float radius = Math.min(width / 2f, height) - stroke;
        float cx = width / 2f;
        float cy = height - stroke;
        // A new StringBuilder is made on each draw because parseColor appends the hex to the
        // builder it is given.
        ColorUtil.setPaintColor(new StringBuilder("#"), color, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starting at 180 degrees and sweeping 180 clockwise draws the top half of the circle.
        canvas.drawArc(oval, 180, 180, false, paint);
        for (int i = 0; i <= 6; i++) {
            // i from 0 to 6 gives seven ticks at π, 7π/6 and so on up to 2π: the left end, the top
            // at i = 3 and the right end. Each tick runs inward from the ring by three strokes, 39
            // px with a stroke of 13.
            double angle = Math.PI + i * Math.PI / 6;
            float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
            canvas.drawLine(cx + cos * (radius - 3 * stroke), cy + sin * (radius - 3 * stroke), cx + cos * radius, cy + sin * radius, paint);
        }
    }
}
