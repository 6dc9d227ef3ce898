/*
 * Draws a static ring ornament onto a canvas the caller supplies. It paints a black disc, then
 * theme-coloured arc segments at several radii and stroke widths, with one dashed segment last.
 * drawSpinner derives every size from the width of the bounds and stores it in the public fields,
 * so those fields hold the values from the latest call. The single arcBounds rectangle is reset
 * before each group of arcs, and the paint is reset at the end.
 */
package app.home;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lw.innovationlauncher.Launcher;
import drawing.ColorBuilder;

public abstract class ArcSpinnerView extends View {
    public float diameter;
    public float centerX;
    public float centerY;
    public float arcRadius;
    public float strokeWidth;
    public float ratio = 0.4f;
    public final RectF arcBounds = new RectF();

    /**
     * Dashes and gaps of 3 pixels each, starting at phase 5; only the final arc is drawn with this
     * effect.
     */
    public final DashPathEffect dashEffect = new DashPathEffect(new float[]{3, 3}, 5);

    public ArcSpinnerView(Launcher activity) {
        super(activity);
    }

    /**
     * Only bounds.width() sets the size, so bounds that are not square still give a circle,
     * centred in the rectangle. For example, width 300 gives strokeWidth 10, arcRadius 150 - 10 -
     * 20 = 120 and a disc radius of 130.
     */
    public final void drawSpinner(Canvas canvas, Paint paint, RectF bounds) {
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(ColorBuilder.applyStyle(paint, Paint.Style.FILL, "#30").append(Launcher.instance.getThemeColor()).toString()));
        //background
        diameter = bounds.width();
        centerX = bounds.centerX();
        centerY = bounds.centerY();
        strokeWidth = diameter / 30f;
        arcRadius = diameter / 2f - strokeWidth - strokeWidth * 2f;

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // The disc edge sits one strokeWidth outside arcRadius, at 130 in the example, which is
        // the path radius that the thick arcs below use.
        canvas.drawCircle(centerX, centerY, diameter / 2f - strokeWidth * 2f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 5);
        // getThemeColor() must return hex digits that Color.parseColor accepts once "#" is put in
        // front.
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));

        //dotted
        paint.setStrokeWidth(strokeWidth * 2);
        // The thick arcs use path radius arcRadius + strokeWidth and width 2 * strokeWidth, so in
        // the example they span 120 to 140 and straddle the disc edge. Angles are in degrees,
        // clockwise from the 3 o'clock position, so 290 with a span of 130 wraps past 0 to 60.
        arcBounds.set(
                centerX - arcRadius - strokeWidth,
                centerY - arcRadius - strokeWidth,
                centerX + arcRadius + strokeWidth,
                centerY + arcRadius + strokeWidth);
        canvas.drawArc(
                arcBounds,
                /*startAngle*/290,
                /*spanAngle*/130,
                false,
                paint);
        canvas.drawArc(
                arcBounds,
                /*startAngle*/250,
                /*spanAngle*/20,
                false,
                paint);
        // A thinner band at radius arcRadius + strokeWidth / 2 with width strokeWidth covers 120
        // to 130 in the example. It lies flush with the inner edge of the thick arcs.
        arcBounds.set(
                centerX - arcRadius - strokeWidth / 2,
                centerY - arcRadius - strokeWidth / 2,
                centerX + arcRadius + strokeWidth / 2,
                centerY + arcRadius + strokeWidth / 2);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawArc(
                arcBounds,
                /*startAngle*/270,
                /*spanAngle*/20,
                false,
                paint);
        canvas.drawArc(
                arcBounds,
                /*startAngle*/60,
                /*spanAngle*/20,
                false,
                paint);
        canvas.drawArc(
                arcBounds,
                /*startAngle*/100,
                /*spanAngle*/20,
                false,
                paint);

        // Width and bounds go back to the thick band for a 10-degree tick from 120 to 130 degrees.
        paint.setStrokeWidth(strokeWidth * 2);
        arcBounds.set(
                centerX - arcRadius - strokeWidth,
                centerY - arcRadius - strokeWidth,
                centerX + arcRadius + strokeWidth,
                centerY + arcRadius + strokeWidth);
        canvas.drawArc(
                arcBounds,
                /*startAngle*/120,
                /*spanAngle*/10,
                false,
                paint);


        //solid like
        arcBounds.set(
                centerX - arcRadius - strokeWidth / 4,
                centerY - arcRadius - strokeWidth / 4,
                centerX + arcRadius + strokeWidth / 4,
                centerY + arcRadius + strokeWidth / 4);
        // A hairline of width strokeWidth / 3 just outside arcRadius; with the wider line at 117
        // it gives two concentric lines over the same 120–220 degree sweep.
        paint.setStrokeWidth(strokeWidth / 3);
        canvas.drawArc(
                arcBounds,
                /*startAngle*/120,
                /*spanAngle*/100,
                false,
                paint);
        // Radius arcRadius + 1.5 * strokeWidth, which is 135 in the example, puts this line inside
        // the outer half of the thick band.
        arcBounds.set(
                centerX - arcRadius - strokeWidth * 3 / 2,
                centerY - arcRadius - strokeWidth * 3 / 2,
                centerX + arcRadius + strokeWidth * 3 / 2,
                centerY + arcRadius + strokeWidth * 3 / 2);
        paint.setStrokeWidth(strokeWidth / 2);
        canvas.drawArc(
                arcBounds,
                /*startAngle*/120,
                /*spanAngle*/100,
                false,
                paint);

        // The dash effect stays on the paint for the rest of this call, until the reset at the
        // end.
        paint.setPathEffect(dashEffect);
        arcBounds.set(
                centerX - arcRadius - strokeWidth / 2,
                centerY - arcRadius - strokeWidth / 2,
                centerX + arcRadius + strokeWidth / 2,
                centerY + arcRadius + strokeWidth / 2);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawArc(
                arcBounds,
                /*startAngle*/80,
                /*spanAngle*/20,
                false,
                paint);

        // Reset drops the colour, style, stroke width, anti-aliasing and path effect, so callers
        // must reapply any paint settings they need after this call.
        paint.reset();
    }

}
