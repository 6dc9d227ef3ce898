/*
 * Turns touches on home-screen widgets into actions. A tap inside the widget opens a storage or
 * alarm screen, and a long press posts a BIND_VIEW event. Swipes and double taps are forwarded to
 * the launcher's gesture handler. Mode 0 treats the target as a StorageView and any other value as
 * a ClockView; only tap and long-press behaviour differ between them.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import core.AppSettings;
import core.DockItems;
import core.GestureTouchListener;

public final class WidgetTouchHandler extends GestureTouchListener
{
	public final RelativeLayout target;
	public final Context context;
	public final int width, height;
	public final int mode;
	/**
	 * The superclass receives context, while startActivity later uses currentContext.
	 */
	public WidgetTouchHandler(RelativeLayout target,Context context,int width,int height,Context currentContext,int mode)
	{
		super(context);
		this.mode=mode;
		this.target = target;
		this.width = width;
		this.height = height;
		this.context = currentContext;
	}
	@Override
	public void onRawTouch(MotionEvent event)
	{

		Context ctx=this.context;
		int height=this.height;
		int width=this.width;
		RelativeLayout target=this.target;
		switch(mode)
		{
			// default is written first, but Java still sends mode 0 to its own case below.
			default:
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					ClockView clock = (ClockView)target;
					clock.touchX = event.getX();
					float y = event.getY();

					// The bounds are strict: a tap exactly on an edge, or outside 0..width by
					// 0..height, does nothing.
					if((clock.touchX > 0 && clock.touchX < width) && (y > 0 && y < height))
					{
						boolean defaultClockChanged = AppSettings.get().prefs.getBoolean(R.string.pref_key__is_default_clock_changed, false);
						if(defaultClockChanged)
						{
							String pkg = AppSettings.get().prefs.getString(R.string.pref_key__default_clock_activity_pkg, "");
							DockItems.launchPackage(pkg);
						}
						else
						{
							// FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity
							// context. The resolveActivity check skips the launch when no app
							// handles showing alarms.
							Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							if(ctx.getPackageManager().resolveActivity(intent, 0) != null)
								ctx.startActivity(intent);
						}
					}
				}
				break;
			}
			case 0:
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN) {

					StorageView storage = (StorageView)target;
					storage.touchX = event.getX();
					float y = event.getY();
					int padding=storage.padding;
					// The tap must fall inside the view inset by its padding, 2·(width/60), on
					// every side. For example, width 600 and height 400 give padding 20, so x must
					// lie strictly between 20 and 580 and y strictly between 20 and 380.
					if(storage.touchX > padding && storage.touchX < width - padding && y > padding && y < height - padding)
					{
						boolean defaultMemoryChanged = AppSettings.get().prefs.getBoolean(R.string.pref_key__is_default_memory_changed, false);
						if(defaultMemoryChanged)
						{
							String pkg = AppSettings.get().prefs.getString(R.string.pref_key__default_memory_activity_pkg, "");
							DockItems.launchPackage(pkg);
						}
						else try
						{
							Intent intent = new Intent();
							intent.setAction(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							if(ctx.getPackageManager().resolveActivity(intent, 0) != null)
								ctx.startActivity(intent);
						}
						catch(Exception e)
						{
							// If building or starting the storage-settings intent throws, the
							// general settings screen is opened through the launcher activity
							// instead.
							Intent i = new Intent(Settings.ACTION_SETTINGS);
							Launcher.instance.startActivity(i);
						}
					}
				}
				break;
			}
		}
	}
	@Override
	public void onLongPress()
	{

		switch(mode)
		{
			default:
			{
				// The type string picks which binding is requested: "CLOCK" for every non-zero
				// mode and "MEMORY" for mode 0.
				DockItems.postEvent(new BindViewEvent().withType("CLOCK"),"BIND_VIEW");
				break;
			}
			case 0:
			{
				DockItems.postEvent(new BindViewEvent().withType("MEMORY"),"BIND_VIEW");
				break;
			}
		}

	}
	@Override
	public void onSwipeRight()
	{
		// Both branches are identical here and in the other swipe and double-tap handlers, so mode
		// does not change these gestures.
		switch(mode)
		{
			case 0:
				{
					Launcher.instance.handleGesture(4);
					break;
				}
			default:
				{
					Launcher.instance.handleGesture(4);
					break;
				}
		}

	}
	@Override
	public void onSwipeLeft()
	{
		switch(mode)
		{
			case 0:
				{
					Launcher.instance.handleGesture(3);
				 break;
				}
			default:
				{
					Launcher.instance.handleGesture(3);
				 break;
				}
		}

	}
	@Override
	public void onSwipeDown()
	{
		switch(mode)
		{
			case 0:
				{
					Launcher.instance.handleGesture(2);
					break;
				}
			default:
				{
					Launcher.instance.handleGesture(2);
					break;
				}
		}

	}
	@Override
	public void onDoubleTap()
	{
		switch(mode)
		{
			case 0:
				{
					Launcher.instance.handleGesture(5);
					break;
				}
			default:
				{
					Launcher.instance.handleGesture(5);
					break;
				}
		}

	}
	@Override
	public void onSwipeUp()
	{
		switch(mode)
		{
			case 0:
				{
					Launcher.instance.handleGesture(1);
					break;
				}
			default:
				{
					Launcher.instance.handleGesture(1);
					break;
				}
		}

	}
}
