package com.google.android.gms.internal.ads;

/**
 * Small static helpers: layout sizes, trigonometric offsets, string and size helpers.
 */
public final class d_2 {
    private d_2() {
    }
}
