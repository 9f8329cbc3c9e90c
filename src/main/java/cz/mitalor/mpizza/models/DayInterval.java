/*
 * Time-of-day window in seconds since midnight, with a weekday index and an optional message. It
 * is built from raw seconds, "HH:mm:ss" strings or an OpeningHour. A bound of -1 marks the whole
 * day as closed, and closedForced also makes contains false. A window ending at 23:59:59 can be
 * merged with the next day's window that starts at midnight.
 */
package cz.mitalor.mpizza.models;

public class DayInterval {

    private int secondsFrom;
    private int secondsTo;
    private int dayIndex;
    private String message;
    private boolean closedForced;

    public DayInterval(int day, int from, int to, boolean closedForced) {
        this.setDayIndex(day);
        this.setSecondsFrom(from);
        this.setSecondsTo(to);
        this.closedForced = closedForced;

    }

    public DayInterval(String from, String to, boolean closedForced) {
        // setDayIndex(dayIndex) passes the field its own default 0, so intervals built from
        // strings have day index 0.
        this.setDayIndex(dayIndex);
        this.setSecondsFrom(this.parseString(from));
        this.setSecondsTo(this.parseString(to));
        this.closedForced = closedForced;
    }

    public DayInterval(OpeningHour hour, int language) {
        this.setDayIndex(hour.getDay());
        this.setSecondsFrom(this.parseString(hour.getFrom()));
        this.setSecondsTo(this.parseString(hour.getTo()));
        this.closedForced = hour.isClosed();

        // The message is taken only when the array has an entry at the language index; otherwise
        // it stays null.
        if(hour.messages != null && hour.messages.length > language) {
            message = hour.messages[language];
        }
    }

    public DayInterval(boolean closed) {
        this.secondsFrom = -1;
        this.secondsTo = -1;
        this.closedForced = closed;
    }

    public boolean isAllDayClosed() {
        return secondsFrom == -1 || secondsTo == -1;
    }

    /**
     * An empty string maps to -1 (closed), and fewer than three colon parts throws. Otherwise
     * "10:30:15" gives 15 + 60*30 + 3600*10 = 37815. A non-numeric part throws
     * NumberFormatException.
     */
    private int parseString(String string) {


        if (string.equals(""))
            return -1;

        String[] hms = string.split(":");

        if(hms.length < 3) {
            // sneakyThrow lets the checked Exception escape without a throws clause; the leading
            // throw keyword tells the compiler that this branch ends.
            throw DayInterval.<RuntimeException>sneakyThrow(new Exception(this.getClass().getSimpleName() + " : time string must be in format HH:mm:SS"));
        }else {
            return Integer.valueOf(hms[2]) + (60 * Integer.valueOf(hms[1])) + (3600 * Integer.valueOf(hms[0]));
        }
    }

    public int getSecondsTo() {
        return secondsTo;
    }

    public void setSecondsTo(int secondsTo) {
        this.secondsTo = secondsTo;
    }

    public int getSecondsFrom() {
        return secondsFrom;
    }

    public void setSecondsFrom(int secondsFrom) {
        this.secondsFrom = secondsFrom;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    @Override
    public String toString() {

        String output = "";

        if(!this.isAllDayClosed()) {


            // Example: a secondsFrom of 37815 gives 37815 % 3600 = 1815 and 1815 / 60 = 30
            // minutes, plus 37815 / 3600 = 10 hours, printed as "10:30"; seconds are dropped.
            int minFromMinutes = (this.getSecondsFrom() % 3600) / 60;
            int minToMinutes = (this.getSecondsTo() % 3600) / 60;

            output = this.getSecondsFrom() / 3600 + ":" +
                    (minFromMinutes < 10 ? "0" + minFromMinutes : "" + minFromMinutes)
                    + " - " + this.getSecondsTo() / 3600 + ":" +
                    (minToMinutes < 10 ? "0" + minToMinutes : "" + minToMinutes);
        }

        return output;

    }


    public boolean isToMidnight() {
        // 86399 is 23:59:59, the last second of a day.
        return  secondsTo == 86399;
    }

    public boolean isFromMidnight() {
        return  secondsFrom == 0;
    }



    /**
     * True only when this window ends at 23:59:59 and the other starts at 0 on the next day index,
     * with day 7 wrapping to day 1.
     */
    public boolean canMergeWith(DayInterval interval) {
        return interval == null ? false : (isToMidnight() && interval.isFromMidnight()) && ((getDayIndex() + 1 == interval.getDayIndex()) || (getDayIndex() == 7 && interval.getDayIndex() == 1));

    }

    /**
     * Keeps this window's day, start and closedForced and takes the other window's end; it does
     * not check canMergeWith first.
     */
    public DayInterval mergeIntervals(DayInterval interval) {
        return interval == null ? null : new DayInterval(dayIndex, secondsFrom, interval.secondsTo, closedForced);
    }




    /**
     * Both ends are inclusive.
     */
    public boolean contains(int seconds) {
        return secondsFrom != -1 && secondsTo != -1 && !closedForced && secondsFrom <= seconds && seconds <= secondsTo;
    }

    public boolean isClosedForced() {
        return closedForced;
    }

    public String getMessage() {
        return message;
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
