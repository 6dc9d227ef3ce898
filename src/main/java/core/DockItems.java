package core;

/**
 * Static helpers the views and pages share: formatting, device state, launching apps, text style.
 */
public final class DockItems {
    private DockItems() {
    }
}
