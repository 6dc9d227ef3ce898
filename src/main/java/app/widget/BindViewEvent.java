/*
 * Carries which home widget an app is being bound to.
 */
package app.widget;

/**
 * The BIND_VIEW event payload: which home widget ("CLOCK" or "MEMORY") gets an app bound to it.
 */
public final class BindViewEvent {
    public String type;

    /**
     * Returns itself, so the type can be set where the event is posted.
     */
    public BindViewEvent withType(String type) {
        this.type = type;
        return this;
    }
}
