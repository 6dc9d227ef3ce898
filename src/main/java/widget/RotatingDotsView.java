/*
 * Draws a ring of two stroked arcs marked with dots and can keep the whole view turning with an
 * endless linear RotateAnimation. setSize turns the view size into a centre and a size unit, and
 * onDraw uses them on every frame to place the arcs and dots. The spinning flag can be set at any
 * time, but it only starts or stops the animation while attached; onAttachedToWindow applies the
 * stored flag, so a value set before attaching takes effect then. Variant 1 turns the opposite way
 * to the other variants, and both draw the same picture.
 */
package widget;

import static math.GeometryUtil.xOffset;
import static math.GeometryUtil.yOffset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import animation.SpinnableView;
import style.Stylable;
import util.ColorUtil;

public final class RotatingDotsView extends RelativeLayout implements Stylable,SpinnableView
{
	public int unit;
	public String color;
	public final boolean dense;
	public final Paint paint;
	public int dotX;
	public final RectF arcBounds;
	/**
	 * Always equal to centerY after setSize; used to scale how far the arcs sit inside the half
	 * height.
	 */
	public int sizeUnit;
	public boolean spinning;
	public boolean attached=false;
	public int centerX,centerY;
	public final int variant;
	public int dotRadius,angleDeg;
	public final RotateAnimation rotation;
	/**
	 * The rotation pivot comes from x and y, not from the centre that setSize computes. One turn
	 * takes 10 seconds: variant 1 runs from 360 to 0 degrees and the others from 0 to 360.
	 */
	public RotatingDotsView(Context context,int width,int height,String color,boolean dense,boolean spinning,float x,float y,int variant)
	{
		super(context);
		this.variant=variant;
		switch(variant)
		{
			case 1:
			{
				this.color=color;
				arcBounds=new RectF();
				paint=new Paint(Paint.ANTI_ALIAS_FLAG);
				this.dense=dense;
				this.spinning=spinning;
				rotation=new RotateAnimation(360f,0f,x,y);
				rotation.setInterpolator(new LinearInterpolator());
				rotation.setRepeatCount(Animation.INFINITE);
				rotation.setDuration(10000);
				setSize(width,height);
			}
			break;
			default:
			{
				attached=false;
				this.color=color;
				arcBounds=new RectF();
				paint=new Paint(Paint.ANTI_ALIAS_FLAG);
				this.dense=dense;
				this.spinning=spinning;
				rotation=new RotateAnimation(0f,360f,x,y);
				rotation.setInterpolator(new LinearInterpolator());
				rotation.setRepeatCount(Animation.INFINITE);
				rotation.setDuration(10000);
				setSize(width,height);
			}
		}
	}
	/**
	 * Before the view is attached, only the flag is stored, and onAttachedToWindow acts on it
	 * later.
	 */
	@Override
	public final void setSpinning(boolean spinning)
	{
		switch(variant)
		{
			case 1:
			{
				this.spinning=spinning;
				if(attached)
				{
					if(spinning)
					{
						if(rotation!=null)
						{
							startAnimation(rotation);
						}
					}
					else
					{
						clearAnimation();
					}
				}
			}
			break;
			default:
			{
				this.spinning=spinning;
				if(this.attached)
				{
					if(spinning)
					{
						if(rotation!=null)
						{
							startAnimation(rotation);
						}
					}
					else
					{
						clearAnimation();
					}
				}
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
	/**
	 * Only redraws while attached; before that, the new colour is used at the first draw.
	 */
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
	 * Both sizes zero leave the old values in place. For example, width 400 and height 200 give
	 * unit 10, centerX 200, and centerY and sizeUnit 100.
	 */
	public final void setSize(int width,int height)
	{
		switch(variant)
		{
			case 1:
			{
				if(width!=0 || height!=0)
				{
					this.unit=width/40;
					this.centerX=width>>1;
					this.sizeUnit=this.centerY=height>>1;
				}
			}
			break;
			default:
			{
				if(width!=0 || height!=0)
				{
					this.unit=width/40;
					this.centerX=width>>1;
					this.sizeUnit=this.centerY=height>>1;
				}
			}
		}
	}
	/**
	 * Restarts or clears the animation to match the flag that was stored while detached.
	 */
	@Override
	public final void onAttachedToWindow()
	{
		switch(variant)
		{
			case 1:
			{
				super.onAttachedToWindow();
				attached=true;
				if(spinning)
				{
					if(rotation!=null)
					{
						startAnimation(rotation);
					}
				}
				else
				{
					clearAnimation();
				}
			}
			break;
			default:
			{
				super.onAttachedToWindow();
				attached=true;
				if(spinning)
				{
					if(rotation!=null)
					{
						startAnimation(rotation);
					}
				}
				else
				{
					clearAnimation();
				}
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
	/**
	 * With unit 10 and centerY 100, the ring radius is 100-14=86, the stroke is 5, and each dot
	 * has radius 30/4=7.
	 */
	@Override
	public final void onDraw(Canvas canvas)
	{
		switch(variant)
		{
			case 1:
			{
				super.onDraw(canvas);
				ColorUtil.setPaintColor(new StringBuilder("#"),color,paint);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(unit/2);
				dotRadius=this.centerY-(sizeUnit/7);
				arcBounds.set(this.centerX-dotRadius,this.centerY-dotRadius,this.centerX+dotRadius,this.centerY+dotRadius);
				// The two 130-degree arcs start at 170 and 350, so the second one runs past 360
				// and ends at 120.
				canvas.drawArc(arcBounds,170,130,false,paint);
				canvas.drawArc(arcBounds,350,130,false,paint);
				paint.setStyle(Paint.Style.FILL);
				angleDeg=170;
				// The dots use the same angles as the two arc starts, 170 and 350, and step 180
				// degrees between them.
				for(int i=0;i<2;i++)
				{
					dotX=(int)(centerX+xOffset(angleDeg,dotRadius));
					int dotY=(int)(centerY+yOffset(angleDeg,dotRadius));
					canvas.drawCircle(dotX,dotY,(unit*3)/4,paint);
					angleDeg+=180;
				}
				// Without dense, two more dots go at 120 and 300, the angles where the arcs end
				// (170+130 and 350+130-360).
				if(!dense)
				{
					angleDeg=120;
					for(int i=0;i<2;i++)
					{
						dotX=(int)(centerX+xOffset(angleDeg,dotRadius));
						int dotY=(int)(centerY+yOffset(angleDeg,dotRadius));
						canvas.drawCircle(dotX,dotY,(unit*3)/4,paint);
						angleDeg+=180;
					}
				}
				// In dense mode, thick bands with a different colour prefix cover 60 to 120 and
				// 240 to 300, the last 60 degrees of each arc. They sit on a slightly wider radius
				// (100-7=93 for centerY 100) with a stroke of unit*3.
				if(dense)
				{
					ColorUtil.setPaintColor(new StringBuilder("#80"),color,paint);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(unit*3);
					dotRadius=this.centerY-(sizeUnit/13);
					arcBounds.set(this.centerX-dotRadius,this.centerY-dotRadius,this.centerX+dotRadius,this.centerY+dotRadius);
					canvas.drawArc(arcBounds,60,60,false,paint);
					canvas.drawArc(arcBounds,240,60,false,paint);
				}
			}
			break;
			default:
			{
				// Same drawing as variant 1; the variants differ only in which way the rotation
				// turns.
				super.onDraw(canvas);
				ColorUtil.setPaintColor(new StringBuilder("#"),color,paint);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(unit/2);
				dotRadius=this.centerY-(sizeUnit/7);
				arcBounds.set(this.centerX-dotRadius,this.centerY-dotRadius,this.centerX+dotRadius,this.centerY+dotRadius);
				canvas.drawArc(arcBounds,170,130,false,paint);
				canvas.drawArc(arcBounds,350,130,false,paint);
				paint.setStyle(Paint.Style.FILL);
				angleDeg=170;
				for(int i=0;i<2;i++)
				{
					dotX=(int)(centerX+xOffset(angleDeg,dotRadius));
					int dotY=(int)(centerY+yOffset(angleDeg,dotRadius));
					canvas.drawCircle(dotX,dotY,(unit*3)/4,paint);
					angleDeg+=180;
				}
				if(!dense)
				{
					angleDeg=120;
					for(int i=0;i<2;i++)
					{
						dotX=(int)(centerX+xOffset(angleDeg,dotRadius));
						int dotY=(int)(centerY+yOffset(angleDeg,dotRadius));
						canvas.drawCircle(dotX,dotY,(unit*3)/4,paint);
						angleDeg+=180;
					}
				}
				if(dense)
				{
					ColorUtil.setPaintColor(new StringBuilder("#80"),color,paint);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(unit*3);
					dotRadius=this.centerY-(sizeUnit/13);
					arcBounds.set(this.centerX-dotRadius,this.centerY-dotRadius,this.centerX+dotRadius,this.centerY+dotRadius);
					canvas.drawArc(arcBounds,60,60,false,paint);
					canvas.drawArc(arcBounds,240,60,false,paint);
				}
			}
		}
	}
}
