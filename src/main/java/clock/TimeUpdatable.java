/*
 * Lets a view read and show the current time on request.
 */
package clock;

/**
 * A view that shows the time.
 */
public interface TimeUpdatable {
    void updateTime();
}
