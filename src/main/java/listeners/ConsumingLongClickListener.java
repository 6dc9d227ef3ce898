/*
 * Consumes long clicks on an overlay screen, and removes the screen and its back handler when
 * asked. view must be set before dismiss can remove it.
 */
package listeners;

import android.view.View;
import android.view.ViewGroup;

import com.lw.innovationlauncher.Launcher;

/**
 * Sits on a screen shown over the launcher: consumes the long clicks on it, so they don't reach
 * the page below, and dismiss() closes the screen.
 */
public class ConsumingLongClickListener implements View.OnLongClickListener {
    // 1: the language list
    public final int type;
    public View view;

    public ConsumingLongClickListener(int type) {
        this.type = type;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

    public final void dismiss() {
        // Does nothing if the view was never set or already removed.
        if (view != null && view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
        // Clears the launcher's back handler only if it is this one, so a screen opened later
        // keeps its own.
        if (Launcher.instance != null && Launcher.instance.backPressListener == this)
            Launcher.instance.backPressListener = null;
    }
}
