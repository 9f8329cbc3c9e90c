/*
 * Holds a pre-order total and an untyped discounts list; hasDiscount reports whether that list has
 * any entries.
 */
package cz.mitalor.mpizza.models;

import java.util.ArrayList;
import java.util.List;

public class PreOrderResponse {
    public double total;
    public List discounts = new ArrayList();

    public boolean hasDiscount() {
        return discounts.size() > 0;
    }
}
