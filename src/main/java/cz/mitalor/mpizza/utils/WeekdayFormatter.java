/*
 * Produces capitalised weekday names in the default locale from either ISO numbers, 1 = Monday to
 * 7 = Sunday, or java.util.Calendar numbers, 1 = Sunday to 7 = Saturday, and converts between the
 * two numberings.
 */
package cz.mitalor.mpizza.utils;

import android.content.res.Resources;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class WeekdayFormatter {

    public static String getWeekdayName(int weekday, Resources resources) {
        return weekdayName(weekday, resources, false);
    }

    public static String getShiftedWeekdayName(int shiftedWeekday, Resources resources) {
        return weekdayName(shiftedWeekday, resources, true);
    }

    private static String weekdayName(int weekday, Resources resources, boolean isShifted) {
        int calendarWeekday = isShifted ? weekday : WeekdayFormatter.toCalendarDay(weekday);
        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        String[] weekdays = symbols.getWeekdays();
        String weekdayName = weekdays[calendarWeekday];
        return capitalize(weekdayName);
    }

    private static int toCalendarDay(int isoWeekday) {
        // ISO 1 (Monday) becomes 2 and ISO 7 becomes Calendar.SUNDAY, which is 1; toIsoDay undoes
        // this.
        return (isoWeekday == 7) ? Calendar.SUNDAY : isoWeekday + 1;
    }

    public static int toIsoDay(int calendarWeekday) {
        return (calendarWeekday == Calendar.SUNDAY) ? 7 : calendarWeekday - 1;
    }

    private static String capitalize(String str) {
        // Upper-cases only the first character, e.g. "monday" to "Monday"; the rest is left as the
        // locale gives it.
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

}
