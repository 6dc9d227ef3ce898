/*
 * Lays out the colour strings of appList.items in a grid of seven columns and draws each as a
 * filled circle. The one equal to the stored white-icon colour gets a ring in the theme colour.
 * Touch handling inverts the same layout to turn an up-event's position into an item index and
 * reports that item's string.
 */
package settings;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import core.AppSettings;

/**
 * Round colour cells, seven a row, with a spacing of 2% of the size between and around them; the
 * stored icon colour is ringed. A tap on a cell hands its colour to the listener.
 */
public final class ColorGridView extends View {
    public interface OnColorSelectListener {
        void onColorSelected(String color);
    }

    public final IconSettingsPanel.AppList appList;
    public final float spacing;
    public final float cell;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnColorSelectListener listener;

    public ColorGridView(Launcher launcher, IconSettingsPanel.AppList appList, int size) {
        super(launcher);
        this.appList = appList;
        spacing = 0.02f * size;
        // Seven cells and eight gaps fill the size: size 700 gives spacing 14 and cell (700 - 112)
        // / 7 = 84.
        cell = (size - 8 * spacing) / 7;
        paint.setStrokeWidth(spacing / 2);
    }

    public final void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read on every draw, so the invalidate after a selection moves the ring once the listener
        // has stored the new colour.
        final String selected = AppSettings.get().prefs.getString(R.string.pref_key__white_icon_color, "");
        for (int i = 0; i < appList.items.size(); i++) {
            final float cx = spacing + (i % 7) * (cell + spacing) + cell / 2;
            final float cy = spacing + (i / 7) * (cell + spacing) + cell / 2;
            final String color = (String) appList.items.get(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#" + color));
            canvas.drawCircle(cx, cy, cell * 0.4f, paint);
            if (color.equalsIgnoreCase(selected)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
                // The ring at 0.48 of a cell sits outside the 0.4 fill, leaving a gap between
                // them.
                canvas.drawCircle(cx, cy, cell * 0.48f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Shifted by half a spacing, so each hit zone covers a cell plus half the gap on each
            // side: with cell 84 and spacing 14, x 100 gives (100 - 7) / 98, column 0.
            final int column = (int) ((event.getX() - spacing / 2) / (cell + spacing));
            final int row = (int) ((event.getY() - spacing / 2) / (cell + spacing));
            final int index = row * 7 + column;
            // The cast truncates toward zero, so a touch just left of or above the grid still maps
            // to column or row 0.
            if (column >= 0 && column < 7 && row >= 0 && index < appList.items.size() && listener != null) {
                listener.onColorSelected((String) appList.items.get(index));
                invalidate();
            }
        }
        // Returns true for every event so the view keeps receiving the gesture through ACTION_UP.
        return true;
    }
}
