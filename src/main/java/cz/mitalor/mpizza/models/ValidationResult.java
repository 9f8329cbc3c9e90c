/*
 * Immutable result fixed by the constructor. Nothing here ties valid to an empty message; the
 * constructor takes both values as given.
 */
package cz.mitalor.mpizza.models;

/**
 * Outcome of the cart check. The message lists every failed rule, one per line, and is empty when
 * the cart is valid.
 */
public class ValidationResult {
    private final boolean valid;
    private final String validationMessage;

    public ValidationResult(boolean valid, String validationMessage) {
        this.valid = valid;
        this.validationMessage = validationMessage;
    }

    public boolean isValid() {
        return valid;
    }

    public String getValidationMessage() {
        return validationMessage;
    }
}
