package cz.mitalor.mpizza.exceptions;

/**
 * Thrown when an order line would go above the venue's maximum amount of one meal.
 */
public class OrderException extends Exception {
}
