/*
 * Builds a full-size page with a vertical column centred in it: a title chosen by mode, then a
 * bitmap snapshot of the launcher's root layout. The snapshot is taken when build runs, so it
 * shows the root layout as drawn at that moment and does not follow later changes.
 */
package settings;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import core.DockItems;

/**
 * The first page of a settings pager: the screen's title (mode 0: text size, 1: settings) over a
 * picture of the home screen as it is now.
 */
public final class PreviewPageBuilder {
    public final int mode;

    public PreviewPageBuilder(int mode) {
        this.mode = mode;
    }

    public final RelativeLayout build() {
        final Launcher launcher = Launcher.instance;
        final RelativeLayout page = new RelativeLayout(launcher);
        page.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        final LinearLayout column = new LinearLayout(launcher);
        final RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        columnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        column.setLayoutParams(columnParams);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        page.addView(column);
        final TextView title = new TextView(launcher);
        // Any mode other than 0 gives the settings title.
        title.setText(mode == 0 ? R.string.text_size : R.string.settings);
        title.setGravity(Gravity.CENTER);
        DockItems.styleText(title, 22, launcher.getTextSize(), launcher.getThemeColor(), launcher.getTypeface(), 0);
        column.addView(title);
        // The home screen drawn at 55% of its size, as the wallpaper preview shows it.
        final int width = launcher.screenWidth * 55 / 100;
        // For a 1080 x 1920 screen the bitmap is 594 x 1056 px. Integer division truncates, so the
        // scaled drawing can come out a fraction of a pixel larger than the bitmap, and that part
        // is clipped at its edge.
        final int height = launcher.screenHeight * 55 / 100;
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by the same 0.55 lets the root layout draw at its normal size into
        // the smaller bitmap.
        canvas.scale(0.55f, 0.55f);
        launcher.rootLayout.draw(canvas);
        final ImageView picture = new ImageView(launcher);
        final LinearLayout.LayoutParams pictureParams = new LinearLayout.LayoutParams(width, height);
        // The gap under the title is a fortieth of the screen height, 48 px on a 1920 px screen.
        pictureParams.topMargin = launcher.screenHeight / 40;
        picture.setLayoutParams(pictureParams);
        picture.setImageBitmap(bitmap);
        column.addView(picture);
        return page;
    }
}
