/*
 * Overrides GestureTouchListener's gesture hooks. Each hook only passes a fixed code to
 * Launcher.instance.handleGesture, so what the widget does on a gesture is whatever the launcher
 * does for that code. The view, sizes and mode are kept in public fields, and none of the hooks
 * here use them.
 */
package touch;

import android.content.Context;
import android.view.View;

import com.lw.innovationlauncher.Launcher;

import core.GestureTouchListener;

/**
 * Touch listener of a home widget: swipes and double tap go to the launcher's gesture handler
 * (1 up, 2 down, 3 left, 4 right, 5 double tap).
 */
public class ForecastTouchListener extends GestureTouchListener {
    public final View view;
    public final float width;
    public final float height;
    public final int mode;

    public ForecastTouchListener(View view, Context context, float width, float height, int mode) {
        super(context);
        this.view = view;
        this.width = width;
        this.height = height;
        this.mode = mode;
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
