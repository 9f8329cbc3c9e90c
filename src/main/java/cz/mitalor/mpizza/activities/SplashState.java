/*
 * Phases of the splash screen's download flow, plus a no-internet state.
 */
package cz.mitalor.mpizza.activities;

enum SplashState {
    DEFAULT,
    DOWNLOADING_PIZZERIA_GROUP_LIST,
    DOWNLOADING_PIZZERIA_DATA,
    DOWNLOADING_IMAGES,
    NO_INTERNET
}
