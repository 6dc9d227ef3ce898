/*
 * Shows the current temperature as one centred line of white text read from a weather preferences
 * object. onWeatherUpdated rebuilds the label through refreshTemperature and redraws if attached.
 * Attaching also schedules a WidgetRefreshTask with code 20 after 350 ms. Touches go to a
 * ForecastTouchListener with code 2, and colour and language changes are ignored.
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

import touch.ForecastTouchListener;
import core.DockItems;
import core.PrefsEditor;
import forecast.ForecastListener;

public final class TemperatureView extends RelativeLayout implements ForecastListener
{

	public TextPaint paint;
	public Typeface typeface;
	public int temperature;
	public String label = "", unit = "";
	public int padding, centerX, height;
	public float spacing;
	public final PrefsEditor weather;
	public boolean attached = false;
	public final static int UNSET = 0;
	public TemperatureView(Context context,int width,int height,Typeface typeface,PrefsEditor weather)
	{
		super(context);
		this.weather=weather;
		this.typeface=typeface;
		// The sizes derive from the width only; for example, width 400 gives padding 10, centre x
		// 200 and text size 66. The paint exists only when a size was given.
		if((width!=UNSET)||(height!=UNSET)){
			this.height=height;
			padding=width/40;
			centerX=width/2;
			paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(width/6);
		}
		this.setOnTouchListener(new ForecastTouchListener(this,context,width,height,2));
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The typeface is applied on every draw, so applyTypeface only has to swap the field.
		paint.setTypeface(typeface);
		// label stays empty until refreshTemperature runs. The baseline is height/2 + 2·padding,
		// for example y 120 for height 200 and padding 10.
		canvas.drawText(label,centerX,(height/2)+2*padding,paint);
		
	}
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attached=true;
		new Handler().postDelayed(new WidgetRefreshTask(this,20),350);
    }
	@Override
	public void onDetachedFromWindow()
	{
		attached=false;
		super.onDetachedFromWindow();
	}
	@Override
	public void applyColor(String text) {}
	@Override
	public void refreshLanguage() {}
	@Override
	public void onWeatherUpdated()
	{
	    refreshTemperature();
	    if(attached)
		invalidate();
	}
	@Override
	public void applyTypeface(Typeface typeface)
	{
	    this.typeface=typeface;
	    if(attached)
		invalidate();
	}
	public void refreshTemperature()
	{
	    // Both values are reread from preferences on each call, replacing the previous reading.
	    temperature = weather.getTemperature();
	    unit = weather.getTemperatureUnit();
		 
	    // Celsius is shown as the raw int, for example "21°C". Any other unit goes through
	    // DockItems.convertTemperature.
	    if ("C".equalsIgnoreCase(unit))
		this.label = temperature + "\u00B0" + unit;
	    else this.label = DockItems.convertTemperature(temperature) + "\u00B0" + unit;
	}
}
