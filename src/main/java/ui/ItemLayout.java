/*
 * A vertical LinearLayout that keeps at least the given size and draws its underline after its
 * normal content.
 */
package ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

/**
 * A list row of the given size, underlined by a line of the given width in the given colour (hex
 * without '#').
 */
public final class ItemLayout extends LinearLayout {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemLayout(int width, int height, int stroke, Context context, String color) {
        super(context);
        setOrientation(VERTICAL);
        setMinimumWidth(width);
        setMinimumHeight(height);
        // LinearLayout skips onDraw by default, so without this the underline would never appear.
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStrokeWidth(stroke);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line sits half a stroke above the bottom so all of it stays inside the view: a
        // height of 100 and a stroke of 4 put it at 98, covering 96 to 100.
        float y = getHeight() - paint.getStrokeWidth() / 2;
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
