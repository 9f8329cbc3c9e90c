/*
 * Callback that receives the position of a clicked group.
 */
package cz.mitalor.mpizza.adapters;

public interface OnGroupClickListener {
    public abstract void onGroupClick(int groupPosition);
}
