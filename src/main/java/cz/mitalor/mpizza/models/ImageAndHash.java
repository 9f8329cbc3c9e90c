/*
 * Plain holder that Gson fills through the empty constructor and package fields; code reads it
 * only through the getters.
 */
package cz.mitalor.mpizza.models;

/**
 * One downloadable picture of the venue, read by Gson from the keys "image" (its URL) and "hash"
 * (changes whenever the picture does).
 */
public class ImageAndHash {
    String image;
    String hash;

    public ImageAndHash() {
    }

    public String getImage() {
        return image;
    }

    public String getHash() {
        return hash;
    }
}
