/*
 * Draws an icon from three paths in one color and makes it blink while selected. setSpinning and
 * onAttachedToWindow both start the repeating fade when selected and clear it otherwise.
 * setSpinning acts only while attached, so a selection made while detached takes effect at the
 * next attach.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import animation.SpinnableView;

import style.Stylable;

import util.ColorUtil;

public final class VolumeIconView extends RelativeLayout implements Stylable, SpinnableView
{
	public int bottom;
    public Path path;
	public Paint paint;
    public String color;
    public boolean selected;
	public int width;
	public int height;
	public int halfWidth;
	public int halfHeight;
	public int left;
	public int quarter;
	public int eighth;
	public int top;
	public int arrowSpan;
	public final AlphaAnimation blinkAnimation;
	public boolean attached = false;
    
    public VolumeIconView(Context context, int w, int h, String color, boolean selected)
	{
		super(context);
        this.color = color;
        this.selected = selected;
        
        // Fades from invisible to opaque over 400 ms after a 20 ms offset, then reverses, and
        // repeats until clearAnimation.
        blinkAnimation = new AlphaAnimation(0.0F, 1.0F);
        blinkAnimation.setDuration(400);
        blinkAnimation.setStartOffset(20);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        
		if (w != 0 || h != 0)
		{
			width = w;
			height = h;
			
			// With w 240 and h 120, arrowSpan is 40, halfWidth 120, left 80, quarter 60, eighth
			// 30, top 30 and bottom 90.
			int unit = width / 60;
			halfWidth = width / 2;
			halfHeight = height / 2;
			left = width / 3;
			quarter = width / 4;
			eighth = width / 8;
			top = height / 4;
			bottom = height * 3 / 4;
			
			arrowSpan = unit * 10;
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			path = new Path();
		}
	}
    
    @Override
    public final void setSpinning(boolean spinning)
    {
        selected = spinning;
        if (attached)
        {
            if (spinning)
			{
				if (blinkAnimation != null)
                	startAnimation(blinkAnimation);
			}
            else
				clearAnimation();
        }
    }
    
    @Override
    public final void applyColor(String s)
    {
        color = s;
        if (attached)
            invalidate();
    }
	
	@Override
	public final void applyTypeface(int textSize, Typeface typeface) { }
	
	@Override
	public final void refreshLanguage() { }
	
	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
        attached = true;
        if (selected)
		{
			if (blinkAnimation != null)
            	startAnimation(blinkAnimation);
		}
        else
			clearAnimation();
	}
	
	@Override
	public final void onDetachedFromWindow()
	{
        attached = false;
		super.onDetachedFromWindow();
	}
	
	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
        
        // 画喇叭线框
		paint.setStyle(Paint.Style.STROKE);
		ColorUtil.setPaintColor(new StringBuilder("#"), color, paint);
		// Width 0 draws a one-pixel hairline whatever the canvas scale.
		paint.setStrokeWidth(0);
		
		// The path is open, so only two sides show: at w 240, lines run from the top-left corner
		// to (180, 60) and back to the bottom-left corner.
		path.moveTo(0, 0);
		path.lineTo(width * 3 / 4, halfHeight);
		path.lineTo(0, height);
		
		canvas.drawPath(path, paint);
		// Every shape shares the path field, so it is reset after each draw; otherwise later
		// shapes would include earlier segments.
		path.reset();
		
		path.moveTo(left, halfHeight - arrowSpan);
		path.lineTo(halfWidth, halfHeight);
		path.lineTo(left, halfHeight + arrowSpan);
		canvas.drawPath(path, paint);
		path.reset();
		
        // 画喇叭喇叭面
        paint.setStyle(Paint.Style.FILL);
        ColorUtil.setPaintColor(new StringBuilder("#Bf"), color, paint);
        
		path.reset();
		// At w 240 the closed shape runs through (90, 30), (180, 30), (240, 60), (180, 90) and
		// (90, 90), then back in to (180, 60), a notched arrow pointing right.
		path.moveTo(halfWidth - eighth, top);
		path.lineTo(halfWidth + quarter, top);
		path.lineTo(width, halfHeight);
		path.lineTo(halfWidth + quarter, bottom);
		path.lineTo(halfWidth - eighth, bottom);
		path.lineTo(width * 3 / 4, halfHeight);
		path.close();
		canvas.drawPath(path, paint);
		path.reset();
	}
}
