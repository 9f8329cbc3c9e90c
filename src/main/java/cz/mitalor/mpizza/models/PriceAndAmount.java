/*
 * Immutable line value; compareTo ignores amount, so sorting lines orders them by unit price
 * alone.
 */
package cz.mitalor.mpizza.models;

/**
 * The unit price and amount of one cart line. The natural order is by price, cheapest first, so
 * the free pieces of an "every Nth free" offer are the cheapest ones.
 */
public class PriceAndAmount implements Comparable<PriceAndAmount> {
    private final int amount;
    private final double price;

    public PriceAndAmount(int amount, double price) {
        this.amount = amount;
        this.price = price;
    }

    public int getAmount() {
        return amount;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public int compareTo(PriceAndAmount another) {
        // Double.compare gives 0 for equal prices whatever the amounts, and places NaN after every
        // number.
        return Double.compare(price, another.price);
    }
}
