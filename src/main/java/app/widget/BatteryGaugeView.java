/*
 * Draws a battery gauge from arcs and text: thin outline arcs, two marker lines with dots, a small
 * open ring, a thick track whose colored part grows with the charge, a curved label, 0 and 100
 * marks and the percentage. updateBatteryLevel reads the capacity through Launcher.instance and
 * turns it into a sweep angle, and onAttachedToWindow runs it once after 350 ms and then redraws.
 * onDraw reuses one Paint, TextPaint, RectF and Path and changes radius and arcRadius between
 * steps, so each step depends on the ones before it.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import battery.BatteryWidget;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import app.shape.AngleUtil;
import math.GeometryUtil;

import touch.ForecastTouchListener;

import util.ColorUtil;

public final class BatteryGaugeView extends RelativeLayout implements BatteryWidget
{	
	public static final int DEFAULT_VALUE = 0;
	public String color;
	public Paint paint;
	public int width;
	public int height;
	public int centerX;
	public int radius;
	public int centerYOffset;
	public RectF arcBounds;
	public int centerY;
	public int needleLength;
	public float needleEndX;
	public float needleEndY;
	public float arcRadius;
	public float batteryLevel;
	public int strokeUnit;
	public float needleStartX;
	public float needleStartY;
	public TextPaint textPaint;
	public Typeface typeface;
	public String label;
	public Path textPath;
	public double cosAngle;
	/**
	 * Sweep of the filled track in degrees, level / 100 * 114: 75 percent gives 85.5 and a full
	 * battery gives 114.
	 */
	public float batteryAngle;
	public final Context context;
	public boolean attached = false;
	public float gaugeValue;
	
	public BatteryGaugeView(int w, int h, Context context, Typeface typeface, String color)
	{
		super(context);
		label = "";
		this.context = context;
		this.color = color;
		this.typeface = typeface;
		
		if (w != 0 || h != 0)
		{
			width = w;
			height = h;
			// Widths and insets scale from a fortieth of the width, so w 400 gives 10.
			strokeUnit = w / 40;
			centerX = w / 2;
			// The arcs' center sits a quarter of the height above the top edge, so only the lower
			// part of each oval falls inside the view; h 200 gives -50.
			centerYOffset = -(h / 4);
			arcBounds = new RectF();
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			textPath = new Path();
			
			setOnTouchListener(new ForecastTouchListener(this, context, w, h, 1));
		}
	}
	
	public final void updateBatteryLevel()
	{
		// Shown when there is no Launcher instance or the read throws.
		float level = 50.0F;
		Launcher launcher = Launcher.instance;
		
		if (launcher != null)
			try
			{
				level = ((BatteryManager)launcher.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
			}
			catch (Exception e)
			{
			}
		
		batteryLevel = level;
		batteryAngle = level / 100.0F * 114.0F;
		label = context.getResources().getString(R.string.battery);
		return;
	}
	
	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attached = true;
        // The handler posts to the looper of the thread that attached the view; the runnable
        // checks attached because the view may be detached within the 350 ms.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public final void run()
            {
                updateBatteryLevel();
                if (attached)
                    invalidate();
            }
        }, 350);
	}
	
	@Override
	public final void onDetachedFromWindow()
	{
		attached = false;
		super.onDetachedFromWindow();
	}
	
	@Override
	public final void onDraw(Canvas c)
	{
		super.onDraw(c);
		int border2 = 2;
		
		// 绘制仪表盘外圆弧
		radius = width / border2 - strokeUnit * border2;
		paint.setStyle(Paint.Style.STROKE);
		ColorUtil.setPaintColor(new StringBuilder("#"), color, paint);
		// Integer division: strokeUnit 10 gives a width of 2, and any strokeUnit below 4 gives 0,
		// which Paint draws as a hairline.
		paint.setStrokeWidth(strokeUnit / 4);
		arcRadius = width / border2 - strokeUnit * 3;
		arcBounds.set(centerX - arcRadius, centerYOffset - radius, centerX + arcRadius, centerYOffset + radius);
		c.drawArc(arcBounds, 33.0F, 113.5F, false, paint);
		
		// 绘制仪表盘内圆底座
		arcRadius = arcRadius - strokeUnit * border2;
		radius = radius - strokeUnit * border2;
		arcBounds.set(centerX - arcRadius, centerYOffset -radius, centerX + arcRadius, centerYOffset + radius);
		c.drawArc(arcBounds, 33.0F, 114.0F, false, paint);
		
		// 绘制指针
		cosAngle = 0.6056292504420324;
		needleStartX = (float)GeometryUtil.offsetByCos(cosAngle, AngleUtil.scaledDiff(strokeUnit, 3, 4, radius), centerX);
		needleStartY = (float)GeometryUtil.offsetBySin(cosAngle, AngleUtil.scaledDiff(strokeUnit, 3, 4, radius), centerYOffset);
		
		needleEndX = (float) GeometryUtil.offsetByCos(cosAngle, radius / 2 + radius - strokeUnit / 2, centerX);
		needleEndY = (float) GeometryUtil.offsetBySin(cosAngle, radius / 2 + radius - strokeUnit / 2, centerYOffset);
		
		c.drawLine(needleStartX, needleStartY, needleEndX, needleEndY, paint);
		
		paint.setStyle(Paint.Style.FILL);
		c.drawCircle(needleEndX, needleEndY, strokeUnit / 2, paint);
		
		cosAngle = 2.5307274153917776;
		needleStartX = (float)GeometryUtil.offsetByCos(cosAngle, AngleUtil.scaledDiff(strokeUnit, 3, 4, radius), centerX);
		needleStartY = (float)GeometryUtil.offsetBySin(cosAngle, AngleUtil.scaledDiff(strokeUnit, 3, 4, radius), centerYOffset);
		
		needleEndX = (float) GeometryUtil.offsetByCos(cosAngle, radius / 2 + radius - strokeUnit / 2, centerX);
		needleEndY = (float) GeometryUtil.offsetBySin(cosAngle, radius / 2 + radius - strokeUnit / 2, centerYOffset);
		
		c.drawCircle(needleEndX, needleEndY, strokeUnit / 2, paint);
		
		paint.setStyle(Paint.Style.STROKE);
		c.drawLine(needleStartX, needleStartY, needleEndX, needleEndY, paint);
		
		// 绘制电量圆弧
		centerY = height * 36 / 100;
		// At height 200 the ring's center is y 72, and its radius is 160 / 3 - 10 / 4 = 51.
		needleLength = radius / 3 - strokeUnit / 4;
		
		arcBounds.set(centerX - needleLength, centerY - needleLength, centerX + needleLength, centerY + needleLength);
		paint.setStyle(Paint.Style.STROKE);
		ColorUtil.setPaintColor(new StringBuilder("#"), color, paint);
		paint.setStrokeWidth(strokeUnit / 4);
		// Sweeping 220 degrees from -20 ends at 200, which leaves a 140-degree gap at the top of
		// the ring.
		c.drawArc(arcBounds, -20.0F, 220.0F, false, paint);
		paint.setStrokeWidth(strokeUnit * 2 - strokeUnit / 4);
		// The track moves out by one strokeUnit, to 170 and 160 in the running example, and is
		// drawn 18 wide.
		radius = radius + strokeUnit;
		arcRadius = arcRadius + strokeUnit;
		arcBounds.set(centerX - arcRadius, centerYOffset - radius, centerX + arcRadius, centerYOffset + radius);
		paint.setColor(Color.BLACK);
		c.drawArc(arcBounds, 146.0F, -112.0F, false, paint);
		ColorUtil.setPaintColor(new StringBuilder("#B3"), color, paint);
		// The colored part starts at 147 and sweeps counter-clockwise by batteryAngle over the
		// black track, which runs from 146 back to 34.
		c.drawArc(arcBounds, 147.0F, -batteryAngle, false, paint);
		
		// 设置文字画笔
		textPaint.setStrokeWidth(strokeUnit / 4);
		textPaint.setStyle(Paint.Style.STROKE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(width / 24);
		textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
		
		// 绘制圆弧仪表盘文本
		radius = radius - strokeUnit * 2;
		arcRadius = arcRadius - strokeUnit * 2;
		arcBounds.set(centerX - arcRadius, centerYOffset - radius, centerX + arcRadius, centerYOffset + radius);
		textPath.reset();
		// From 102 back to 77 degrees the path runs left to right along the bottom of the oval, so
		// the label reads upright.
		textPath.addArc(arcBounds, 102.0F, -25.0F);
		textPaint.setStyle(Paint.Style.FILL);
		c.drawTextOnPath(label, textPath, 0, 0, textPaint);
		
		// 绘制刻度
		textPath.reset();
		textPath.moveTo(strokeUnit * 2, strokeUnit * 4);
		textPath.lineTo(strokeUnit * 4, strokeUnit * 2);
		c.drawTextOnPath("0", textPath, 0, 0, textPaint);
		
		textPath.reset();
		textPath.moveTo(width - strokeUnit * 4, strokeUnit * 3 / 2);
		textPath.lineTo(width, strokeUnit * 4);
		c.drawTextOnPath("100", textPath, 0, strokeUnit, textPaint);
		
		// 绘制电量百分比文本
		textPaint.setTextSize(width / 18);
		c.drawText((int) batteryLevel + "%", centerX, AngleUtil.addFraction(needleLength, 2, 3, centerY) - strokeUnit / 4, textPaint);
		
		return;
	}
}
