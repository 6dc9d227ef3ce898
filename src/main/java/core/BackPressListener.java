package core;

/**
 * A screen shown over the launcher that handles the back key while it is open.
 */
public interface BackPressListener {
    /** Returns true when the activity should go on with its own back handling. */
    boolean onBackPressed();
}
