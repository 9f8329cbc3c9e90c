/*
 * Actions passed to BridgeActivity.launch; the venue selector sends CHANGE_VENUE.
 */
package cz.mitalor.mpizza.activities;

public enum BridgeAction {
    UNKNOWN,
    WIPE_LAST_ORDERS,
    CHANGE_LANGUAGE_ID,
    CHANGE_VENUE,
    WIPE_ALL
}
