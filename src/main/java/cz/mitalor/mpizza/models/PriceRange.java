/*
 * Integer minimum and maximum bounds with getters only; both are 0 until assigned, as no setter
 * exists.
 */
package cz.mitalor.mpizza.models;

public class PriceRange {
    int min;
    int max;

    public PriceRange() {

    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
