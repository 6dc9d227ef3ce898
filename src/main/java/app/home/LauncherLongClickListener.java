/*
 * Long-click handler that calls Launcher.instance.onLongPress() whatever action code it holds,
 * since every branch makes that same call. It returns false, so the long click is not reported as
 * consumed.
 */
package app.home;

import android.view.View;

import com.lw.innovationlauncher.Launcher;

public final class LauncherLongClickListener implements View.OnLongClickListener {
    public final int action;

    public LauncherLongClickListener(int action) {
        this.action = action;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (action) {
            case 0: {
                Launcher.instance.onLongPress();
                break;
            }
            case 1: {
                Launcher.instance.onLongPress();
                break;
            }
            default: {
                Launcher.instance.onLongPress();
            }
        }
        return false;
    }
}
