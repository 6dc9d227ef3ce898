package com.google.android.gms.common.internal;

/**
 * The BIND_VIEW event payload: which home widget ("CLOCK" or "MEMORY") gets an app bound to it.
 */
public final class n_2 {
    public String type;

    public n_2 a(String type) {
        this.type = type;
        return this;
    }
}
