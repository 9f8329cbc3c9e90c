/*
 * Gson fills the fields through the empty constructor. messages has no getter, so only code in
 * this package can read it, and nothing here checks that day is in range.
 */
package cz.mitalor.mpizza.models;

/**
 * One entry of the venue's opening hours, read by Gson from the keys "day", "from", "to",
 * "closed" and "messages". day runs from 1 (Monday) to 7 (Sunday). from and to are "HH:mm:ss",
 * and "" in either marks the day closed. messages holds one text per language index.
 */
public class OpeningHour {
    int day;
    String from;
    String to;
    boolean closed;
    String[] messages;

    public OpeningHour() {
    }

    public int getDay() {
        return day;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public boolean isClosed() {
        return closed;
    }
}
