/*
 * ActiveAndroid row of the table LastOrderRecords with the columns Name, Timestamp and Wac; the
 * row id comes from Model. The three values are set by the full constructor. Only name can be
 * changed afterwards, and this class gives wac no getter.
 */
package cz.mitalor.mpizza.dbmodels;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One sent order of a venue (Wac): its meals are LastOrderMealRecords pointing at this row's id.
 * The name is the meal names joined by ", ".
 */
@Table(name = "LastOrderRecords")
public class LastOrderRecord extends Model {

    @Column(name = "Name")
    private String name;

    @Column(name = "Timestamp")
    private long timestamp;

    @Column(name = "Wac")
    private String wac;

    /**
     * ActiveAndroid needs the no-argument constructor.
     */
    public LastOrderRecord() {
    }

    public LastOrderRecord(String name, long timestamp, String wac) {
        this.name = name;
        this.timestamp = timestamp;
        this.wac = wac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Milliseconds since the epoch, as System.currentTimeMillis() gives them.
     */
    public long getTimestamp() {
        return timestamp;
    }
}
