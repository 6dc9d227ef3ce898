/*
 * Small integer helpers for shape drawing: scaled offsets, setting a paint's colour, and stepping
 * a path to an inset corner.
 */
package app.shape;

import android.graphics.Paint;
import android.graphics.Path;
import util.ColorUtil;

/**
 * Arithmetic helpers for angles and shapes.
 */
public final class AngleUtil {
    private AngleUtil() {
    }

    /** base - value * numerator / denominator, in integers. */
    public static int scaledDiff(int value, int numerator, int denominator, int base) {
        // The product is divided before subtracting, truncating toward zero; e.g. scaledDiff(7, 1,
        // 2, 10) = 10 - 3 = 7. A large value times numerator can overflow int.
        return base - value * numerator / denominator;
    }

    /** base + value * numerator / denominator, in integers. */
    public static int addFraction(int value, int numerator, int denominator, int base) {
        // Same truncation; e.g. addFraction(7, 1, 2, 10) = 10 + 3 = 13.
        return base + value * numerator / denominator;
    }

    /** Sets the paint's colour to the prefix and the hex colour and empties the path for a new outline. */
    public static void applyColor(StringBuilder prefix, String hex, Paint paint, Path path) {
        ColorUtil.setPaintColor(prefix, hex, paint);
        // The path is emptied after the colour is set, so the next outline starts from nothing.
        path.reset();
    }

    /**
     * Draws the path's line to the inset corner (x, y) and returns the mirrored corner's x:
     * width - span / parts.
     */
    public static int edgeInset(Path path, int x, int y, int width, int parts, int span) {
        path.lineTo(x, y);
        // For example, width 100, span 30 and parts 4 give 100 - 7 = 93; parts 0 throws
        // ArithmeticException.
        return width - span / parts;
    }
}
