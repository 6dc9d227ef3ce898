/*
 * Click handler whose fixed action code picks one navigation step on the shared Launcher instance:
 * 0 expands the sliding panel, 1 moves the view pager to page 2, 2 moves it to page 0, and any
 * other value calls DockItems.open().
 */
package app.home;

import android.view.View;

import com.lw.innovationlauncher.Launcher;

import core.DockItems;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

public final class PanelClickListener implements View.OnClickListener {
    public final int action;

    public PanelClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Launcher.instance.slidingPanel.setPanelState(PanelState.EXPANDED);
                break;
            case 1:
                Launcher.instance.viewPager.setCurrentItem(2);
                break;
            case 2:
                Launcher.instance.viewPager.setCurrentItem(0);
                break;
            default:
                DockItems.open();
        }
    }
}
