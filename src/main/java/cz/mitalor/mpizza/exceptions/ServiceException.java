package cz.mitalor.mpizza.exceptions;

/**
 * Thrown when a new line would go above the venue's maximum number of distinct meals in the cart.
 */
public class ServiceException extends Exception {
}
