/*
 * Exception that carries only the delivery rule the cart broke; it sets no message or cause, so
 * readers use getRule.
 */
package cz.mitalor.mpizza.exceptions;

import cz.mitalor.mpizza.models.DeliveryRule;

/**
 * Thrown when the cart breaks a limit rule of the delivery zone. The rule is kept so that the
 * warning can say what the order lacks.
 */
public class DeliveryRuleException extends Exception {
    private final DeliveryRule rule;

    public DeliveryRuleException(DeliveryRule rule) {
        this.rule = rule;
    }

    public DeliveryRule getRule() {
        return rule;
    }
}
