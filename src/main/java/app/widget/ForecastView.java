/*
 * Draws a four-column forecast strip: five accent-colored vertical dividers, each with a dot on
 * top and a tick at the base, and in each column a day label above a high-low temperature range.
 * refreshValues pulls the values from the PrefsEditor source and from DockItems. The listener
 * callbacks update the matching fields and call invalidate only while attached, and attaching
 * triggers one full refresh 350 ms later. Geometry is fixed in the constructor from the given
 * size, and onDraw reads it on every pass.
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

import forecast.ForecastListener;
import core.DockItems;
import core.PrefsEditor;
import touch.ForecastTouchListener;

public final class ForecastView extends RelativeLayout implements ForecastListener {

  public static final int DEFAULT = 0;
  public float scale;
  public String colorHex;
  public Paint fillPaint;
  public Paint strokePaint;
  public TextPaint textPaint;
  public Path path;
  public Typeface typeface;

  public int offset;
  public int strokeSize;
  public int centerX;
  public int width;
  public int height;
  public float startX;
  public float rowY;
  public float columnWidth;

  public String unitSymbol = "";
  public String firstLabel = "";
  public String secondLabel = "";
  public String thirdLabel = "";
  public String firstRange = "";
  public String secondRange = "";
  public String thirdRange = "";
  public String fourthLabel = "";
  public String fourthRange = "";
  public final PrefsEditor source;
  public boolean attached = false;

  public ForecastView(Context context, int width, int height, String colorHex, Typeface typeface, PrefsEditor source) {
    super(context);
    this.colorHex = colorHex;
    this.typeface = typeface;
    this.source = source;

    // Every size below is computed in int arithmetic before any float assignment. Example: width
    // 600 and height 200 give strokeSize 10, offset 5, centerX 300, columnWidth (600 - 60 - 60 -
    // 40) / 3 = 146, startX 37 - 30 = 7, rowY 60 and text size 25.
    if (width != DEFAULT || height != DEFAULT) {
      this.width = width;
      this.height = height;
      strokeSize = width / 60;
      offset = strokeSize / 2;
      centerX = width / 2;
      columnWidth = (width - (width / 10) - (width / 10) - (strokeSize * 4)) / 3;
      startX = (width / 16) - (strokeSize * 3);
      rowY = (height / 4) + strokeSize;
      fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      path = new Path();
      textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      textPaint.setStyle(Paint.Style.FILL);
      textPaint.setStrokeWidth(strokeSize / 6);
      textPaint.setColor(Color.WHITE);
      textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setTextSize((strokeSize * 5) / 2);
    }
    // The touch listener is installed whatever the size, including the zero-size case that skips
    // paint setup.
    ForecastTouchListener touchListener = new ForecastTouchListener(this, context, width, height, 7);
    setOnTouchListener(touchListener);
  }

  @Override
  public final void applyColor(String colorHex) {
    this.colorHex = colorHex;
    // The stored value takes effect at the next draw. invalidate is skipped while detached, and
    // the delayed refresh after attaching redraws with the new value.
    if (attached) {
      invalidate();
    }
  }

  @Override
  public final void refreshLanguage() {
    // Labels are fetched by column index 0 to 3, the same indices refreshValues uses.
    firstLabel = DockItems.getForecastLabel(0);
    secondLabel = DockItems.getForecastLabel(1);
    thirdLabel = DockItems.getForecastLabel(2);
    fourthLabel = DockItems.getForecastLabel(3);
    if (attached) {
      invalidate();
    }
  }

  @Override
  public final void onWeatherUpdated() {
    refreshValues();
    if (attached) {
      invalidate();
    }
  }

  @Override
  public final void applyTypeface(Typeface typeface) {
    this.typeface = typeface;
    if (attached) {
      invalidate();
    }
  }

  /**
   * Reads all values but does not redraw. onWeatherUpdated does both.
   */
  public final void refreshValues() {
    unitSymbol = source.getTemperatureUnit();
    firstLabel = DockItems.getForecastLabel(0);
    secondLabel = DockItems.getForecastLabel(1);
    thirdLabel = DockItems.getForecastLabel(2);
    fourthLabel = DockItems.getForecastLabel(3);
    int high0 = source.getForecastHigh0();
    int low0 = source.getForecastLow0();
    int high1 = source.getForecastHigh1();
    int low1 = source.getForecastLow1();
    int high2 = source.getForecastHigh2();
    int low2 = source.getForecastLow2();
    int high3 = source.getForecastHigh3();
    int low3 = source.getForecastLow3();

    // Values are shown as stored for Celsius, converted otherwise
    if ("C".equalsIgnoreCase(unitSymbol)) {
      firstRange = high0 + "-" + low0 + "\u00B0" + unitSymbol;
      secondRange = high1 + "-" + low1 + "\u00B0" + unitSymbol;
      thirdRange = high2 + "-" + low2 + "\u00B0" + unitSymbol;
      fourthRange = high3 + "-" + low3 + "\u00B0" + unitSymbol;
    } else {
      firstRange = DockItems.convertTemperature(high0) + "-" + DockItems.convertTemperature(low0) + "\u00B0" + unitSymbol;
      secondRange = DockItems.convertTemperature(high1) + "-" + DockItems.convertTemperature(low1) + "\u00B0" + unitSymbol;
      thirdRange = DockItems.convertTemperature(high2) + "-" + DockItems.convertTemperature(low2) + "\u00B0" + unitSymbol;
      fourthRange = DockItems.convertTemperature(high3) + "-" + DockItems.convertTemperature(low3) + "\u00B0" + unitSymbol;
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    // Runs onWeatherUpdated 350 ms after attach, on the looper of the thread that attached the
    // view, so the first frames draw with the values held before.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        onWeatherUpdated();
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
    // Paints are configured on each draw so a color set through applyColor shows without
    // rebuilding them. colorHex must be hex digits without the leading #, because parseColor
    // throws on text it cannot read. With strokeSize 10, the line width is 2 and the dot radius 3,
    // both from int division.
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeSize / 4);
    strokePaint.setColor(Color.parseColor("#" + colorHex));
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(Color.parseColor("#" + colorHex));
    // Five vertical dividers, each with a dot on top and a tick at the bottom
    canvas.drawLine(offset, offset, offset, height, strokePaint);
    canvas.drawCircle(offset, offset, strokeSize / 3, fillPaint);
    // The two outer ticks run inward from the edges (0 to strokeSize, and width - strokeSize to
    // width), while each inner tick is centered on its divider and spans offset on either side.
    canvas.drawLine(0, height, strokeSize, height, strokePaint);
    canvas.drawLine(width / 4, offset, width / 4, height, strokePaint);
    canvas.drawCircle(width / 4, offset, strokeSize / 3, fillPaint);
    canvas.drawLine((width / 4) - offset, height, (width / 4) + offset, height, strokePaint);
    canvas.drawLine(centerX, offset, centerX, height, strokePaint);
    canvas.drawCircle(centerX, offset, strokeSize / 3, fillPaint);
    canvas.drawLine(centerX - offset, height, centerX + offset, height, strokePaint);
    canvas.drawLine((width * 3) / 4, offset, (width * 3) / 4, height, strokePaint);
    canvas.drawCircle((width * 3) / 4, offset, strokeSize / 3, fillPaint);
    canvas.drawLine(((width * 3) / 4) - offset, height, ((width * 3) / 4) + offset, height, strokePaint);
    canvas.drawLine(width - offset, offset, width - offset, height, strokePaint);
    canvas.drawCircle(width - offset, offset, strokeSize / 3, fillPaint);
    canvas.drawLine(width - strokeSize, height, width, height, strokePaint);
    textPaint.setTypeface(typeface);
    textPaint.setTextSize((strokeSize * 5) / 2);
    // One Path is reused for every column: it is reset, then given a segment from startX +
    // k·columnWidth to startX + (k+1)·columnWidth at rowY. With center alignment the text is
    // centered on that segment. In the example the four segments start at 7, 153, 299 and 445.
    path.reset();
    path.moveTo(startX, rowY);
    path.lineTo(startX + columnWidth, rowY);
    canvas.drawTextOnPath(firstLabel, path, 0, 0, textPaint);
    // The range sits height / 2 below its label, which is 100 px in the example.
    canvas.drawTextOnPath(firstRange, path, 0, height / 2, textPaint);
    path.reset();
    path.moveTo(startX + columnWidth, rowY);
    path.lineTo(startX + (columnWidth * 2), rowY);
    canvas.drawTextOnPath(secondLabel, path, 0, 0, textPaint);
    canvas.drawTextOnPath(secondRange, path, 0, height / 2, textPaint);
    path.reset();
    path.moveTo(startX + (columnWidth * 2), rowY);
    path.lineTo(startX + (columnWidth * 3), rowY);
    canvas.drawTextOnPath(thirdLabel, path, 0, 0, textPaint);
    canvas.drawTextOnPath(thirdRange, path, 0, height / 2, textPaint);
    path.reset();
    path.moveTo(startX + (columnWidth * 3), rowY);
    path.lineTo(startX + (columnWidth * 4), rowY);
    canvas.drawTextOnPath(fourthLabel, path, 0, 0, textPaint);
    canvas.drawTextOnPath(fourthRange, path, 0, height / 2, textPaint);
  }
}
