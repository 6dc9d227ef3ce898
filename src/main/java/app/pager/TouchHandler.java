package app.pager;

import android.content.Context;

import com.lw.innovationlauncher.Launcher;

import core.GestureTouchListener;

/**
 * Touch listener of the pages, labels and spinners: a long press, swipes and double tap go to the
 * launcher's handlers (1 up, 2 down, 3 left, 4 right, 5 double tap).
 */
public final class TouchHandler extends GestureTouchListener {
    public final Object target;
    public final int mode;

    public TouchHandler(Object target, Context context, int mode) {
        super(context);
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onLongPress() {
        Launcher.instance.onLongPress();
    }

    @Override
    public void onDoubleTap() {
        Launcher.instance.handleGesture(5);
    }

    @Override
    public void onSwipeUp() {
        Launcher.instance.handleGesture(1);
    }

    @Override
    public void onSwipeDown() {
        Launcher.instance.handleGesture(2);
    }

    @Override
    public void onSwipeLeft() {
        Launcher.instance.handleGesture(3);
    }

    @Override
    public void onSwipeRight() {
        Launcher.instance.handleGesture(4);
    }
}
