/*
 * Gives pages, labels and spinners the home widgets' touch handling, with long presses sent to the
 * launcher.
 */
package app.pager;

import android.content.Context;

import com.lw.innovationlauncher.Launcher;

import touch.ForecastTouchListener;

/**
 * Touch listener of the pages, labels and spinners: as a home widget's (swipes and double tap go
 * to the launcher's gesture handler), and a long press opens the settings.
 */
public final class TouchHandler extends ForecastTouchListener {
    public final Object target;

    public TouchHandler(Object target, Context context, int mode) {
        super(null, context, 0, 0, mode);
        this.target = target;
    }

    @Override
    public void onLongPress() {
        // Launcher.onLongPress opens the settings through DockItems.open.
        Launcher.instance.onLongPress();
    }
}
