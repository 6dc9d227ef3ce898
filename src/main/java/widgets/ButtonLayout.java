/*
 * Draws a pill-shaped background in two passes on every onDraw. The one shared Paint is switched
 * from a low-alpha fill to an opaque outline over the same inset rectangle, so the fill must come
 * first and the outline is drawn on top of it.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.LinearLayout;

/**
 * A button's frame: a rounded outline in the theme colour (six hex digits) over a translucent fill of it.
 */
public class ButtonLayout extends LinearLayout {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public final String color;

    public ButtonLayout(int width, int height, Context context, String color) {
        super(context);
        this.color = color;
        // The stroke grows with the height but never drops below 2 px: a height of 90 gives 3,
        // while 45 gives 1, which is raised to 2.
        paint.setStrokeWidth(Math.max(2, height / 30));
        rect.set(0, 0, width, height);
        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // Insets the rectangle by the stroke width so the outline, which is centred on the
        // rectangle's edge, stays inside the view.
        rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        float radius = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        // Prefixes alpha 0x33 (about 20%) to the six digits. A colour of any other length makes
        // parseColor throw.
        paint.setColor(Color.parseColor("#33" + color));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
