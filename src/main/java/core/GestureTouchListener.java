/*
 * Turns the touch events of a view into calls to overridable hooks that do nothing by default.
 * onTouch first passes every event to onRawTouch, then feeds it to a GestureDetector whose
 * listener sorts taps, double taps, long presses and flings. A fling counts as a swipe only along
 * its larger axis and only past fixed distance and speed limits. Because onTouch always returns
 * true, the view's own click and long-click handling never receives the events.
 */
package core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener base: hands every raw event to onRawTouch, then lets a GestureDetector report a
 * single tap, a double tap, a long press or a swipe in one of four directions.
 */
public abstract class GestureTouchListener implements View.OnTouchListener {
    /**
     * Least travel in pixels and least speed for a fling to count as a swipe.
     */
    public static final int SWIPE_DISTANCE = 100;
    public static final int SWIPE_VELOCITY = 100;
    public final GestureDetector detector;

    public GestureTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Reports every down as handled.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once the double-tap window has passed without a second tap, so a
                // double tap never also gives a single tap.
                onSingleTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                GestureTouchListener.this.onDoubleTap();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                GestureTouchListener.this.onLongPress();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The start event can be null, and then no direction can be worked out.
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // The larger axis decides: dx 150, dy 40 is horizontal; equal amounts count as
                // vertical.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // With dx 80 the fling is ignored however fast it is; with dx 150 and
                    // velocityX 300 it becomes a swipe right.
                    if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) {
                        return false;
                    }
                    if (dx > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                } else {
                    if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY) {
                        return false;
                    }
                    if (dy > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Runs before the detector, so subclasses see every raw event, even those of a gesture.
        onRawTouch(event);
        detector.onTouchEvent(event);
        return true;
    }

    public void onRawTouch(MotionEvent event) {
    }

    public void onSingleTap() {
    }

    public void onDoubleTap() {
    }

    public void onLongPress() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }
}
