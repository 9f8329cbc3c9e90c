/*
 * Stateless builders of form keys. Indexes are written as given, with no range check, so the
 * caller's numbering decides the order.
 */
package cz.mitalor.mpizza.utils;

/**
 * Names of the cart parameters sent with the cart and order requests. Cart item i is sent as
 * items[i][code] and items[i][qty]; its extra j as items[i][extras][j][code] and
 * items[i][extras][j][qty].
 */
public class OrderParamKeys {

    public static String itemCodeKey(int item) {
        return "items[" + item + "][code]";
    }

    public static String itemQuantityKey(int item) {
        return "items[" + item + "][qty]";
    }

    public static String extraCodeKey(int item, int extra) {
        return "items[" + item + "][extras][" + extra + "][code]";
    }

    public static String extraQuantityKey(int item, int extra) {
        // extraQuantityKey(1, 2) gives "items[1][extras][2][qty]".
        return "items[" + item + "][extras][" + extra + "][qty]";
    }
}
