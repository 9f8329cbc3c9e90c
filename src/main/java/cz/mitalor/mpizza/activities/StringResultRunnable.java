package cz.mitalor.mpizza.activities;

/**
 * A {@link Runnable} that also receives a string result.
 */
public interface StringResultRunnable extends Runnable {

    /**
     * Passes a string result to this runnable.
     * @param string the result
     */
    void onResult(String string);
}
