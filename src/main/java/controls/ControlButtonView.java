/*
 * Draws a circular button back for a view whose size is fixed when it is built. onDraw paints a
 * black disc, then a ring in the current colour over its edge, reusing one Paint. applyColor
 * stores the new colour and asks for a redraw, so the ring picks it up on the next onDraw. The
 * language and typeface hooks of Stylable do nothing here, since the view has no text of its own.
 */
package controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import style.Stylable;
import util.ColorUtil;

/**
 * The round back of a control button: a black disc in a ring of the theme colour. The button's
 * icon is added as a child.
 */
public final class ControlButtonView extends RelativeLayout implements Stylable {
    /**
     * Size given at construction; onDraw uses these rather than the measured size, so the circle
     * does not follow later layout changes.
     */
    public final int width;
    public final int height;
    /**
     * Shared by both circles of onDraw, so each draw sets style and colour again before use.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String color;

    public ControlButtonView(int width, int height, Context context, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        // A ViewGroup skips onDraw by default; without this the disc and ring would never be
        // painted.
        setWillNotDraw(false);
    }

    @Override
    public final void applyColor(String color) {
        this.color = color;
        // Only marks the view dirty; the new colour is read in the next onDraw.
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
        // The ring is a thirtieth of the width thick and stays inside the view.
        float stroke = Math.max(1, width / 30);
        // For a 90 by 90 view the stroke is 90 / 30 = 3 and the radius 45 - 3 = 42; the stroke is
        // centred on that circle, so its outer edge sits at 43.5, inside the bounds. Width 20
        // gives 20 / 30 = 0 by integer division, which max raises to 1.
        float radius = Math.min(width, height) / 2f - stroke;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(width / 2f, height / 2f, radius, paint);
        // A builder starting with "#" is passed along with the stored colour and the paint, for
        // the ring's colour.
        ColorUtil.setPaintColor(new StringBuilder("#"), color, paint);
        // The fill style left from the disc must be switched, or the second circle would cover the
        // disc instead of outlining it.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawCircle(width / 2f, height / 2f, radius, paint);
    }
}
