/*
 * Turns a venue's OpeningHour entries into DayInterval objects, both for display and for finding
 * the interval that is open right now. Both methods look one entry ahead and join neighbouring
 * entries that canMergeWith allows, wrapping from the last entry back to the first. Both pass
 * languageId through to every DayInterval they create.
 */
package cz.mitalor.mpizza.helpers;

import cz.mitalor.mpizza.models.DayInterval;
import cz.mitalor.mpizza.models.OpeningHour;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OpeningHoursHelper {

    /**
     * Returns one DayInterval per entry, or one per merged pair. An empty array gives an empty
     * list, and a single entry never wraps because the wrap-around check needs at least two
     * entries.
     */
    public static List<DayInterval> buildDayIntervals(int languageId, OpeningHour[] openingHours) {

        List<DayInterval> dayIntervals = new ArrayList<DayInterval>();
        DayInterval firstInterval = null;
        boolean continueLooping = false;

        // first check if last interval should be merged with first
        if (openingHours.length > 1) {
            // The last entry is tested against the first for a wrap-around merge. If they merge,
            // index 0 is skipped in the loop and joined onto the last entry instead.
            firstInterval = new DayInterval(openingHours[0], languageId);
            DayInterval lastInterval = new DayInterval(openingHours[openingHours.length - 1], languageId);

            if (lastInterval.canMergeWith(firstInterval)) {
                continueLooping = true;
            } else {
                firstInterval = null;
            }
        }

        for (int openingHourIndex = 0; openingHourIndex < openingHours.length; openingHourIndex++) {
            if (continueLooping) { // skip first interval, it has been merged
                continueLooping = false;
            } else {

                OpeningHour openingHour = openingHours[openingHourIndex];
                DayInterval interval = new DayInterval(openingHour, languageId);

                DayInterval nextInterval = null;
                if (openingHourIndex < openingHours.length - 1) {
                    nextInterval = new DayInterval(openingHours[openingHourIndex + 1], languageId);
                } else if (openingHourIndex == openingHours.length - 1) {
                    // On the last entry the lookahead is the first entry only when the wrap-around
                    // merge was accepted above; otherwise firstInterval is null.
                    nextInterval = firstInterval;
                }

                // closed days
                if (dayIntervals.size() > 0 && dayIntervals.get(dayIntervals.size() - 1).getDayIndex() < interval.getDayIndex() - 1) {
                    // Compares with the day index of whatever was added last. If the last day is 2
                    // and the current day is 5, then 2 < 4, so one closed placeholder is added
                    // however many days are missing; days 2 and 3 add none.
                    DayInterval emptyInterval = new DayInterval(true);
                    dayIntervals.add(emptyInterval);
                }

                // A merge consumes the next entry too. When that entry is the wrap-around partner
                // at index 0, it was already skipped at the start.
                if (interval.canMergeWith(nextInterval)) {
                    DayInterval mergedInterval = interval.mergeIntervals(nextInterval);
                    dayIntervals.add(mergedInterval);
                    continueLooping = true; // can't use opening_hour[openingHourIndex + 1] as start in the next cycle - we did that here
                } else {
                    dayIntervals.add(interval);
                }
            }

        }

        return dayIntervals;
    }

    /**
     * Returns the interval for today that is forced closed or contains the current time, merged
     * with the following entry when they join. Returns null when no entry for today matches.
     */
    public static DayInterval getCurrentInterval(int languageId, OpeningHour[] openingHours) {
        Calendar now = Calendar.getInstance();
        // Seconds since local midnight, so 14:30:15 gives 14*3600 + 30*60 + 15 = 52215.
        int timeNow = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        // Calendar numbers Sunday 1 and Monday 2, so Monday gives (2-2+7)%7+1 = 1 and Sunday gives
        // (1-2+7)%7+1 = 7.
        int currentDay = (now.get(Calendar.DAY_OF_WEEK) - 2 + 7) % 7 + 1; // Monday = 1, Sunday = 7

        for (int openingHourIndex = 0; openingHourIndex < openingHours.length; openingHourIndex++) {

            OpeningHour openingHour = openingHours[openingHourIndex];
            if (openingHour.getDay() == currentDay) {

                DayInterval interval = new DayInterval(openingHour, languageId);
                // A forced-closed entry for today wins over any later entry of the same day, even
                // one that contains the current time.
                if (interval.isClosedForced()) {
                    return interval;
                }
                if (interval.contains(timeNow)) {
                    // Find the following interval
                    DayInterval nextInterval = null;
                    if (openingHourIndex < openingHours.length - 1) {
                        nextInterval = new DayInterval(openingHours[openingHourIndex + 1], languageId);
                    } else if (openingHourIndex != 0) { // we are not the only interval
                        nextInterval = new DayInterval(openingHours[0], languageId);
                    }

                    // Merge or return original
                    if (nextInterval == null || !interval.canMergeWith(nextInterval)) {
                        return interval;
                    } else {
                        return interval.mergeIntervals(nextInterval);
                    }
                }
            }
        }

        return null;
    }

}
