/*
 * Sets a paint's style and starts a colour string the caller completes.
 */
package drawing;

import android.graphics.Paint;

/**
 * Starts a colour string for a paint.
 */
public final class ColorBuilder {
    private ColorBuilder() {
    }

    /** Sets the paint's style and returns a builder that starts with the given prefix ("#" and an alpha). */
    public static StringBuilder applyStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        // The caller appends the colour digits to this prefix before parsing it.
        return new StringBuilder(prefix);
    }
}
