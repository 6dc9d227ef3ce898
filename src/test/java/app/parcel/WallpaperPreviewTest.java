/*
 * Tests the wallpaper preview page that ParcelHelper builds, running it inside a real Launcher
 * activity under Robolectric with native graphics so the renderers draw actual pixels. Each test
 * starts a fresh launcher and reaches stored preferences through AppSettings, showing a preview
 * the way the settings page does and then driving its seek bar and buttons. Pictures are compared
 * with renderers built by the same factory, which shows that the preview draws what it stores,
 * that styles differ from each other, and that an applied wallpaper survives a restart.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import core.AppSettings;
import core.PrefsEditor;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import imaging.ViewCapture;
import wallpaperpicker.WallpaperPreview;
import wallpapers.LiveWallpaperView;
import wallpapers.WallpaperStyle1;
import wallpapers.WallpaperStyle4;
import wallpapers.WallpaperStyle77;
import wallpapers.WallpaperStyle9;

/**
 * 360dp by 800dp at xxhdpi's 3x density gives 1080 by 2400 pixels, the size used for every capture
 * below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPreviewTest {
    private Launcher launcher;
    private PrefsEditor prefs;

    @Before
    public void start() {
        // setup() runs the activity through creation and resume, so rootLayout and the default
        // wallpaper already exist.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        prefs = AppSettings.get().prefs;
    }

    /** Shows the preview of the type as the settings page does, on the launcher's root. */
    private WallpaperPreview show(int type) {
        RelativeLayout root = ParcelHelper.createWallpaperPreview(type);
        launcher.rootLayout.addView(root);
        // The preview registers with the launcher in work posted to the main looper, so the looper
        // must be drained before reading launcher.wallpaperPreview.
        ShadowLooper.idleMainLooper();
        WallpaperPreview preview = launcher.wallpaperPreview;
        assertSame(root, preview.rootLayout);
        return preview;
    }

    private static boolean drawsSomething(Bitmap bitmap) {
        // Only every 20th pixel in each direction is sampled, enough to see whether anything but
        // black was drawn; alpha is ignored.
        for (int y = 0; y < bitmap.getHeight(); y += 20) {
            for (int x = 0; x < bitmap.getWidth(); x += 20) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What the renderer of the type draws at the brightness, as the preview builds it. */
    private Bitmap drawn(int type, int colorIndex, int brightness) {
        // Uses the same factory, size and theme colour as the preview, so only the type, colour
        // index and brightness decide the picture.
        LiveWallpaperView renderer = ParcelHelper.createWallpaperRenderer(type, launcher, 1080, 2400, launcher.getThemeColor(), colorIndex, true);
        renderer.brightness = brightness;
        RelativeLayout layout = new RelativeLayout(launcher);
        layout.addView(renderer, new RelativeLayout.LayoutParams(1080, 2400));
        return ViewCapture.captureBitmap(layout, 1080, 2400);
    }

    @Test
    public void theFirstPictureShowsTheStoredBrightnessAndStylesDiffer() {
        // The stored type, colour and brightness are set before showing type 77, so the preview
        // has to pick up the stored values for that type.
        prefs.putInt(R.string.pref_key__wallpaper_type, 77);
        prefs.putInt(R.string.pref_key__wallpaper_color_index, 2);
        prefs.putInt(R.string.pref_key__wallpaper_brightness, 72);
        WallpaperPreview preview = show(77);
        assertTrue(preview.renderer instanceof WallpaperStyle77);
        assertEquals("#8BC34A", preview.renderer.colors[0]);
        assertSame(preview.previewBitmap, preview.previewImage.bitmap);
        assertEquals(72, preview.brightnessSeekBar.getProgress());
        // An identical bitmap proves the first picture was drawn at the stored brightness 72 with
        // colour index 2.
        assertTrue(preview.previewBitmap.sameAs(drawn(77, 2, 72)));
        assertFalse(preview.previewBitmap.sameAs(drawn(2, 2, 72)));
        assertFalse(drawn(33, 2, 72).sameAs(drawn(150, 2, 72)));
        assertTrue(drawsSomething(preview.previewBitmap));

        Bitmap before = preview.previewBitmap;
        // Moving the seek bar must update the brightness and draw a new picture right away.
        preview.brightnessSeekBar.setProgress(90);
        assertEquals(90, preview.brightness);
        assertFalse(before.sameAs(preview.previewImage.bitmap));

        // Applying stores all three values at once, while the overlay first shows the applying
        // state.
        preview.applyButton.performClick();
        assertEquals(View.VISIBLE, preview.overlayLayout.getVisibility());
        assertSame(preview.applyingLayout, preview.overlayLayout.getChildAt(0));
        assertEquals(77, prefs.getWallpaperType());
        assertEquals(2, prefs.getInt(R.string.pref_key__wallpaper_color_index, 0));
        assertEquals(90, prefs.getInt(R.string.pref_key__wallpaper_brightness, 0));
        // After a second of looper time the applying layout is replaced by the applied one.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertSame(preview.appliedLayout, preview.overlayLayout.getChildAt(0));
        ViewGroup dialog = (ViewGroup) preview.appliedLayout.getChildAt(0);
        // The last child of the applied dialog closes it and hides the overlay.
        dialog.getChildAt(dialog.getChildCount() - 1).performClick();
        assertEquals(View.GONE, preview.overlayLayout.getVisibility());
    }

    @Test
    public void anAppliedWallpaperShowsBehindTheHomePagesAndAfterARestart() {
        // A fresh launcher with nothing stored starts on style 1.
        assertTrue(launcher.wallpaper instanceof WallpaperStyle1);
        WallpaperPreview preview = show(9);
        preview.brightnessSeekBar.setProgress(64);
        preview.applyButton.performClick();
        preview.backButton.performClick();
        // The second launcher is a fresh activity, so it can only show style 9 at 64 by reading
        // what was stored.
        for (Launcher shown : new Launcher[] {launcher, Robolectric.buildActivity(Launcher.class).setup().get()}) {
            assertTrue(shown.wallpaper instanceof WallpaperStyle9);
            assertEquals(64, shown.wallpaper.brightness);
            ViewGroup content = shown.findViewById(android.R.id.content);
            assertSame(shown.wallpaper, content.getChildAt(0));
            // The wallpaper must sit at index 0 of the content view, drawn before the launcher's
            // root at index 1.
            assertSame(shown.rootLayout, content.getChildAt(1));
            // A picture of the dock page shows it through the pages.
            Bitmap home = ViewCapture.captureBitmap(shown.getWindow().getDecorView(), 1080, 2400);
            // Hiding the wallpaper must change the capture, which would not happen if the pages
            // covered it.
            shown.wallpaper.setVisibility(View.INVISIBLE);
            assertFalse(home.sameAs(ViewCapture.captureBitmap(shown.getWindow().getDecorView(), 1080, 2400)));
        }
    }

    @Test
    public void anotherTypeStartsAtItsDefaultAndBackStoresNothing() {
        // Nothing is stored for type 4, so the seek bar must start at the renderer's own default
        // brightness.
        WallpaperPreview preview = show(4);
        assertTrue(preview.renderer instanceof WallpaperStyle4);
        assertEquals("#00BCD4", preview.renderer.colors[0]);
        assertTrue(drawsSomething(preview.previewBitmap));
        int defaultBrightness = preview.renderer.getDefaultBrightness();
        assertEquals(defaultBrightness, preview.brightnessSeekBar.getProgress());
        preview.brightnessSeekBar.setProgress(10);
        ViewGroup buttons = (ViewGroup) preview.applyButton.getParent();
        // The first child next to the apply button resets the brightness to the renderer's
        // default, undoing the move to 10.
        buttons.getChildAt(0).performClick();
        assertEquals(defaultBrightness, preview.brightness);

        preview.backButton.performClick();
        // Back detaches the preview's root and clears the launcher's reference to it.
        assertNull(preview.rootLayout.getParent());
        assertNull(launcher.wallpaperPreview);
        assertEquals(1, prefs.getWallpaperType());
        // The -1 fallback is returned only while no brightness was ever stored, so backing out
        // must write nothing.
        assertEquals(-1, prefs.getInt(R.string.pref_key__wallpaper_brightness, -1));
    }

    @Test
    public void aTypeOutsideTheStylesFallsBackToStyleOneAndStyleFourTakesItsColours() {
        // With a theme colour and no colour index, style 4 builds its colours from the theme
        // colour, and the last argument chooses which set of alpha prefixes is used.
        assertArrayEquals(new String[]{"#20FF0000", "#30FF0000", "#15FF0000"},
                ParcelHelper.createWallpaperRenderer(4, launcher, 100, 100, "FF0000", -1, false).colors);
        assertArrayEquals(new String[]{"#73FF0000", "#80FF0000", "#66FF0000"},
                ParcelHelper.createWallpaperRenderer(4, launcher, 100, 100, "FF0000", -1, true).colors);
        assertEquals("#00BCD4", ParcelHelper.createWallpaperRenderer(4, launcher, 100, 100, null, -1, true).colors[0]);
        // Without a theme colour, or with index 9, style 4 falls back to its own first colour.
        assertEquals("#00BCD4", ParcelHelper.createWallpaperRenderer(4, launcher, 100, 100, null, 9, true).colors[0]);
        // Types 153 and 0 have no style of their own and get style 1.
        assertTrue(ParcelHelper.createWallpaperRenderer(153, launcher, 100, 100, "FF0000", -1, true) instanceof WallpaperStyle1);
        WallpaperPreview preview = show(0);
        assertTrue(preview.renderer instanceof WallpaperStyle1);
        assertTrue(drawsSomething(preview.previewBitmap));
    }
}
