/*
 * Draws an accent-colored frame: an open outline symmetric about x = width / 2, two filled corner
 * markers, and three text lines in growing sizes. Every geometry value, paint, path and string is
 * read from public fields, so all of them must be assigned before the first draw; the constructor
 * only calls super. Attaching schedules a single invalidate 350 ms later.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import shape.ShapeWidget;

public final class GaugeView extends RelativeLayout implements ShapeWidget {

  public static final int DEFAULT = 0;
  public float scale;
  public Paint outlinePaint;
  public TextPaint textPaint;
  public Path shapePath;

  public float width;
  public float height;
  public float inset;
  public float centerX;
  public float cornerSize;
  public float shoulder;
  public float leftEdge;
  public float topY;
  public float bottomY;
  public float bevel;
  public float unit;
  public float textExtra;
  public Typeface typeface;

  public String colorHex;
  public String titleText;
  public String subtitleText;
  public String footerText;
  public boolean attached;

  public GaugeView(Context context) {
    super(context);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        invalidate();
      }
    }, 350);
  }

  @Override
  public final void onDetachedFromWindow() {
    attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Style and color are set here on every pass because the marker section below switches this
    // same Paint to FILL with a different color.
    outlinePaint.setStyle(Paint.Style.STROKE);
    outlinePaint.setColor(Color.parseColor("#" + colorHex));
    outlinePaint.setStrokeWidth(unit / 3);

    // Outline mirrored around the horizontal center
    shapePath.reset();
    // The points walk the left half down to the bottom tip near centerX at height, then replay it
    // with each x mirrored to width - x. The path is never closed, so no segment joins (width, 0)
    // back to (0, 0).
    shapePath.moveTo(0, 0);
    shapePath.lineTo(cornerSize, cornerSize);
    shapePath.lineTo(shoulder, cornerSize);
    shapePath.lineTo(leftEdge, topY);
    shapePath.lineTo(inset, topY);
    shapePath.lineTo(inset + bevel, topY + bevel);
    shapePath.lineTo(inset + bevel, bottomY);
    shapePath.lineTo(centerX - bevel, height);
    shapePath.lineTo(centerX + bevel, height);
    shapePath.lineTo(width - (inset + bevel), bottomY);
    shapePath.lineTo(width - (inset + bevel), topY + bevel);
    shapePath.lineTo(width - inset, topY);
    shapePath.lineTo(width - leftEdge, topY);
    shapePath.lineTo(width - shoulder, cornerSize);
    shapePath.lineTo(width - cornerSize, cornerSize);
    shapePath.lineTo(width, 0);
    canvas.drawPath(shapePath, outlinePaint);

    // Semi-transparent filled corner markers on both sides
    shapePath.reset();
    outlinePaint.setColor(Color.parseColor("#BF" + colorHex));
    outlinePaint.setStyle(Paint.Style.FILL);
    // Each marker is a parallelogram hanging below topY and spanning inset - bevel to inset +
    // bevel; the right one mirrors it around width - inset.
    shapePath.moveTo(inset, topY);
    shapePath.lineTo(inset + bevel, topY + bevel);
    shapePath.lineTo(inset, topY + bevel);
    shapePath.lineTo(inset - bevel, topY);
    shapePath.close();
    canvas.drawPath(shapePath, outlinePaint);
    shapePath.reset();
    shapePath.moveTo(width - inset, topY);
    shapePath.lineTo(width - (inset + bevel), topY + bevel);
    shapePath.lineTo(width - inset, topY + bevel);
    shapePath.lineTo(width - (inset - bevel), topY);
    shapePath.close();
    canvas.drawPath(shapePath, outlinePaint);

    textPaint.setTypeface(typeface);
    shapePath.reset();
    // All three lines share one baseline path at height / 6, each moved further down and enlarged
    // in steps of unit. Example: height 300, unit 10 and textExtra 0 put the title at y 60 with
    // size 30, the subtitle at 150 with size 40, and the footer at 50 + 200 + 15 = 265 with size
    // 50.
    shapePath.moveTo(inset, height / 6);
    shapePath.lineTo(width * 2 / 3, height / 6);
    textPaint.setTextSize(textExtra + (unit * 3));
    canvas.drawTextOnPath(titleText, shapePath, 0, unit, textPaint);
    textPaint.setTextSize(textExtra + (unit * 4));
    canvas.drawTextOnPath(subtitleText, shapePath, 0, height / 3, textPaint);
    textPaint.setTextSize(textExtra + (unit * 5));
    canvas.drawTextOnPath(footerText, shapePath, 0, (height * 2 / 3) + (height / 20), textPaint);
  }
}
