/*
 * Callback naming the group and column whose selection changed; the ingredient listeners pass
 * their row as the group position.
 */
package cz.mitalor.mpizza.adapters;

public interface OnSelectionChangedListener {
    public abstract void onSelectionChanged(int groupPosition, int columnPosition);
}
