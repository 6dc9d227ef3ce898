/*
 * Draws BARS vertical bars across the view, each filling the bottom levels[i] share of the height.
 * While playing, every draw picks new random levels and schedules the next draw 120 ms later, so
 * the animation runs until setPlaying(false) clears the flag. The colour comes from the theme at
 * construction and from applyColor afterwards.
 */
package music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import java.util.Random;

import core.DockItems;
import style.Stylable;
import util.ColorUtil;

/**
 * The music page's equalizer: bars in the theme colour that jump while a song plays and lie low
 * while none does.
 */
public final class EqualizerView extends RelativeLayout implements Stylable {
    public static final int BARS = 12;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float[] levels = new float[BARS];
    public final Random random = new Random();
    public String color;
    public boolean playing;

    public EqualizerView(Context context) {
        super(context);
        // Falls back to white when no theme is loaded yet.
        color = DockItems.theme == null ? "FFFFFF" : DockItems.theme.color;
        // A RelativeLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        setPlaying(false);
    }

    /** Starts or stops the bars; stopped, each bar keeps a tenth of the height. */
    public final void setPlaying(boolean playing) {
        this.playing = playing;
        for (int i = 0; i < BARS; i++)
            levels[i] = 0.1f;
        invalidate();
    }

    @Override
    public final void applyColor(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public final void refreshLanguage() {
    }

    @Override
    public final void applyTypeface(int textSize, Typeface typeface) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        float slot = width / (float) BARS;
        ColorUtil.setPaintColor(new StringBuilder("#"), color, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < BARS; i++)
            canvas.drawRect(i * slot + slot / 4, height * (1 - levels[i]), (i + 1) * slot - slot / 4, height, paint);
        if (playing) {
            for (int i = 0; i < BARS; i++)
                levels[i] = 0.1f + 0.9f * random.nextFloat();
            postInvalidateDelayed(120);
        }
    }
}
