/*
 * Draws the in-app keyboard itself: for every key, a rounded outline in the static theme colour
 * and its label in white, in place of the KeyboardView's own key drawing.
 */
package com.lw.innovationlauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;

/**
 * The keys of the in-app keyboard: each key an outline in the theme colour with its label.
 */
public final class CustomKeyboardView1 extends KeyboardView {
    /**
     * The theme colour as six hex digits, set by DockBuilder for every keyboard.
     */
    public static String color = "FFFFFF";
    /**
     * One paint is reused for every key, so its style, colour and size are set again for each
     * outline and label.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public CustomKeyboardView1(Context context) {
        super(context, null);
        setBackgroundColor(Color.BLACK);
    }

    public static void setColor(String color) {
        // Static, so the colour applies to every keyboard and takes effect at the next redraw.
        CustomKeyboardView1.color = color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (keyboard == null)
            return;
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Inset 4 px on each side; e.g. a key at x 0 and 100 wide is drawn from 4 to 96.
            rect.set(key.x + 4, key.y + 4, key.x + key.width - 4, key.y + key.height - 4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            // Parsed on every draw; a value that is not valid hex throws IllegalArgumentException.
            paint.setColor(Color.parseColor("#" + color));
            canvas.drawRoundRect(rect, 12, 12, paint);
            if (key.label != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(key.height * 0.4f);
                // Text is 0.4 of the key height, and its baseline drops by 0.14 of the height so
                // the label sits near the middle; e.g. a 100 px key gives 40 px text with its
                // baseline 14 px below the centre.
                canvas.drawText(key.label.toString(), rect.centerX(), rect.centerY() + key.height * 0.14f, paint);
            }
        }
    }
}
