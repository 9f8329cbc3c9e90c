/*
 * Checks how OpeningHoursHelper turns Gson-parsed hour entries (day, from, to, and optionally
 * closed and messages) into DayInterval objects. It covers three cases: a span ending at 23:59:59
 * joined with the next day's span from 00:00:00, days with no entry filled in as closed, and the
 * current day's interval with its message chosen by the first argument.
 */
package cz.mitalor.mpizza.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import cz.mitalor.mpizza.models.DayInterval;
import cz.mitalor.mpizza.models.OpeningHour;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpeningHoursHelperTest {

    private static OpeningHour[] hours(String json) {
        return new Gson().fromJson(json, OpeningHour[].class);
    }

    @Test
    public void mergesOverMidnightAndMarksSkippedDaysClosed() {
        // Day 1 runs to 23:59:59 and day 2 starts at 00:00:00, so they merge into one interval and
        // day 2 gets no entry of its own. Day 3 has no entry and comes out closed. The result is
        // therefore days 1, 3 and 4.
        List<DayInterval> days = OpeningHoursHelper.buildDayIntervals(0, hours("["
                + "{\"day\":1,\"from\":\"10:00:00\",\"to\":\"23:59:59\"},"
                + "{\"day\":2,\"from\":\"00:00:00\",\"to\":\"02:00:00\"},"
                + "{\"day\":4,\"from\":\"11:30:00\",\"to\":\"22:00:00\"}]"));
        assertEquals(3, days.size());
        // Hours print without a leading zero, so 02:00:00 shows as "2:00".
        assertEquals("10:00 - 2:00", days.get(0).toString());
        assertTrue(days.get(1).isAllDayClosed());
        assertEquals(4, days.get(2).getDayIndex());
        assertEquals("11:30 - 22:00", days.get(2).toString());
    }

    @Test
    public void forcedClosedTodayGivesTheMessageInTheLanguage() {
        StringBuilder json = new StringBuilder("[");
        for (int day = 1; day <= 7; day++) {
            json.append(day > 1 ? "," : "").append("{\"day\":").append(day)
                    .append(",\"from\":\"10:00:00\",\"to\":\"22:00:00\",\"closed\":true,")
                    .append("\"messages\":[\"Dnes zav\u0159eno\",\"Closed today\"]}");
        }
        // Every day is forced closed, so the result does not depend on which day the test runs.
        // The first argument, 1, picks the second message.
        DayInterval today = OpeningHoursHelper.getCurrentInterval(1, hours(json.append("]").toString()));
        assertTrue(today.isClosedForced());
        assertEquals("Closed today", today.getMessage());
    }

    @Test
    public void currentIntervalOpenToMidnightRunsOnIntoTomorrow() {
        // Calendar counts Sunday as 1. Monday (2) gives 7 % 7 + 1 = 1, and Sunday (1) gives 6 + 1
        // = 7.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // Monday = 1
        // Wraps Sunday (7) around to Monday (1).
        int tomorrow = today % 7 + 1;
        String entry = "{\"day\":%d,\"from\":\"00:00:00\",\"to\":\"%s\"}";
        String open = String.format(entry, today, "23:59:59"), next = String.format(entry, tomorrow, "02:00:00");
        // When tomorrow is Monday its entry is written first, keeping the array in ascending day
        // order.
        DayInterval now = OpeningHoursHelper.getCurrentInterval(0, hours("[" + (tomorrow == 1 ? next + "," + open : open + "," + next) + "]"));
        // Today's span from midnight to 23:59:59 runs on into tomorrow's, ending at 2:00.
        assertEquals("0:00 - 2:00", now.toString());
    }
}
