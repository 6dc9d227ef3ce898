/*
 * Draws a stroked outline with a white, centred title picked from string resources by mode (1, 2
 * or 3); any other mode leaves the title empty. Colour, typeface and language changes update
 * fields and redraw only while the view is attached. Every instance gets a TouchHandler with code
 * 2.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.innovationlauncher.R;

import util.ColorUtil;
import app.pager.TouchHandler;
import app.shape.AngleUtil;
import style.Stylable;

public final class QuoteLabelView extends RelativeLayout implements Stylable
{
	public String color;
	public final Context context;
	public final int width;
	public final int height;
	public final Paint paint;
	public final Path path;
	public final int stroke;
	public final TextPaint textPaint;
	public String title = "";
	public Typeface typeface;
	public int textSize;
	public boolean attached = false;
	public final int mode;
	/**
	 * Here mode comes before size, the reverse of the AppsLabelView constructor.
	 */
	public QuoteLabelView(int width, int height,int mode,int size, Context context,Typeface typeface,String color)
	{
		super(context);
		this.color = color;
		this.context = context;
		this.width = width;
		this.height = height;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		stroke = width / 60;
		this.typeface = typeface;
		this.textSize = size;
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.WHITE);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setStrokeWidth(stroke);
		// These are starting values only; onDraw reapplies every one of these text settings, with
		// its own size, before drawing the title.
		textPaint.setTextSize(height / 2);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(typeface);
		this.mode=mode;
		switch(mode)
		{
			case 3:
			{
				this.title = context.getResources().getString(R.string.allsongs);
				break;
			}
			case 2:
			{
				this.title = context.getResources().getString(R.string.weather);
				break;
			}
			case 1:
			{
				this.title = context.getResources().getString(R.string.quotes);
				break;
			}
		}
		this.setOnTouchListener(new TouchHandler(this,context,2));
	}
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke / 4);
		ColorUtil.setPaintColor(new StringBuilder("#"), this.color, paint);
		// The path is cleared before the outline, so each draw starts from an empty path. The
		// outline starts at bottom-left and goes to a top point whose x comes from
		// AngleUtil.edgeInset, which is also handed the path. It then ends at bottom-right and is
		// stroked while still open.
		path.reset();
		path.moveTo(0, height);
		path.lineTo(AngleUtil.edgeInset(path, width / 10, 0, width, 10, width), 0);
		path.lineTo(width, height);
		canvas.drawPath(path, paint);
		path.close();
		textPaint.setColor(Color.WHITE);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setStrokeWidth(stroke);
		textPaint.setTextSize(AngleUtil.addFraction(stroke,23,10, textSize));
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(typeface);
		// The baseline lies at height/2 − stroke/2 across the full width, and the same value is
		// used as vOffset, so the text lands near height − stroke. For example, height 100 and
		// stroke 10 put it at y 90.
		path.reset();
		path.moveTo(0, (height / 2) - stroke / 2);
		path.lineTo(width, (height / 2) - stroke / 2);
		canvas.drawTextOnPath(title, path, 0, (height / 2) - stroke / 2, textPaint);
		path.close();
	}
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attached=true;
	}
	@Override
	public void onDetachedFromWindow()
	{
		attached = false;
		super.onDetachedFromWindow();
	}
	@Override
	public void applyColor(String color)
	{
		this.color=color;
		if(attached)
		    invalidate();
	}
	@Override
	public void refreshLanguage()
	{
		Context context=this.context;
		int mode=this.mode;
		// This is the same mapping as the constructor; for any other mode no case matches and the
		// current title is kept.
		switch(mode)
		{
			case 3:
			{
				this.title=context.getResources().getString(R.string.allsongs);
				break;
			}
			case 2:
			{
				this.title=context.getResources().getString(R.string.weather);
				break;
			}
			case 1:
			{
				this.title=context.getResources().getString(R.string.quotes);
				break;
			}
		}
		if(attached)
		    this.invalidate();
	}
	@Override
	public void applyTypeface(int textSize, Typeface typeface)
	{
		this.typeface=typeface;
		this.textSize=textSize;
		if(attached)
		    this.invalidate();
	}
}
