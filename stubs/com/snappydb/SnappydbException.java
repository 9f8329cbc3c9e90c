/*
 * Replacement for SnappyDB's SnappydbException (its package holds only Android-native code, which
 * can't load here): a failed read or write of the key-value store, such as a missing key.
 */
package com.snappydb;

public class SnappydbException extends Exception {

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
