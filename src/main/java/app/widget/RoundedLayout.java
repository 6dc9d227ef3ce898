/*
 * A RelativeLayout that paints its own background on each draw. It traces a path whose top corners
 * are curved with a radius of 9% of the width and fills that path twice. The constructor builds
 * the paint and path once, and onDraw reuses them, so drawing allocates nothing. The two mode
 * branches draw the same way. mode only picks the paint's first colour in the constructor, and
 * onDraw overwrites that colour before it draws.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import util.ColorUtil;
import com.lw.innovationlauncher.Launcher;

/**
 * Fills a path with rounded top corners and square bottom corners: black first, then a translucent
 * tint of tintColor.
 */
public final class RoundedLayout extends RelativeLayout {
    public final Paint paint;
    public final Path path;
    public float radius;
    public int viewWidth;
    public int viewHeight;
    public final int mode;
    public final String tintColor;
    /**
     * tintColor is kept because it is parsed again on every draw, not just here.
     */
    public RoundedLayout(Launcher activity, String tintColor, int mode) {
        super(activity);
        this.mode = mode;
        switch (mode) {
            case 1:
                this.tintColor = tintColor;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                ColorUtil.setPaintColor("#", tintColor, paint);
                paint.setStyle(Paint.Style.FILL);
                path = new Path();
                // A ViewGroup skips onDraw by default, so clearing this flag is what makes the
                // custom background appear.
                setWillNotDraw(false);
                break;
            default:
                this.tintColor = tintColor;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.parseColor("#262626"));
                paint.setStyle(Paint.Style.FILL);
                path = new Path();
                setWillNotDraw(false);
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            case 1:
                // super.onDraw runs first, and the children are drawn later in dispatchDraw, so
                // they appear above both fills.
                super.onDraw(canvas);
                viewWidth = getWidth();
                viewHeight = getHeight();
                // For example, a width of 400 gives a corner radius of 36.
                radius = getWidth() * 0.09f;

                path.reset();
                path.moveTo(radius, 0);
                path.lineTo(viewWidth - radius, 0);
                // The control point sits on the real corner, so the quadratic curve bends from the
                // top edge down to the right edge. The closing quadTo at 277 does the same for the
                // top-left corner.
                path.quadTo(viewWidth, 0, viewWidth, radius);
                path.lineTo(viewWidth, viewHeight);
                path.lineTo(0, viewHeight);
                path.lineTo(0, radius);
                path.quadTo(0, 0, radius, 0);
                paint.setColor(0xff000000);
                canvas.drawPath(path, paint);

                // tintColor must be a six-digit hex colour, so that "#33" plus tintColor parses as
                // 20%-alpha ARGB. The black fill under it keeps whatever is behind the view from
                // showing through.
                ColorUtil.setPaintColor("#33", tintColor, paint);
                canvas.drawPath(path, paint);
                break;
            default:
                super.onDraw(canvas);
                viewWidth = getWidth();
                viewHeight = getHeight();
                radius = getWidth() * 0.09f;

                path.reset();
                path.moveTo(radius, 0);
                path.lineTo(viewWidth - radius, 0);
                path.quadTo(viewWidth, 0, viewWidth, radius);
                path.lineTo(viewWidth, viewHeight);
                path.lineTo(0, viewHeight);
                path.lineTo(0, radius);
                path.quadTo(0, 0, radius, 0);
                paint.setColor(0xff000000);
                canvas.drawPath(path, paint);

                // Same two-pass fill as mode 1, with the same need for tintColor to be six hex
                // digits.
                ColorUtil.setPaintColor("#33", tintColor, paint);
                canvas.drawPath(path, paint);
        }
    }
}
