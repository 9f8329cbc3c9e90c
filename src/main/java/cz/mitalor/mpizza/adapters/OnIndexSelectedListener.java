/*
 * Callback that receives one selected index, whose meaning the caller defines.
 */
package cz.mitalor.mpizza.adapters;

public interface OnIndexSelectedListener {
    public abstract void onSelected(int index);
}
