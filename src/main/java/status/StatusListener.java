/*
 * Declares the one callback a status view implements to refresh the state it shows.
 */
package status;

/**
 * A view that shows the Wi-Fi, Bluetooth and flight-mode state.
 */
public interface StatusListener {
    void updateStatus();
}
