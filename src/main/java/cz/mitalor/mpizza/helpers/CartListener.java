/*
 * Receives the cart's new total item count after each change.
 */
package cz.mitalor.mpizza.helpers;

public interface CartListener
{
    void onTotalChanged(int totalCount);
}
