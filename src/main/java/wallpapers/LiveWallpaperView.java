/*
 * Renders a self-scheduling animation. The full constructor fixes the colours, paints and dash
 * pattern, onSizeChanged derives the margins and centre, and onDraw repaints every frame from tick
 * and the style number. Only the six-argument constructor creates paint, auxPaint and rect, so the
 * one-argument form alone cannot draw.
 */
package wallpapers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * An animated wallpaper: rings in the colours of its palette entry (or the shades of a custom colour) that
 * grow with each frame, a dashed circle, and black over them as far as the brightness (0 to 100) is below 100.
 * What each WallpaperStyle drew of its own is not in the first commit; they all draw this, from their arguments,
 * shaped by the style's number: how many rings, their spacing and width, the dash pattern and the speed.
 */
public class LiveWallpaperView extends View {
    /**
     * Frame counter: each attached draw adds one, which moves the rings outward and turns the
     * dashed circle.
     */
    public int tick;
    /** Milliseconds between frames. */
    public int interval;
    public int brightness;
    public boolean preview;
    public String baseColor;
    public String[] colors;
    public int viewWidth;
    public int viewHeight;
    public int marginX;
    public int marginY;
    public int centerX;
    public int centerY;
    public Paint paint;
    public Paint auxPaint;
    public RectF rect;
    public DashPathEffect dashEffect;
    /** The style's number, N of WallpaperStyleN (0 for this class). */
    public final int style;

    public LiveWallpaperView(Context context) {
        super(context);
        brightness = getDefaultBrightness();
        // Keeps only the digits of the class name, e.g. WallpaperStyle12 gives 12; a name with no
        // digits gives 0.
        String number = getClass().getSimpleName().replaceAll("\\D", "");
        style = number.isEmpty() ? 0 : Integer.parseInt(number);
    }

    /** colorIndex -1 with a colour (six hex digits) draws that colour, else the palette entry, entry 0 when out of range. */
    public LiveWallpaperView(Context context, int width, int height, int colorIndex, String color, boolean preview) {
        this(context);
        this.preview = preview;
        interval = 30;
        baseColor = color;
        List<String[]> palette = getPossibleColorList();
        // The custom colour is used opaque and with two alpha prefixes; parseColor in onDraw
        // rejects anything other than six hex digits here.
        if (colorIndex == -1 && color != null) {
            colors = new String[]{"#" + color, "#B3" + color, "#66" + color};
        } else {
            // Every other case, including -1 with a null colour, takes a palette entry; e.g. index
            // 7 of the four entries falls back to entry 0.
            colors = palette.get(colorIndex >= 0 && colorIndex < palette.size() ? colorIndex : 0);
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        auxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        // Dash lengths come from the style, e.g. style 12 gives 6 on and 20 + 84 % 80 = 24 off.
        dashEffect = new DashPathEffect(new float[]{3 + style % 9, 20 + style * 7 % 80}, 1.0f);
        // Sets the geometry now so drawing works before layout; the framework calls this again
        // with the measured size.
        onSizeChanged(width, height, 0, 0);
    }

    public int getDefaultBrightness() {
        return 50;
    }

    /** The palette: entries of three colours. */
    public List<String[]> getPossibleColorList() {
        return Arrays.asList(new String[]{"#00BCD4", "#3F51B5", "#E91E63"}, new String[]{"#FFC107", "#FF5722", "#795548"},
                new String[]{"#8BC34A", "#009688", "#CDDC39"}, new String[]{"#FFFFFF", "#9E9E9E", "#607D8B"});
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        viewWidth = width;
        viewHeight = height;
        marginX = width / 40;
        marginY = height / 40;
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        // E.g. at 1080 by 1920, marginX is 27, so the outer radius is 540 - 27 = 513.
        float maxRadius = Math.min(viewWidth, viewHeight) / 2f - marginX;
        int rings = 2 + style % 5;
        // The rings lie closer together towards the centre the higher the spacing power (1 to 3).
        double spacing = 1 + style / 5 % 3;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(marginX * (2 + style % 3) / 3f);
        for (int i = 0; i < rings; i++) {
            paint.setColor(Color.parseColor(colors[i % colors.length]));
            // The resting radius scales with ((i + 1) / rings) raised to the spacing power, then
            // grows by tick times speed and wraps at maxRadius. E.g. style 12, i 0, tick 0: 513 *
            // 0.25 cubed gives about 8, which the marginX floor below lifts to 27.
            float radius = (float) (maxRadius * Math.pow((i + 1) / (double) rings, spacing) + tick * (1 + style % 4)) % maxRadius;
            canvas.drawCircle(centerX, centerY, Math.max(radius, marginX), paint);
        }
        auxPaint.setStyle(Paint.Style.STROKE);
        auxPaint.setStrokeWidth(marginY);
        auxPaint.setPathEffect(dashEffect);
        auxPaint.setColor(Color.parseColor(colors[0]));
        rect.set(centerX - maxRadius, centerY - maxRadius, centerX + maxRadius, centerY + maxRadius);
        // A full 360-degree arc whose start turns one degree per frame, so the dashes rotate;
        // style 12 starts at 444 % 360 = 84.
        canvas.drawArc(rect, (style * 37 + tick) % 360, 360, false, auxPaint);
        // The black overlay's alpha falls as brightness rises: 50 gives 127, 100 gives 0, 0 gives
        // 255.
        canvas.drawColor(Color.argb((100 - brightness) * 255 / 100, 0, 0, 0));
        // Only an attached view schedules its next frame, so the animation stops after detaching
        // and tick keeps its value.
        if (isAttachedToWindow()) {
            tick++;
            postInvalidateDelayed(interval);
        }
    }
}
