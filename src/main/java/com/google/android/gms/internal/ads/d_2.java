package com.google.android.gms.internal.ads;

import android.graphics.Paint;

/**
 * Small static helpers: layout sizes, trigonometric offsets, string and size helpers.
 */
public final class d_2 {
    private d_2() {
    }

    /** The y of a point on a circle: center + radius * sin(angle), the angle in radians. */
    public static double A(double angle, double radius, double center) {
        return center + radius * Math.sin(angle);
    }

    /** radius * cos(degrees). */
    public static double b(double degrees, double radius) {
        return radius * Math.cos(Math.toRadians(degrees));
    }

    /** radius * sin(degrees). */
    public static double w(double degrees, double radius) {
        return radius * Math.sin(Math.toRadians(degrees));
    }

    /** Sets the paint's text size to size * numerator / denominator. */
    public static void p(float size, float numerator, float denominator, Paint paint) {
        paint.setTextSize(size * numerator / denominator);
    }

    /** Appends the number and the text to the builder and returns its text. */
    public static String h(int value, StringBuilder builder, String text) {
        return builder.append(value).append(text).toString();
    }

    /** The texts and numbers, joined. */
    public static String j(String text, int value, String text2, int value2) {
        return text + value + text2 + value2;
    }

    /** A builder holding the texts and numbers, joined; the caller appends the rest. */
    public static StringBuilder m(String text, int value, String text2, int value2, String text3) {
        return new StringBuilder(text).append(value).append(text2).append(value2).append(text3);
    }

    /** Gives the view layout params of width by height. */
    public static void q(int width, int height, android.view.View view) {
        view.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(width, height));
    }
}
