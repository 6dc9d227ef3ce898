package com.lw.innovationlauncher;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import core.AppSettings;

/**
 * The home-screen activity: measures the screen and builds the home pager.
 */
public class Launcher extends FragmentActivity {
    public static Launcher instance;

    public int screenWidth;
    public int screenHeight;
    public RelativeLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        AppSettings.init(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        rootLayout = new RelativeLayout(this);
        setContentView(rootLayout);
    }
}
