/*
 * Holds the logo and intro image arrays as ImageAndHash entries and exposes them through getters.
 */
package cz.mitalor.mpizza.models;

public class Gfx {
    ImageAndHash[] logos;
    ImageAndHash[] intros;

    public ImageAndHash[] getLogos() {
        return logos;
    }
    public ImageAndHash[] getIntros() { return intros; }
}
