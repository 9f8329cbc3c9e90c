/*
 * Callbacks for repeating or deleting a stored past order record.
 */
package cz.mitalor.mpizza.adapters;

import cz.mitalor.mpizza.dbmodels.LastOrderRecord;

public interface LastOrderActionListener {
    void onRepeat(LastOrderRecord record);
    void onDelete(LastOrderRecord record);
}
