/*
 * Shows free, used and total space of the device's data partition as three right-aligned white
 * text rows. updateStorageInfo reads the partition through StatFs and formats the strings; onDraw
 * only paints whatever strings are stored, and they start empty. Attaching schedules a
 * WidgetRefreshTask with code 22 after 350 ms. Touches go to a WidgetTouchHandler in mode 0.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.innovationlauncher.R;

import app.storage.StorageWidget;
import core.DockItems;
import java.io.File;

public final class StorageView extends RelativeLayout implements StorageWidget
{
	public final Context context;
	public float touchX;
	public TextPaint paint;
	public Typeface typeface;
	public String freeText = "";
	public String usedText = "";
	public String totalText = "";
	public int width;
	public int gap, indent, padding, height;
	public Path path;
	public boolean attached = false;
	public StorageView(int width, int height, Context context,Typeface typeface)
	{
		super(context);
		this.context = context;
		this.typeface=typeface;

		// The layout values, paint and path are created only when a size is given, and onDraw uses
		// them without checks. For example, width 600 and height 400 give unit 10, padding 20, gap
		// 30, indent 40 and a row height of 100.
		if((width!=0)||(height!=0)){
			this.width=width;
			int unit=width/60;
			this.padding=unit*2;
			this.gap=3*unit;
			this.indent=4*unit;
			this.height=height/4;
			this.path=new Path();
			paint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setTextSize(width/8);
			paint.setColor(Color.WHITE);
			paint.setTypeface(typeface);
		}
		// The full constructor width and height are passed as the touch area, not the quartered
		// row height.
		this.setOnTouchListener(new WidgetTouchHandler(this,context,width,height,context,0));
	}
	public void updateStorageInfo()
	{
		File path = Environment.getDataDirectory(); 
        StatFs stat = new StatFs(path.getPath()); 
        long blockSize = stat.getBlockSize(); 
        long totalBlocks = stat.getBlockCount(); 
		// Sizes are block count times block size in bytes, kept as long; used space is later
		// derived as total minus available.
		long totalSize = totalBlocks * blockSize; 

		path = Environment.getDataDirectory(); 
        stat = new StatFs(path.getPath()); 
        blockSize = stat.getBlockSize(); 
        long availableBlocks = stat.getAvailableBlocks(); 
		long availableSize = availableBlocks * blockSize; 

		final String FREE = context.getResources().getString(R.string.free);
		freeText = FREE + " : " + DockItems.formatSize(availableSize);
		final String USED = context.getResources().getString(R.string.used);
		usedText = USED + " : " + DockItems.formatSize((totalSize - availableSize));
		final String TOTAL = context.getResources().getString(R.string.total);
		totalText = TOTAL + " : " + DockItems.formatSize(totalSize);
	}
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attached=true;
		new Handler().postDelayed(new WidgetRefreshTask(this,22),350);
    }
	@Override
	public void onDetachedFromWindow()
	{
		attached=false;
		super.onDetachedFromWindow();
    }
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		paint.setTypeface(typeface);
		path.reset();
		path.moveTo(gap, height);
		path.lineTo((width - padding), height);
		// Right alignment ends each row at width − padding, and the rows drop by vOffset. With the
		// example above, the baselines fall at y 100, 220 and 340.
		canvas.drawTextOnPath(freeText, path, 0, 0, paint);
		canvas.drawTextOnPath(usedText, path, 0, height + padding, paint);
		canvas.drawTextOnPath(totalText, path, 0, 2 * height + indent, paint);
	}
}
