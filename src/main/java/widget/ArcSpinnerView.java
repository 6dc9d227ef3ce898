/*
 * Draws one of two spinner decorations: variant 0 strokes a ring of nine short arcs, and any other
 * variant fills a four-cornered shape that narrows toward its left edge. setSize derives the
 * drawing units and creates the Path or RectF that onDraw casts shape to, so it has to run before
 * the first draw. applyColor stores a colour string and redraws only while attached.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import style.Stylable;
import util.ColorUtil;
import app.pager.TouchHandler;

public final class ArcSpinnerView extends RelativeLayout implements Stylable
{
	public Paint paint;
	public int unit;
	public int width;
	public int height;
	public int angle;
	public Object shape;
	public boolean attached=false;
	public final int variant;
	public String color;
	/**
	 * Variant 0 takes the default branch here, so it gets its paint and a zero start angle;
	 * variant 1 gets its paint from setSize and also takes touch input through a TouchHandler.
	 */
	public ArcSpinnerView(int width,int height,int variant,Context context,String color)
	{
		super(context);
		this.variant=variant;
		switch(variant)
		{
			default:
			{
				angle=0;
				attached=false;
				this.color=color;
				paint=new Paint(Paint.ANTI_ALIAS_FLAG);
				setSize(width,height);
			}
			break;
			case 1:
			{
				this.color=color;
				setSize(width,height);
				setOnTouchListener(new TouchHandler(this,context,4));
			}
		}
	}
	@Override
	public final void refreshLanguage()
	{
	}
	@Override
	public final void applyTypeface(int weight,Typeface typeface)
	{
	}
	@Override
	public final void applyColor(String color)
	{
		switch(variant)
		{
			case 1:
			{
				this.color=color;
				if(attached)
					invalidate();
			}
			break;
			default:
			{
				this.color=color;
				if(attached)
					invalidate();
			}
		}
	}
	/**
	 * A call with both sizes zero keeps the old values. Default branch: width 120, height 200
	 * gives unit 2 and angle 20. Variant 0 ignores the height argument: width 400 gives unit 10
	 * and height 20+3=23.
	 */
	public final void setSize(int width,int height)
	{
		switch(variant)
		{
			default:
			{
				if(width!=0 || height!=0)
				{
					this.width=width;
					this.height=height;
					unit=width/60;
					angle=height/10;
					paint=new Paint(Paint.ANTI_ALIAS_FLAG);
					shape=new Path();
				}
			}
			break;
			case 0:
			{
				if(width!=0 || height!=0)
				{
					this.width=width;
					unit=width/40;
					shape=new RectF();
					this.height=(unit*2)+(unit/3);
				}
			}
		}
	}
	@Override
	public final void onAttachedToWindow()
	{
		switch(variant)
		{
			case 1:
			{
				super.onAttachedToWindow();
				attached=true;
			}
			break;
			default:
			{
				super.onAttachedToWindow();
				attached=true;
			}
		}
	}
	@Override
	public final void onDetachedFromWindow()
	{
		switch(variant)
		{
			case 1:
			{
				attached=false;
				super.onDetachedFromWindow();
			}
			break;
			default:
			{
				attached=false;
				super.onDetachedFromWindow();
			}
		}
	}
	@Override
	public final void onDraw(Canvas canvas)
	{
		switch(variant)
		{
			default:
			{
				super.onDraw(canvas);
				paint.setStyle(Paint.Style.FILL);
				// The same shape is filled twice, first in black and then in the stored colour
				// over it, with corners (width,0), (unit,angle), (unit,height-angle) and
				// (width,height).
				paint.setColor(Color.parseColor("#000000"));
				((Path)shape).reset();
				((Path)shape).moveTo(width,0f);
				((Path)shape).lineTo(unit,angle);
				((Path)shape).lineTo(unit,height-angle);
				((Path)shape).lineTo(width,height);
				((Path)shape).close();
				canvas.drawPath((Path)shape,paint);
				paint.setStyle(Paint.Style.FILL);
				ColorUtil.setPaintColor(new StringBuilder("#Bf"),color,paint);
				((Path)shape).reset();
				((Path)shape).moveTo(width,0f);
				((Path)shape).lineTo(unit,angle);
				((Path)shape).lineTo(unit,height-angle);
				((Path)shape).lineTo(width,height);
				((Path)shape).close();
				canvas.drawPath((Path)shape,paint);
			}
			break;
			case 0:
			{
				super.onDraw(canvas);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(unit*4);
				// The square bounds are inset by height on every side and use width for both axes,
				// so width 400 and height 23 give (23,23,377,377) with a 40-pixel stroke.
				ColorUtil.setPaintColor(new StringBuilder("#BF"),color,paint);
				((RectF)shape).set(height,height,width-height,width-height);
				// Nine 30-degree arcs spaced 40 degrees apart fill the turn with 10-degree gaps;
				// angle is not reset, so each draw adds 360 and the next frame starts at the same
				// direction.
				for(int i=0;i<9;i++)
				{
					canvas.drawArc((RectF)shape,angle,30,false,paint);
					angle+=40;
				}
			}
		}
	}
}
