/*
 * Draws the current time as centered white text: hour and minute on a horizontal line a third of
 * the way down, and the AM/PM marker further below along the same line. updateTime fills the text
 * fields from the clock and the system 24-hour setting. Attaching schedules one such update 350 ms
 * later, and onDraw paints whatever strings were last stored.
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
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.Calendar;

import clock.TimeUpdatable;

public final class ClockView extends RelativeLayout implements TimeUpdatable {

  public static final int DEFAULT = 0;
  public float touchX;
  public Typeface typeface;
  public float height;
  public float lineOffset;
  public TextPaint paint;
  public final Context context;
  public Calendar calendar;
  public String hourPattern = "";
  public String hourText = "";
  public String minuteText = "";
  public String amPmText = "";
  public Path path;
  public boolean attached = false;

  public ClockView(int width, int height, Context context, Typeface typeface) {
    super(context);
    this.context = context;
    this.typeface = typeface;
    WidgetTouchHandler touchListener = new WidgetTouchHandler(this, context, width, height, context, 1);
    setOnTouchListener(touchListener);

    // Drawing state is built only when width or height is nonzero. Example: width 400 and height
    // 300 give lineOffset 13.33, text size 100 (integer width / 4) and a baseline at y = 100 +
    // 13.33.
    if (width != DEFAULT || height != DEFAULT) {
      this.height = height;
      lineOffset = (float) width / (float) 30;
      paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.FILL);
      paint.setTextSize(width / 4);
      paint.setColor(Color.WHITE);
      paint.setTextAlign(Paint.Align.CENTER);
      // Horizontal baseline a third of the way down, used for the time text
      path = new Path();
      path.moveTo(0, (height / 3) + lineOffset);
      path.lineTo(width, (height / 3) + lineOffset);
    }
  }

  public final void updateTime() {
    // The Calendar is created once and reused; each call only moves it to the current time.
    if (calendar == null) {
      calendar = Calendar.getInstance();
    }
    calendar.setTimeInMillis(System.currentTimeMillis());
    // In 24-hour mode the hour runs 00–23 and the AM/PM text is emptied, so the second draw in
    // onDraw renders nothing. In 12-hour mode the hour runs 01–12 and the marker comes from the aa
    // pattern.
    if (DateFormat.is24HourFormat(context)) {
      hourPattern = "HH";
      amPmText = "";
    } else {
      hourPattern = "hh";
      amPmText = (String) DateFormat.format("aa", calendar);
    }
    hourText = (String) DateFormat.format(hourPattern, calendar);
    minuteText = (String) DateFormat.format("mm", calendar);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        updateTime();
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
    paint.setTypeface(typeface);
    canvas.drawTextOnPath(hourText + " : " + minuteText, path, 0, 0, paint);
    // Same path shifted down by height / 2 - lineOffset; in the example above that is 150 - 13.33,
    // which puts the marker near y = 250.
    canvas.drawTextOnPath(amPmText, path, 0, (height / 2) - lineOffset, paint);
  }
}
