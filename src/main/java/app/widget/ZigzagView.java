/*
 * Strokes two mirrored outlines along the top and bottom edges. Each is a straight line broken by
 * a wide trapezoidal notch that dips toward the middle of the view. The constructor sets nothing
 * but the context, so paint, path, sizes and colour must be assigned before the first draw.
 * applyColor stores the colour and redraws only while attached.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import util.ColorUtil;
import style.Stylable;

public final class ZigzagView extends RelativeLayout implements Stylable {

    public Paint paint;

    public Path path;

    public int width;

    public int height;

    public int strokeUnit;

    public int notchDepth;

    public int notchInset;

    public int notchStart;

    public String color;

    public boolean attached;

    @Override
    public final void applyColor(String color) {
        this.color = color;
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void refreshLanguage() {
    }

    @Override
    public final void applyTypeface(int style, Typeface typeface) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        // Integer division: strokeUnit 10 gives 2 px. Anything below 4 gives 0, which Android
        // draws as a hairline.
        this.paint.setStrokeWidth((float) (this.strokeUnit / 4));
        ColorUtil.setPaintColor(new StringBuilder("#"), this.color, this.paint);
        this.path.reset();
        // Example with width 400, notchStart 40, notchInset 60 and notchDepth 20: the line runs
        // along y 0 to x 40, slopes to (60, 20) and crosses to (340, 20). It then rises back to y
        // 0 at x 360 and continues to 400.
        this.path.moveTo(0.0f, 0.0f);
        this.path.lineTo((float) this.notchStart, 0.0f);
        this.path.lineTo((float) this.notchInset, (float) this.notchDepth);
        this.path.lineTo((float) (this.width - this.notchInset), (float) this.notchDepth);
        this.path.lineTo((float) (this.width - this.notchStart), 0.0f);
        this.path.lineTo((float) this.width, 0.0f);
        canvas.drawPath(this.path, this.paint);
        // The bottom outline mirrors the top, with the notch rising to height - notchDepth.
        this.path.reset();
        this.path.moveTo(0.0f, (float) this.height);
        this.path.lineTo((float) this.notchStart, (float) this.height);
        this.path.lineTo((float) this.notchInset, (float) (this.height - this.notchDepth));
        this.path.lineTo((float) (this.width - this.notchInset), (float) (this.height - this.notchDepth));
        this.path.lineTo((float) (this.width - this.notchStart), (float) this.height);
        this.path.lineTo((float) this.width, (float) this.height);
        canvas.drawPath(this.path, this.paint);
    }

    public ZigzagView(Context context) {
        super(context);
    }
}
