/*
 * Draws a text string along a Path with a TextPaint. refreshLanguage loads the text from the
 * addnote string resource and applyTypeface stores the typeface, and each redraws only while
 * attached.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.innovationlauncher.R;

import style.Stylable;

public final class NotePathView extends RelativeLayout implements Stylable
{
	public Context context;
    public String text;
	public Path path;
    public TextPaint paint;
    public int textSize;
    public Typeface typeface;
	public boolean attached;
	
	/**
	 * context, path, paint and textSize are public fields this constructor leaves unset, so they
	 * must be assigned before refreshLanguage or the first draw.
	 */
	public NotePathView(Context context)
	{
		super(context);
	}
	
	@Override
	public final void refreshLanguage()
	{
		text = context.getResources().getString(R.string.addnote);
		if (attached)
			invalidate();
	}
	
	@Override
	public final void applyTypeface(int textSize, Typeface typeface)
	{ 
	    this.typeface = typeface;
		if (attached)
			invalidate();
	}
	
	@Override
	public final void applyColor(String s) { }
	
	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
        attached = true;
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
        
        // 设置画笔
        TextPaint pathPaint = paint;
        // Drawn at half the textSize field, so 40 gives 20.
        pathPaint.setTextSize(textSize / 2.0F);
        pathPaint.setTypeface(typeface);
        
        canvas.drawTextOnPath(text, path, 0, 0, pathPaint);
	}
}
