/*
 * Menu category read by Gson, holding its meals and the time, date and weekday windows that decide
 * whether it is shown. isVisibleThisTime combines the three windows, using DayInterval for the
 * time of day and WeekdayFormatter for the weekday. cloneWithoutMeals and setMeals let a caller
 * build a copy of a category that carries a different meal list. Equality and hashing use the id
 * alone.
 */
package cz.mitalor.mpizza.models;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import cz.mitalor.mpizza.utils.WeekdayFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Category {
    @SerializedName("kategorie")
    String name;
    int id;
    @SerializedName("pr")
    boolean additionalCategory;
    @SerializedName("time_on")
    String timeOn;
    @SerializedName("time_off")
    String timeOff;
    @SerializedName("do")
    String dateOn;
    @SerializedName("df")
    String dateOff;
    /**
     * Weekday numbers compared with the converted weekday of the date; a null or empty list puts
     * no weekday limit on visibility.
     */
    @SerializedName("dl")
    int[] dayList;
    @SerializedName("kvs")
    QuantityMode quantityMode;

    @SerializedName("jidla")
    Meal[] meals;

    public Category() {

    }

    /**
     * Two categories are equal when their ids match, so a copy made by cloneWithoutMeals equals
     * its source.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && getClass() == obj.getClass()) {
                return id == ((Category) obj).id;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAdditionalCategory() {
        return additionalCategory;
    }

    public String getTimeOn() {

        return this.timeOn;
    }

    public String getTimeOff() {
        return timeOff;
    }

    public String getDateOn() {
        return dateOn;
    }

    public String getDateOff() {
        return dateOff;
    }

    public int[] getDayList() {
        return dayList;
    }

    public QuantityMode getQuantityMode() {
        return quantityMode;
    }

    public Meal[] getMeals() {
        return meals;
    }

    @Override
    public String toString() {
        return "Category{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", additionalCategory=" + additionalCategory +
                ", timeOn='" + timeOn + '\'' +
                ", timeOff='" + timeOff + '\'' +
                ", dateOn='" + dateOn + '\'' +
                ", dateOff='" + dateOff + '\'' +
                ", dayList=" + Arrays.toString(dayList) +
                ", quantityMode=" + quantityMode +
                ", meals=" + Arrays.toString(meals) +
                '}';
    }

    /**
     * Copies every field except meals, which is left null for setMeals to fill. dayList gets its
     * own array copy; the strings and the enum are shared references.
     */
    public Category cloneWithoutMeals() {

        Category newCat = new Category();
        newCat.id = this.id;
        newCat.name = this.name;
        newCat.additionalCategory = this.additionalCategory;
        newCat.timeOn = this.timeOn;
        newCat.timeOff = this.timeOff;
        newCat.dateOn = this.dateOn;
        newCat.dateOff = this.dateOff;
        if(this.dayList != null) {
            newCat.dayList = Arrays.copyOf(this.dayList, this.dayList.length);
        }else{
            newCat.dayList = null;
        }
        newCat.quantityMode = this.quantityMode;
        newCat.meals = null;

        return newCat;

    }
    /**
     * Replaces meals with a new array holding the list's elements in order; a null list throws
     * NullPointerException.
     */
    public void setMeals(List<Meal> meals) {
        this.meals = new Meal[meals.size()];

        for(int i = 0; i < meals.size(); i++)
            this.meals[i] = meals.get(i);
    }

    /**
     * The time window applies only when both timeOn and timeOff are set, and the date window only
     * when both date strings are set. A bad time string is logged and leaves the time check true;
     * a bad date string is logged and keeps the earlier result.
     */
    public boolean isVisibleThisTime(Calendar date) {

        boolean timeVisibility = true;

        if(timeOn != null && timeOff != null) {
            try {

                // closedForced is false, so contains answers from the range alone; an empty string
                // parses to -1, which makes contains false.
                DayInterval interval = new DayInterval(timeOn, timeOff, false);

                // Example: 14:30:05 gives 5 + 30*60 + 14*3600 = 52205 seconds.
                int secondsOfDay = date.get(Calendar.SECOND) + date.get(Calendar.MINUTE) * 60 + date.get(Calendar.HOUR_OF_DAY) * 60 * 60;

                timeVisibility = interval.contains(secondsOfDay);
            } catch (Exception e) {
                Log.e(Category.class.getSimpleName(), e.getMessage(), e);
            }

        }


        if(dateOn != null && dateOff != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date onDate = sdf.parse(dateOn);
                Date offDate = sdf.parse(dateOff);

                // Both bounds are exclusive, so a date counts only from just after dateOn's
                // midnight and before dateOff's midnight. The whole of dateOff is excluded, and
                // parsing uses the device's default time zone.
                timeVisibility = timeVisibility && date.getTime().after(onDate) && date.getTime().before(offDate);

            } catch (ParseException e) {
                Log.e(Category.class.getSimpleName(), e.getMessage(), e);
            }
        }

        // when a day list is given, the category is visible only on the listed weekdays
        if (dayList != null && dayList.length > 0) {
            // Calendar.DAY_OF_WEEK counts Sunday as 1 to Saturday as 7; WeekdayFormatter.toIsoDay
            // converts it before the comparison with dayList.
            int dayIso = WeekdayFormatter.toIsoDay(date.get(Calendar.DAY_OF_WEEK));

            boolean dayVisibility = false;
            for (int day : dayList) {
                if (day == dayIso) {
                    dayVisibility = true;
                    break;
                }
            }

            return timeVisibility && dayVisibility;
        }

        return timeVisibility;

    }

    /**
     * Gson matches these constants by name. QuantityModeDeserializer reads them by position, so
     * "kvs" 0 is any amounts, 1 at most one, 2 exactly one and 3 at least one addition.
     */
    public enum QuantityMode {
        CHOOSE_QUANTITY,
        CHOOSE_ONE_OR_NOTHING,
        CHOOSE_ONE,
        CHOOSE_MANY
    }

}
