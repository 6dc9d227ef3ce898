/*
 * Shows the pressed key's label as a square badge in the static theme colour, above the keys.
 */
package com.lw.innovationlauncher.customkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The pressed key of the in-app keyboard, shown above the keys on the theme colour.
 */
public final class CustomKeyboardView2 extends TextView {
    /**
     * The theme colour as six hex digits, set by DockBuilder for every keyboard.
     */
    public static String color = "FFFFFF";

    public CustomKeyboardView2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        // Text size 28 in sp; the 160 px minimums keep the badge's size fixed for short labels.
        setTextSize(28);
        setMinWidth(160);
        setMinHeight(160);
    }

    public static void setColor(String color) {
        CustomKeyboardView2.color = color;
    }

    public final void showKey(CharSequence label) {
        setText(label);
        // The colour is read at each press, so a setColor call applies from the next key.
        setBackgroundColor(Color.parseColor("#" + color));
        setVisibility(VISIBLE);
    }
}
