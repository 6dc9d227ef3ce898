/*
 * Draws a temperature gauge. Two concentric elliptical arcs form the scale, a translucent band
 * between them shows the reading, and seven ticks with labels mark Celsius or Fahrenheit values.
 * loadTemperature reads the temperature and unit from the preferences and turns them into a sweep
 * angle. onDraw rebuilds all geometry from width and step on every pass, using fields such as
 * angle, radiusX and startX as scratch. Arc angles are degrees clockwise from the positive x-axis,
 * so 90 lies straight below the centre and the scale runs from 33 to 147 degrees.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import util.ColorUtil;
import core.DockItems;
import core.PrefsEditor;
import app.shape.AngleUtil;
import math.GeometryUtil;
import touch.ForecastTouchListener;
import forecast.ForecastListener;

public final class TemperatureGaugeView extends RelativeLayout implements ForecastListener {

    public static final int DEFAULT_MODE = 0;

    public String color;

    /**
     * Index 0 is drawn at the 45-degree tick, so values run from the right end of the scale to the
     * left.
     */
    public final String[] celsiusLabels = {"60", "40", "20", "0", "-20", "-40", "-60"};

    public final String[] fahrenheitLabels = {"120", "80", "40", "0", "-40", "-80", "-120"};

    public final PrefsEditor prefs;

    public RectF arcBounds;

    public int width;

    public int step;

    public double angle;

    public Typeface typeface;

    public float temperatureValue;

    public Paint paint;

    public TextPaint textPaint;

    public Path textPath;

    public float offset;

    public float startX;

    public float startY;

    public float radiusX;

    public float endX;

    public float endY;

    public int radiusY;

    public int labelIndex;

    public int temperature;

    public float sweepAngle;

    public int centerX;

    public int centerY;

    public String temperatureUnit = "";

    public boolean attached = false;

    public TemperatureGaugeView(Context context, int width, int height, String color, Typeface typeface, PrefsEditor prefsEditor) {
        super(context);
        this.color = color;
        this.prefs = prefsEditor;
        this.typeface = typeface;
        setOnTouchListener(new ForecastTouchListener(this, context, width, height, 5));
        // Sizes and drawing objects are created unless width and height are both 0. onDraw
        // dereferences them without checking.
        if (!(width == 0 && height == 0)) {
            this.width = width;
            this.step = width / 40;
            this.centerX = width / 2;
            // The ellipse centre sits above the top edge. Width 400 and height 300 give step 10,
            // centerX 200 and centerY -(150 + 30) = -180.
            this.centerY = -((height / 2) + (this.step * 3));
            this.arcBounds = new RectF();
            this.paint = new Paint(1);
            this.textPaint = new TextPaint(1);
            this.textPath = new Path();
        }
    }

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
    public final void onWeatherUpdated() {
        loadTemperature();
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (this.attached) {
            invalidate();
        }
    }

    public final void loadTemperature() {
        PrefsEditor prefsEditor = this.prefs;
        this.temperature = prefsEditor.getTemperature();
        this.temperatureUnit = prefsEditor.getTemperatureUnit();
        // The string round trip only converts the int to a float.
        this.temperatureValue = Float.parseFloat("" + this.temperature);
        if ("C".equals(prefsEditor.getTemperatureUnit())) {
            // Celsius maps 80 degrees of temperature to a 57-degree sweep. 20 °C gives 20 / 80 ×
            // 57 = 14.25, and -40 °C gives -28.5.
            this.sweepAngle = ((this.temperatureValue / 80.0f) * 57.0f) + 0.0f;
        } else {
            // Any other unit passes the value through DockItems.convertTemperature and maps 160 to
            // 57 degrees.
            this.sweepAngle = ((((float) DockItems.convertTemperature((int) this.temperatureValue)) / 160.0f) * 57.0f) + 0.0f;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        new Handler().postDelayed(new WidgetRefreshTask(this, 24), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // radiusY here and radiusX below are recomputed from width before being shrunk, so the
        // shrinking does not build up across draws. Width 400 gives an outer arc of 170 by 180.
        this.radiusY = (this.width / 2) - (this.step * 2);
        this.paint.setStyle(Paint.Style.STROKE);
        ColorUtil.setPaintColor(new StringBuilder("#"), this.color, this.paint);
        this.paint.setStrokeWidth((float) (this.step / 4));
        this.radiusX = (float) ((this.width / 2) - (this.step * 3));
        this.arcBounds.set(((float) this.centerX) - this.radiusX, (float) (this.centerY - this.radiusY), ((float) this.centerX) + this.radiusX, (float) (this.centerY + this.radiusY));
        canvas.drawArc(this.arcBounds, 33.0f, 113.5f, false, this.paint);
        // The inner arc is two steps smaller on each axis, 150 by 160 in the example.
        this.radiusX -= (float) (this.step * 2);
        this.radiusY -= this.step * 2;
        this.arcBounds.set(((float) this.centerX) - this.radiusX, (float) (this.centerY - this.radiusY), ((float) this.centerX) + this.radiusX, (float) (this.centerY + this.radiusY));
        canvas.drawArc(this.arcBounds, 33.0f, 114.0f, false, this.paint);

        // Marker at the upper end of the scale
        this.angle = 0.6056292504420324d;
        // Each end marker reaches out to radiusY/2 + radiusY - step/2, which is 80 + 160 - 5 = 235
        // in the example.
        this.startX = (float) GeometryUtil.offsetByCos(this.angle, AngleUtil.addFraction(this.step, 3, 4, this.radiusY), (double) this.centerX);
        this.startY = (float) GeometryUtil.offsetBySin(this.angle, AngleUtil.addFraction(this.step, 3, 4, this.radiusY), (double) this.centerY);
        double markerRadius = (this.radiusY / 2) + this.radiusY - (this.step / 2);
        this.endX = (float) GeometryUtil.offsetByCos(this.angle, markerRadius, (double) this.centerX);
        this.endY = (float) GeometryUtil.offsetBySin(this.angle, markerRadius, (double) this.centerY);
        canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);
        // The style flips to FILL for the end dot. The lower marker draws its dot while still
        // filled, then switches back to STROKE for its line.
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.endX, this.endY, (float) (this.step / 2), this.paint);

        // Marker at the lower end of the scale
        this.angle = 2.5307274153917776d;
        this.startX = (float) GeometryUtil.offsetByCos(this.angle, AngleUtil.addFraction(this.step, 3, 4, this.radiusY), (double) this.centerX);
        this.startY = (float) GeometryUtil.offsetBySin(this.angle, AngleUtil.addFraction(this.step, 3, 4, this.radiusY), (double) this.centerY);
        double lowerMarkerRadius = (this.radiusY / 2) + this.radiusY - (this.step / 2);
        this.endX = (float) GeometryUtil.offsetByCos(this.angle, lowerMarkerRadius, (double) this.centerX);
        this.endY = (float) GeometryUtil.offsetBySin(this.angle, lowerMarkerRadius, (double) this.centerY);
        canvas.drawCircle(this.endX, this.endY, (float) (this.step / 2), this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);

        // Arc showing the current temperature, clamped to the ends of the scale
        float stepSize = (float) this.step;
        this.paint.setStrokeWidth(stepSize * 2.0f);
        // The band sits one step outside the inner arc, and its stroke is two steps wide and
        // centred on the path. In the example it covers x radii 150 to 170 and y radii 160 to 180,
        // filling the gap between the scale arcs.
        int progressRadiusY = this.radiusY + (int) stepSize;
        float progressRadiusX = this.radiusX + (int) stepSize;
        this.arcBounds.set(((float) this.centerX) - progressRadiusX, (float) (this.centerY - progressRadiusY), ((float) this.centerX) + progressRadiusX, (float) (this.centerY + progressRadiusY));
        this.paint.setStrokeWidth(stepSize * 2.0f);
        // "#80" prefixes alpha 0x80, about half opacity. Color must therefore be six hex digits
        // without '#', or parseColor throws IllegalArgumentException.
        this.paint.setColor(Color.parseColor("#80" + this.color));
        // A reading beyond ±80 in Celsius or ±160 in Fahrenheit is drawn as the full 57 degrees
        // toward its end. Positive values go from 90 back to 33, and negative ones forward to 147.
        if ((this.temperature > 80.0f && "C".equals(this.temperatureUnit)) || ((this.temperature > 160.0f && "F".equals(this.temperatureUnit)) || ((this.temperature < -80.0f && "C".equals(this.temperatureUnit)) || (this.temperature < -160.0f && "F".equals(this.temperatureUnit))))) {
            if (this.temperatureValue > 0.0f) {
                canvas.drawArc(this.arcBounds, 90.0f, -57.0f, false, this.paint);
            } else {
                canvas.drawArc(this.arcBounds, 90.0f, 57.0f, false, this.paint);
            }
        } else {
            // A negative sweep runs counter-clockwise, so warmer readings grow toward the right
            // end. 20 °C draws from 90 to 75.75 degrees.
            canvas.drawArc(this.arcBounds, 90.0f, -this.sweepAngle, false, this.paint);
        }

        // Scale ticks, 15 degrees apart
        this.paint.setStrokeWidth((float) (this.step / 4));
        this.paint.setStyle(Paint.Style.STROKE);
        // Ticks start at 45 degrees and step to 60, 75 and on to 135. Each runs two steps outward
        // from the inner ellipse, reaching the outer one.
        this.angle = 0.7853981633974483d;
        for (int tick = 0; tick < 7; tick++) {
            this.startX = (float) GeometryUtil.offsetByCos(this.angle, (double) this.radiusX, (double) this.centerX);
            this.startY = (float) GeometryUtil.offsetBySin(this.angle, (double) this.radiusY, (double) this.centerY);
            this.endX = (float) GeometryUtil.offsetByCos(this.angle, (double) (this.radiusX + (float) (this.step * 2)), (double) this.centerX);
            this.endY = (float) GeometryUtil.offsetBySin(this.angle, (double) ((this.step * 2) + this.radiusY), (double) this.centerY);
            canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);
            this.angle += 0.2617993877991494d;
        }

        // Scale labels
        int labelOffset = this.step * 4;
        int labelRadiusY = this.radiusY + labelOffset;
        float labelRadiusX = this.radiusX + labelOffset;
        // Labels sit on an ellipse four steps beyond the inner arc, 190 by 200 in the example.
        this.arcBounds.set(((float) this.centerX) - labelRadiusX, (float) (this.centerY - labelRadiusY), ((float) this.centerX) + labelRadiusX, (float) (this.centerY + labelRadiusY));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setStyle(Paint.Style.FILL);
        // Integer division: step 10 gives 70 / 4 = 17 px.
        this.textPaint.setTextSize((float) (this.step * 7 / 4));
        this.textPaint.setTypeface(this.typeface);
        this.angle = 50.0d;
        this.labelIndex = 0;
        for (int label = 0; label < 7; label++) {
            this.textPath.reset();
            // Each label is centred on a 10-degree arc ending at the current angle, so the centres
            // fall at 45, 60, … 135, on the ticks.
            this.textPath.addArc(this.arcBounds, (float) this.angle, -10.0f);
            // The unit is read from the preferences on each draw, not from temperatureUnit, so the
            // labels follow the preference even before loadTemperature runs.
            if ("C".equals(this.prefs.getTemperatureUnit())) {
                canvas.drawTextOnPath(this.celsiusLabels[this.labelIndex], this.textPath, 0.0f, 0.0f, this.textPaint);
            } else {
                canvas.drawTextOnPath(this.fahrenheitLabels[this.labelIndex], this.textPath, 0.0f, 0.0f, this.textPaint);
            }
            this.angle += 15.0d;
            this.labelIndex++;
        }
    }
}
