package util;

/**
 * Colour and paint helpers.
 */
public final class ColorUtil {
    private ColorUtil() {
    }
}
