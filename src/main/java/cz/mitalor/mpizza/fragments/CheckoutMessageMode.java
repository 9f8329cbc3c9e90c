/*
 * Selects whether CartAddressCheckTask shows a dialog and re-enables submit, or only sets error
 * icons.
 */
package cz.mitalor.mpizza.fragments;

enum CheckoutMessageMode {
    SHOW_MESSAGE_AND_ENABLE_CHECKOUT_BUTTON, SHOW_ERROR_ICON
}
