/*
 * Lets a view read and show the data partition's storage on request.
 */
package app.storage;

/**
 * A view that shows the storage of the data partition.
 */
public interface StorageWidget {
    void updateStorageInfo();
}
