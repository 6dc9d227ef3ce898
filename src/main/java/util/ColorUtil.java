/*
 * Static helpers that build a colour string from a prefix and bare hex, then pass the parsed
 * colour to a paint or a view; two more set layout params and text. The StringBuilder overloads
 * append to the builder they are given, so each call needs a fresh one; the String overload makes
 * that builder itself.
 */
package util;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Colour and paint helpers.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** Parses the prefix ("#" with an optional alpha) and the hex colour into a colour int. */
    public static int parseColor(StringBuilder prefix, String hex) {
        // "#" and "FF0000" give "#FF0000", and "#80" and "FF0000" give "#80FF0000",
        // half-transparent red. Color.parseColor throws IllegalArgumentException on a string it
        // cannot parse.
        return Color.parseColor(prefix.append(hex).toString());
    }

    /** Sets the paint's colour to the prefix ("#" with an optional alpha) and the hex colour. */
    public static void setPaintColor(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(parseColor(prefix, hex));
    }

    public static void setPaintColor(String prefix, String hex, Paint paint) {
        setPaintColor(new StringBuilder(prefix), hex, paint);
    }

    /** Gives the view the background colour of the prefix ("#" with an optional alpha) and the hex colour. */
    public static void applyBackgroundColor(StringBuilder prefix, String hex, android.view.View view) {
        view.setBackgroundColor(parseColor(prefix, hex));
    }

    /** Gives the layout width-by-height RelativeLayout params with the two rules. */
    public static void applyCenteredLayout(int width, int height, int rule, int rule2, android.widget.RelativeLayout layout) {
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        // addRule with one argument sets the rule to true, so only rules that name no anchor view,
        // such as CENTER_HORIZONTAL, fit here.
        params.addRule(rule2);
        layout.setLayoutParams(params);
    }

    /** Puts a string resource into a text view. */
    public static void setText(android.content.Context context, int resId, android.widget.TextView view) {
        view.setText(context.getResources().getString(resId));
    }
}
