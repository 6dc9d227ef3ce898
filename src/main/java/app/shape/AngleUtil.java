package app.shape;

/**
 * Arithmetic helpers for angles and shapes.
 */
public final class AngleUtil {
    private AngleUtil() {
    }
}
