/*
 * Shows a weather condition summary and a second preference string as two centred white lines.
 * They are refreshed from a PrefsEditor in onWeatherUpdated and redrawn only while attached.
 * Attaching schedules a WidgetRefreshTask with code 21 after 350 ms, and colour and language
 * changes are ignored.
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

import com.lw.innovationlauncher.R;

import touch.ForecastTouchListener;
import core.PrefsEditor;
import forecast.ForecastListener;

public final class WeatherConditionView extends RelativeLayout implements ForecastListener
{

	public TextPaint paint;
	public Typeface typeface;
	public String condition="";
	public String temperature="";
	public int width, height;
	public float unused;
	public final PrefsEditor weather;
	public boolean attached = false;
	public final static int UNSET = 0;
	public WeatherConditionView(Context context,int width,int height,Typeface typeface,PrefsEditor weather)
	{
		super(context);
		this.typeface=typeface;
		this.weather=weather;
		// The fields are filled crosswise: width receives the height argument and height receives
		// half the width argument, and onDraw uses height as the horizontal centre. For example,
		// width 400 and height 200 give a width field of 200, a height field of 200 and text size
		// 50.
		if((width!=UNSET)||(height!=UNSET)){
			this.width=height;
			int padding=width/40;
			this.height=width/2;
			int centerX=height/2;
			paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(5*padding);
		}
		this.setOnTouchListener(new ForecastTouchListener(this,context,width,height,3));
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		paint.setTypeface(typeface);
		// The rows sit at a quarter and three quarters of the width field, each plus width/15;
		// with a width field of 200, the baselines are y 63 and 163.
		canvas.drawText(condition,height,width/4+width/15,paint);
		canvas.drawText(temperature,height,3*width/4+width/15,paint);
	}
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attached=true;
		new Handler().postDelayed(new WidgetRefreshTask(this,21),350);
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
	    condition = weather.getSummary();
	    // Falls back to "Clear" when the preference is absent.
	    temperature = weather.getString(R.string.pref_key__temp_condition, "Clear");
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
}
