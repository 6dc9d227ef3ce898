/*
 * Draws two outlined circles labeled C and F and fills the one that matches the temperature unit,
 * which onWeatherUpdated reads from PrefsEditor. applyColor and applyTypeface only store the new
 * value, and each setter redraws only while the view is attached. Touches go to
 * LauncherTouchListener, which writes the touch point into touchX and touchY.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import core.PrefsEditor;

import forecast.ForecastListener;

import math.GeometryUtil;

import util.ColorUtil;

public final class CFSwitchView extends RelativeLayout implements ForecastListener
{
	// 画笔
	public Paint paint;
	public float width;
	public float height;
	/**
	 * Written by LauncherTouchListener on each ACTION_DOWN.
	 */
	public float touchX;
	public float touchY;
	public float strokeUnit;
	public String color;
	public TextPaint textPaint;
	public String unit;
	public Typeface typeface;
	public boolean attached;
	public final PrefsEditor settings;
	
	public CFSwitchView(Context context, int w, int h, String color, Typeface typeface, PrefsEditor settings)
	{
		super(context);
		// color and unit start empty, and color is replaced only when the size is not zero.
		this.color = "";
		unit = "";
		attached = false;
		this.settings = settings;
		if (w != 0 || h != 0)
		{
			width = w;
			height = h;
			// Float division: width 400 gives 10 and a stroke of 2.5.
			strokeUnit = width / 40.0F;
			this.color = color;
			this.typeface = typeface;
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(strokeUnit / 4);
			paint.setStyle(Paint.Style.STROKE);
			// color must be a hex color without the leading "#". Color.parseColor throws
			// IllegalArgumentException on anything else.
			paint.setColor(Color.parseColor("#" + color));
			setOnTouchListener(new LauncherTouchListener(this, context, width, height));
		}
	}
	
	@Override
	public final void refreshLanguage() { }
	
	@Override
	public final void onWeatherUpdated()
	{
		// Until this runs, unit is empty and the right-hand circle is filled. Only "C", in any
		// case, selects the left one.
		unit = settings.getTemperatureUnit();
		if (attached)
			invalidate();
	}
	
	@Override
	public final void applyColor(String color)
	{
		this.color = color;
		if (attached)
			invalidate();
	}
	
	@Override
	public final void applyTypeface(Typeface t)
	{
		typeface = t;
		if (attached)
			invalidate();
	}
	
	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attached = true;
        // Redraws once 350 ms after attach, if the view is still attached, without reading any new
        // data.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public final void run()
            {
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
		// The filled circle is drawn before the outlines so both rings stay visible on top of it.
		paint.setStyle(Paint.Style.FILL);
		ColorUtil.setPaintColor(new StringBuilder("#80"), color, paint);
		// With width 400 and height 100, the circles sit at x 50 and 350, y 50, with radius 40,
		// and the labels use text size 16.
		if ("C".equalsIgnoreCase(unit))
			c.drawCircle(width / 8.0F, height / 2.0F, width / 10.0F, paint);
		else
			c.drawCircle(width - width / 8.0F, height / 2.0F, width / 10.0F, paint);
		paint.setStyle(Paint.Style.STROKE);
		ColorUtil.setPaintColor(new StringBuilder("#"), color, paint);
		c.drawCircle(width / 8.0F, height / 2.0F, width / 10.0F, paint);
		c.drawCircle(width - width / 8.0F, height / 2.0F, width / 10.0F, paint);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		// The typeface is applied on every draw, so a change from applyTypeface shows at the next
		// redraw.
		textPaint.setTypeface(typeface);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(height * 16.0F / 100.0F);
		c.drawText("C", width / 8.0F, GeometryUtil.offsetScaled(strokeUnit, 5.0F, 4.0F, height / 2.0F), textPaint);
		c.drawText("F", width - width / 8.0F, GeometryUtil.offsetScaled(strokeUnit, 5.0F, 4.0F, height / 2.0F), textPaint);
	}
}
