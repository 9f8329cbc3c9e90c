package cz.mitalor.mpizza.exceptions;

/**
 * Thrown when an addition's amount goes above the venue's maximum amount of one addition.
 */
public class ValidationException extends Exception {
}
