/*
 * Holds the theme colour, text-size step and typeface in one mutable object; ViewRegistry changes
 * its fields in place.
 */
package core;

import android.graphics.Typeface;

/**
 * The current look of the views: theme colour (six hex digits without '#'), text-size step and typeface.
 */
public final class Theme {
    /**
     * Six hex digits without '#'.
     */
    public String color;
    public int textSize;
    public Typeface typeface;

    public Theme(String color, int textSize, Typeface typeface) {
        this.color = color;
        this.textSize = textSize;
        this.typeface = typeface;
    }
}
