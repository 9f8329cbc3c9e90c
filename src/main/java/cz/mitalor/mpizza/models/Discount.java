/*
 * Plain public-field holder for a discount's acronym, title and numeric value.
 */
package cz.mitalor.mpizza.models;

public class Discount {
    public String acronym;
    public String title;
    public double value;
}
