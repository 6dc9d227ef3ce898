/*
 * Handles touches on a CFSwitchView: ACTION_DOWN stores the point on the view and may play touch
 * feedback, while double taps, single taps and the four swipes are forwarded to Launcher.
 */
package app.widget;

import android.content.Context;
import android.view.MotionEvent;

import com.lw.innovationlauncher.Launcher;

import core.DockItems;
import core.GestureTouchListener;

public final class LauncherTouchListener extends GestureTouchListener
{
	public final CFSwitchView view;
	public final float maxX;
	public final float maxY;
	
	public LauncherTouchListener(CFSwitchView switchView, Context context, float x, float y)
	{
		super(context);
		view = switchView;
		maxX = x;
		maxY = y;
	}
	
	@Override
	public final void onDoubleTap()
	{
		Launcher.instance.handleGesture(5);
	}
	
	// 当触摸事件发生时执行此回调
	@Override
	public final void onRawTouch(MotionEvent event)
	{
		switch (event.getAction())
		{
			// 当手指触碰屏幕时执行此回调
			case MotionEvent.ACTION_DOWN:
				view.touchX = event.getX();
				view.touchY = event.getY();
				
				float x = view.touchX;
				// Bounds are exclusive, so a touch at 0 or exactly on maxX or maxY, the view size
				// CFSwitchView passes in, plays no feedback.
				if (x > 0.0F && view.touchY > 0.0F && x < maxX && view.touchY < maxY)
					DockItems.playTouchFeedback();
				break;
		}
	}
	
	@Override
	public final void onSingleTap()
	{
		Launcher.handleTap();
	}
	
	@Override
	public final void onSwipeUp()
	{
		Launcher.instance.handleGesture(1);
	}
	
	@Override
	public final void onSwipeRight()
	{
		Launcher.instance.handleGesture(4);
	}
	
	@Override
	public final void onSwipeDown()
	{
		Launcher.instance.handleGesture(2);
	}
	
	@Override
	public final void onSwipeLeft()
	{
		Launcher.instance.handleGesture(3);
	}
}
