/*
 * Draws a banner: a stroked, open trapezoid outline with a white title centred over it, in one of
 * two orientations picked by mode. mode is fixed at construction and every method switches on it.
 * The setters store a field and invalidate only while attached is true. onDraw reuses one Paint,
 * TextPaint and Path for both the outline and the text baseline.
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

import app.pager.TouchHandler;
import app.shape.AngleUtil;
import style.Stylable;

public final class AppsLabelView extends RelativeLayout implements Stylable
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
	 * Arguments run width, height, size, mode, which is not the order QuoteLabelView uses. Mode 1
	 * gets the apps title and no touch listener; every other mode gets today_quotes and a
	 * TouchHandler with code 3.
	 */
	public AppsLabelView(int width, int height,int size,int mode, Context context,Typeface typeface,String labelColor)
	{
		super(context);

		this.mode=mode;
		switch(mode)
		{
			case 1:
				{
					color = labelColor;
					this.context = context;
					this.width = width;
					this.height = height;
					this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
					this.path = new Path();
					// This is one sixtieth of the width in whole pixels. For example, width 600
					// gives 10, so the outline is 2 px wide and mode 0 text is 40 plus textSize.
					stroke = width / 60;
					this.title = context.getResources().getString(R.string.apps);
					this.typeface = typeface;
					this.textSize = size;
					textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
					textPaint.setColor(Color.WHITE);
					textPaint.setStyle(Paint.Style.FILL);
					textPaint.setStrokeWidth(stroke);
					// These are starting values only; onDraw sets all of them again before each
					// text draw.
					textPaint.setTextSize(height / 2);
					textPaint.setTextAlign(Paint.Align.CENTER);
					textPaint.setTypeface(typeface);
					break;
				}
			default:
				{
					color = labelColor;
					this.context = context;
					this.width = width;
					this.height = height;
					this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
					this.path = new Path();
					stroke = width / 60;
					this.title = context.getResources().getString(R.string.today_quotes);
					this.typeface = typeface;
					this.textSize = size;
					textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
					textPaint.setColor(Color.WHITE);
					textPaint.setStyle(Paint.Style.FILL);
					textPaint.setStrokeWidth(stroke);
					textPaint.setTextSize(height / 2);
					textPaint.setTextAlign(Paint.Align.CENTER);
					textPaint.setTypeface(typeface);
					this.setOnTouchListener(new TouchHandler(this,context,3));
					break;
				}
		}

	}
	@Override
	public void onAttachedToWindow()
	{
		switch(mode)
		{
			case 0:
				{
					super.onAttachedToWindow();
					attached = true;
					break;
				}
			default:
				{
					super.onAttachedToWindow();
					attached = true;
					break;
				}
		}

	}
	/**
	 * attached is cleared before the superclass call, so any later setter only stores its value.
	 */
	@Override
	public void onDetachedFromWindow()
	{
		switch(mode)
		{
			case 0:
				{
					attached = false;
					super.onDetachedFromWindow();
					break;
				}
			default:
				{
					attached = false;
					super.onDetachedFromWindow();
					break;
				}
		}

	}
	@Override
	public void onDraw(Canvas canvas)
	{
		int mode=this.mode;
		Paint paint=this.paint;
		TextPaint textPaint=this.textPaint;
		Path path=this.path;
		int width=this.width;
		int height=this.height;
		int stroke=this.stroke;
		switch(mode)
		{
			case 0:
				{
					super.onDraw(canvas);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(stroke / 4);
					AngleUtil.applyColor(new StringBuilder("#"), this.color, paint, path);
					// The outline runs from the top-left corner down to (width/10, height), across
					// to (width − width/10, height) and up to the top-right corner, so the shape
					// narrows downward. It is stroked before close(), so no top edge is drawn.
					path.moveTo(0, 0);
					path.lineTo(width / 10, height);
					path.lineTo(width - width / 10, height);
					path.lineTo(width, 0);
					canvas.drawPath(path, paint);
					path.close();
					textPaint.setColor(Color.WHITE);
					textPaint.setStyle(Paint.Style.FILL);
					textPaint.setStrokeWidth(stroke);
					textPaint.setTextSize(4 * stroke + this.textSize);
					textPaint.setTextAlign(Paint.Align.CENTER);
					textPaint.setTypeface(typeface);
					// The Path is then cleared and reused as a full-width baseline, and centre
					// alignment puts the title at width/2. Because vOffset equals the line's y,
					// the text drops to about 2·(height/2 − 2·stroke); for example, height 100 and
					// stroke 10 give y 60.
					path.reset();
					path.moveTo(0, (height / 2) - 2 * stroke);
					path.lineTo(width, (height / 2) - 2 * stroke);
					canvas.drawTextOnPath(title, path, 0, (height / 2) - 2 * stroke, textPaint);
					path.close();
					break;
				}
			default:
				{
					super.onDraw(canvas);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(stroke / 4);
					AngleUtil.applyColor(new StringBuilder("#"), this.color, paint, path);
					// This mirrors mode 0: the bottom corners join a top edge inset by width/10 at
					// each side, and the bottom is left open.
					path.moveTo(0, height);
					path.lineTo(width / 10, 0);
					path.lineTo(width - width / 10, 0);
					path.lineTo(width, height);
					canvas.drawPath(path, paint);
					path.close();
					textPaint.setColor(Color.WHITE);
					textPaint.setStyle(Paint.Style.FILL);
					textPaint.setStrokeWidth(stroke);
					textPaint.setTextSize(AngleUtil.addFraction(stroke,23,10, textSize));
					textPaint.setTextAlign(Paint.Align.CENTER);
					textPaint.setTypeface(typeface);
					path.reset();
					path.moveTo(0, (height / 2) - stroke / 2);
					path.lineTo(width, (height / 2) - stroke / 2);
					canvas.drawTextOnPath(title, path, 0, (height / 2) - stroke / 2, textPaint);
					path.close();
					break;
				}
		}

	}
	@Override
	public void applyColor(String color)
	{

		switch(mode)
		{
			case 0:
				{
					this.color=color;
					if(attached)
						this.invalidate();
					break;
				}
			default:
				{
					this.color=color;
					if(attached)
						this.invalidate();
					break;
				}
		}

	}
	/**
	 * Mode 0 reloads today_quotes and all other modes reload apps, which matches the constructor's
	 * choice for modes 0 and 1.
	 */
	@Override
	public void refreshLanguage()
	{
		int mode=this.mode;
		Context context=this.context;
		switch(mode)
		{
			case 0:
				{
					this.title=context.getResources().getString(R.string.today_quotes);
					if(attached)
						this.invalidate();
					break;
				}
			default:
				{
					this.title=context.getResources().getString(R.string.apps);
					if(attached)
						this.invalidate();
					break;
				}
		}

	}
	@Override
	public void applyTypeface(int textSize, Typeface typeface)
	{

		switch(mode)
		{
			case 0:
				{
					this.typeface=typeface;
					this.textSize=textSize;
					if(attached)
						this.invalidate();
					break;
				}
			default:
				{
					this.typeface=typeface;
					this.textSize=textSize;
					if(attached)
						this.invalidate();
					break;
				}
		}

	}

}
