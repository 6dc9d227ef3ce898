package math;

/**
 * Geometry helpers: circle points and offsets.
 */
public final class GeometryUtil {
    private GeometryUtil() {
    }

    /** The x of a point on a circle: center + radius * cos(angle), the angle in radians. */
    public static double offsetByCos(double angle, double radius, double center) {
        return center + radius * Math.cos(angle);
    }

    public static double circleX(double angle, double radius, double center) {
        return offsetByCos(angle, radius, center);
    }

    /** base + value * numerator / denominator. */
    public static float offsetScaled(float value, float numerator, float denominator, float base) {
        return base + value * numerator / denominator;
    }

    /** Appends the number and the suffix to the builder and returns its text. */
    public static String concat(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends the two texts to the builder and returns its text. */
    public static String join(StringBuilder builder, String text, String text2) {
        return builder.append(text).append(text2).toString();
    }
}
