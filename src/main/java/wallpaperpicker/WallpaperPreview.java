/*
 * Holds the shared state and views of one wallpaper preview screen. init copies sizes, colours and
 * font from the running launcher and builds the root layout. recapture refreshes the still image
 * from the renderer layout, showDialog swaps what the overlay shows, and close detaches the root
 * and clears the launcher's reference. init must run first, since the other methods use launcher
 * and rootLayout, and the views they touch are assigned by other code.
 */
package wallpaperpicker;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.lw.innovationlauncher.Launcher;

import core.AppSettings;
import core.PrefsEditor;

import imaging.ViewCapture;

import wallpapers.LiveWallpaperView;

import widgets.ButtonLayout;

/**
 * The state of one wallpaper preview; ParcelHelper.createWallpaperPreview builds its views.
 */
public class WallpaperPreview {
    public Launcher launcher;
    public PrefsEditor preferences;
    public RelativeLayout rootLayout;
    public RelativeLayout applyingLayout;
    public RelativeLayout appliedLayout;
    public RelativeLayout overlayLayout;
    public RelativeLayout previewContainer;
    public RelativeLayout rendererLayout;
    public LiveWallpaperView renderer;
    public Bitmap previewBitmap;
    public PreviewImageView previewImage;
    public SeekBar brightnessSeekBar;
    public ImageView backButton;
    public ButtonLayout applyButton;
    public int wallpaperType;
    public int colorIndex;
    public int brightness;
    public int screenWidth;
    public int screenHeight;
    public int topBarHeight;
    public int previewWidth;
    public int previewHeight;
    public int unitSize;
    public int textSize;
    public Typeface typeface;
    public String themeColor;
    public String textColor;
    public String backgroundColor;
    public String dividerColor;

    /** Takes the launcher, its settings, sizes, colours and font, and makes the root layout. */
    public void init() {
        launcher = Launcher.instance;
        preferences = AppSettings.get().prefs;
        screenWidth = launcher.screenWidth;
        screenHeight = launcher.screenHeight;
        // The top bar is 15% of the screen width with integer division, e.g. 1080 gives 162.
        topBarHeight = screenWidth * 15 / 100;
        unitSize = launcher.unitSize;
        textSize = launcher.getTextSize();
        typeface = launcher.getTypeface();
        themeColor = launcher.getThemeColor();
        textColor = "FFFFFF";
        backgroundColor = "000000";
        // Prefixes an alpha byte to the theme colour, so a six-digit theme colour yields an
        // eight-digit ARGB string.
        dividerColor = "4D" + themeColor;
        rootLayout = new RelativeLayout(launcher);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /** Takes the captured frame of the renderer again, e.g. after its brightness changed. */
    public void recapture() {
        // Captures rendererLayout at previewWidth by previewHeight; previewImage must already be
        // set, and invalidate makes it draw the new bitmap.
        previewBitmap = ViewCapture.captureBitmap(rendererLayout, previewWidth, previewHeight);
        previewImage.bitmap = previewBitmap;
        previewImage.invalidate();
    }

    /** Removes the preview from the screen it was shown on. */
    public void close() {
        // Removes the root only while it is attached, so a second close does not fail on a null
        // parent.
        if (rootLayout.getParent() != null) {
            ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
        }
        launcher.wallpaperPreview = null;
    }

    /** Shows the dialog layout on the overlay, or hides the overlay for null. */
    public void showDialog(RelativeLayout dialog) {
        // Clearing first keeps at most one dialog on the overlay, and GONE also frees the
        // overlay's layout space.
        overlayLayout.removeAllViews();
        if (dialog != null) {
            overlayLayout.addView(dialog);
        }
        overlayLayout.setVisibility(dialog != null ? View.VISIBLE : View.GONE);
    }
}
