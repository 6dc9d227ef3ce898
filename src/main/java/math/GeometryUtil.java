/*
 * Static helpers for circle geometry: two take an angle in radians plus a centre, two take degrees
 * and return only the offset, and one scales a value by a ratio.
 */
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

    /** The y of a point on a circle: center + radius * sin(angle), the angle in radians. */
    public static double offsetBySin(double angle, double radius, double center) {
        return center + radius * Math.sin(angle);
    }

    /** radius * cos(degrees). */
    public static double xOffset(double degrees, double radius) {
        // Example: 90 degrees with radius 10 gives about 0, not exactly 0, because cos of pi/2 is
        // not exact in floating point.
        return radius * Math.cos(Math.toRadians(degrees));
    }

    /** radius * sin(degrees). */
    public static double yOffset(double degrees, double radius) {
        return radius * Math.sin(Math.toRadians(degrees));
    }

    /** base + value * numerator / denominator. */
    public static float offsetScaled(float value, float numerator, float denominator, float base) {
        // Multiplies before dividing; with floats a zero denominator yields infinity or NaN rather
        // than an exception.
        return base + value * numerator / denominator;
    }
}
