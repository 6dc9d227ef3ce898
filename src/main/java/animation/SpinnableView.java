/*
 * Lets a view's animation be started or stopped by one boolean.
 */
package animation;

/**
 * A view with an animation that the spinning setting turns on and off.
 */
public interface SpinnableView {
    void setSpinning(boolean spinning);
}
