package util;

/**
 * Helpers that size, style and attach views.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }
}
