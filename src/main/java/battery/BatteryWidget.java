/*
 * Lets a view read and show the battery level on request.
 */
package battery;

/**
 * A view that shows the battery level.
 */
public interface BatteryWidget {
    void updateBatteryLevel();
}
