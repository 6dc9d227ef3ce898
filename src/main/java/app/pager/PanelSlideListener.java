/*
 * Cross-fades the all-apps list and the dock as the sliding panel moves, driven by the slide
 * offset from 0 (collapsed) to 1 (expanded). When the panel settles, the state callback replays
 * the end offset so both layers land on their final values.
 */
package app.pager;

import android.view.View;

import com.lw.innovationlauncher.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Fades the all-apps list in and the dock out as the panel slides up, and back as it slides down.
 * A layer that is fully faded out is hidden, so that it takes no touches.
 */
public final class PanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final Launcher launcher;
    public final View dockLayout;

    public PanelSlideListener(Launcher launcher, View dockLayout) {
        this.launcher = launcher;
        this.dockLayout = dockLayout;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // The two alphas always add up to 1; e.g. offset 0.3 gives the list 0.3 and the dock 0.7.
        launcher.allAppsLayout.setAlpha(slideOffset);
        dockLayout.setAlpha(1.0f - slideOffset);
        // Each layer is hidden only at its exact end value; any offset strictly between 0 and 1
        // shows both.
        launcher.allAppsLayout.setVisibility(slideOffset <= 0.0f ? View.INVISIBLE : View.VISIBLE);
        dockLayout.setVisibility(slideOffset >= 1.0f ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
            SlidingUpPanelLayout.PanelState newState) {
        // Only EXPANDED and COLLAPSED snap the layers; other states keep the values of the last
        // slide.
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            onPanelSlide(panel, 1.0f);
        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            onPanelSlide(panel, 0.0f);
        }
    }
}
