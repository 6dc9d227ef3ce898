/*
 * Renders each home page of the Launcher into a PNG with native graphics, after seeding the
 * battery and storage shadows that its widgets read. start drives page switches and looper idles,
 * and save lays out the decor view at a fixed size and draws it.
 */
package com.lw.innovationlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The host's part of a start: gives the device a battery level and a data partition, launches the Launcher activity at 1080x2400, lets its looper run,
 * and saves what each of the three home pages shows as target/launcher-page0.png to
 * target/launcher-page2.png (page 1, the dock page, is the one it opens on). Run with the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {
    /**
     * There are no assertions; the run fails only if launching, drawing or writing throws, for
     * example when the target directory is missing.
     */
    @Test
    public void start() throws Exception {
        // The device's part: a battery level and a 64 GB data partition, 40 GB of it free.
        shadowOf((BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        // 16,000,000 blocks of 4096 bytes is 65.5e9 bytes in total, and 10,000,000 free and
        // available blocks is 40.96e9 bytes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16_000_000, 10_000_000, 10_000_000);
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        // A full second covers the widgets' delayed first read before any page is captured.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        for (int page = 0; page < 3; page++) {
            // Passing false switches pages without a scroll animation, so the capture never shows
            // two pages half-scrolled.
            launcher.viewPager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            save(launcher.getWindow().getDecorView(), new File("target/launcher-page" + page + ".png"));
        }
    }

    /**
     * The view is measured and laid out at exactly the bitmap's 1080x2400, so the drawn content
     * fills it whatever size the activity window gave. The quality value is ignored for PNG, which
     * is lossless.
     */
    static void save(View view, File file) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
