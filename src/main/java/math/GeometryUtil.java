package math;

/**
 * Geometry helpers: circle points and offsets.
 */
public final class GeometryUtil {
    private GeometryUtil() {
    }
}
