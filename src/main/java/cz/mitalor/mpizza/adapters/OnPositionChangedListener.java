/*
 * Callback that reports a move from an old position to a new one.
 */
package cz.mitalor.mpizza.adapters;

public interface OnPositionChangedListener {
    public abstract void onPositionChanged(int oldPosition, int newPosition);
}
