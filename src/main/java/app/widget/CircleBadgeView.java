/*
 * Draws one of two outline badges, picked by the type given at construction: type 0 is a stroked
 * rectangle inset from the view edges, and type 1 is a black disc with a coloured ring. The
 * constructor works out every size once from the width and height it receives. onDraw only reads
 * those fields, so later layout changes do not resize the shape. applyColor replaces the stored
 * colour string and redraws only while the attached flag is set; the attach and detach callbacks
 * keep that flag.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import util.ColorUtil;
import style.Stylable;

public final class CircleBadgeView extends RelativeLayout implements Stylable {

    /**
     * Selects the shape for the view's lifetime. The constructor and onDraw both switch on it.
     */
    public final int type;

    public String color = "";

    // For the ring style (type 1) height holds the stroke width, inset the centre and width the radius.
    public int height;

    public int inset;

    public int width;

    public Paint paint;

    public boolean attached = false;

    public CircleBadgeView(int width, int height, int type, Context context, String color) {
        super(context);
        this.type = type;
        switch (type) {
            case 1:
                // Ring setup. When width and height are both 0 it returns at once, leaving paint
                // null and every size at 0.
                if (!(width == 0 && height == 0)) {
                    this.color = color;
                    // Example: width 300 and height 400 give stroke 300/30 = 10 and centre 150.
                    // Width is the smaller side, so the radius is 150 - 10 = 140. Width 400 and
                    // height 300 give stroke 13, centre 200 and radius 150 - 13 = 137.
                    this.height = width / 30;
                    this.inset = width / 2;
                    int halfHeight = height / 2;
                    if (width < height) {
                        this.width = this.inset - this.height;
                    } else {
                        this.width = halfHeight - this.height;
                    }
                    // Only anti-aliasing is set here. onDraw sets the style, stroke width and
                    // colour on every pass.
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    return;
                }
                return;
            default:
                this.color = "";
                this.attached = false;
                // The rectangle's inset and stroke scale with width. Width 300 gives inset 3 and a
                // final stroke of 3/6 = 0.5 px. Widths under 100 give inset 0 and a zero stroke,
                // which Android draws as a hairline.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.paint = paint;
                paint.setStrokeWidth(1.0f);
                this.color = color;
                this.height = height;
                this.inset = width / 100;
                this.width = width;
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(((float) this.inset) / 6.0f);
                return;
        }
    }

    @Override
    public final void applyColor(String color) {
        // Both branches store the colour and invalidate only when attached. A detached view shows
        // the new colour on its next draw.
        int type = this.type;
        if (type != 0) {
            switch (type) {
                default:
                    this.color = color;
                    if (this.attached) {
                        invalidate();
                        return;
                    }
                    return;
            }
        } else {
            this.color = color;
            if (this.attached) {
                invalidate();
            }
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
        switch (this.type) {
            case 0:
                super.onAttachedToWindow();
                this.attached = true;
                return;
            default:
                super.onAttachedToWindow();
                this.attached = true;
                return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (this.type) {
            case 0:
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            default:
                this.attached = false;
                super.onDetachedFromWindow();
                return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.type) {
            case 0: {
                ColorUtil.setPaintColor(new StringBuilder("#"), this.color, this.paint);
                int inset = this.inset;
                float start = (float) inset;
                // Uses the sizes captured by the constructor, not the current measured size.
                canvas.drawRect(start, start, (float) (this.width - inset), (float) (this.height - inset), this.paint);
                return;
            }
            default: {
                super.onDraw(canvas);
                // The disc is filled black first. The same Paint is then recoloured and switched
                // to stroke, so the ring is drawn on top of the disc's rim.
                this.paint.setColor(Color.BLACK);
                this.paint.setStyle(Paint.Style.FILL);
                int center = this.inset;
                float centerF = (float) center;
                // Both circles use radius centre - 2 × stroke, for example 150 - 20 = 130. A
                // stroke straddles its path, so a ring of width 10 covers radii 125 to 135.
                canvas.drawCircle(centerF, centerF, (float) (center - (this.height * 2)), this.paint);
                ColorUtil.setPaintColor(new StringBuilder("#"), this.color, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth((float) this.height);
                int ringCenter = this.inset;
                float ringCenterF = (float) ringCenter;
                canvas.drawCircle(ringCenterF, ringCenterF, (float) (ringCenter - (this.height * 2)), this.paint);
                return;
            }
        }
    }
}
