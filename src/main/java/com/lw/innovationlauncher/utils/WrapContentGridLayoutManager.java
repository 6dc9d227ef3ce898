/*
 * Builds grid layout managers for the settings lists on the launcher activity.
 */
package com.lw.innovationlauncher.utils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lw.innovationlauncher.Launcher;

/**
 * The grid layout manager of the settings lists, with the given number of columns.
 */
public final class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(int spanCount) {
        // Uses Launcher.instance as the context, so it works only after the launcher's onCreate
        // has run.
        super(Launcher.instance, spanCount);
    }
}
