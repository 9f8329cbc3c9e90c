/*
 * Turns prices into display strings using the currency from the stored full pizzeria record.
 * formatPrice picks separators, prefix and suffixes per currency and hands them to formatAmount,
 * which does the DecimalFormat work; formatPlainPrice and formatLabeledPrice are its unlabeled and
 * labeled shortcuts.
 */
package cz.mitalor.mpizza.utils;

import android.content.Context;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import cz.mitalor.mpizza.helpers.PizzeriaHelper;

public class PriceFormatter {

    /**
     * Formats the price according to pizzeria locale settings
     * @param context Context to access/load {@see cz.mitalor.mpizza.helpers.PizzeriaHelper}
     * @param price Price to be formatted
     * @return Formatted price
     */
    public static String formatPrice(Context context, double price, boolean includePrefixesAndSuffixes)
    {
        String result;

        // Without a pizzeria record the price is only concatenated, so 100 becomes "100.0" with no
        // grouping or currency.
        if(PizzeriaHelper.getPizzeriaFull(context) == null)
        {
            result = "" + price;
        }
        else
        {
            String currency = PizzeriaHelper.getPizzeriaFull(context).getLocale().getCurrency();

            // currency must not be null here, since equals is called on it.
            if(currency.equals("EUR"))
            {
                int digits = 2;
                String prefix = "€";
                String thousandsSeparator = " ";
                String decimalSeparator = ".";
                String wholeSuffix = ".00";
                String labelSuffix = "";
                result = formatAmount(price, includePrefixesAndSuffixes, digits, prefix, thousandsSeparator, decimalSeparator, wholeSuffix, labelSuffix);
            }
            else if(currency.equals("CZK"))
            {
                // The language code is picked from the locale's available languages by the stored
                // language index, so that index must lie within the array.
                String lang = PizzeriaHelper.getPizzeriaFull(context).getLocale().getAvailableLangs()[PizzeriaHelper.getLanguageId(context)];
                int digits = 2;
                String prefix = "";
                String thousandsSeparator = " ";
                String decimalSeparator = ",";
                String wholeSuffix = ",-";
                // A null code or "cz" gives " Kč"; any other code gives " CZK".
                String labelSuffix = lang != null && !lang.equals("cz") ? " CZK" : " Kč";
                result = formatAmount(price, includePrefixesAndSuffixes, digits, prefix, thousandsSeparator, decimalSeparator, wholeSuffix, labelSuffix);
            }
            else
            {
                int digits = 2;
                String prefix = "";
                String thousandsSeparator = " ";
                String decimalSeparator = ".";
                String wholeSuffix = ".00";
                String labelSuffix = "";
                // Other currencies pass false for labeled, so no prefix or label is added whatever
                // the caller asked for.
                result = formatAmount(price, false, digits, prefix, thousandsSeparator, decimalSeparator, wholeSuffix, labelSuffix);
            }
        }

        return result;
    }

    public static String formatAmount(double value, boolean labeled, int precision, String prefix, String thousands, String decimals, String wholeSuffix, String labelSuffix)
    {
        // Whole values, including negative ones such as -100 where value % 1 is -0.0, count as
        // having no fraction.
        boolean hasFraction = (value % 1) != 0;
        String pattern = "#,###.00";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Only the first character of each separator string is used; an empty string would throw
        // StringIndexOutOfBoundsException.
        symbols.setDecimalSeparator(decimals.charAt(0));
        symbols.setGroupingSeparator(thousands.charAt(0));

        if(hasFraction)
        {
            // Fractional values always show exactly precision digits, so with a comma separator
            // 100.5 gives "100,50" and 100.001 rounds to "100,00", which then gets no whole
            // suffix.
            decimalFormat.setMaximumFractionDigits(precision);
            decimalFormat.setMinimumFractionDigits(precision);
        }
        else
        {
            decimalFormat.setMaximumFractionDigits(0);
            decimalFormat.setMinimumFractionDigits(0);
        }
        // The ".00" pattern allows zero integer digits; forcing one keeps 0.5 as "0,50" rather
        // than ",50".
        decimalFormat.setMinimumIntegerDigits(1);
        decimalFormat.setDecimalFormatSymbols(symbols);

        String formatted = decimalFormat.format(value);

        // Labeled output is prefix, number, whole suffix, label: 1234 in the CZK setup gives "1
        // 234,- Kč" and 1234.5 gives "1 234,50 Kč"; unlabeled output drops prefix and label.
        String result = !labeled ? String.format("%s%s", formatted, hasFraction ? "" : wholeSuffix) : String.format("%s%s%s%s", prefix, formatted, hasFraction ? "" : wholeSuffix, labelSuffix);

        return result;
    }

    public static final String formatPlainPrice(Context context, double price)
    {
        return formatPrice(context, price, false);
    }

    public static final String formatLabeledPrice(Context context, double price)
    {
        return formatPrice(context, price, true);
    }

    /**
     * Logs the fixed sample values under the tag "Formatter" for each of six separator and label
     * combinations, for inspection in logcat.
     */
    public static void logSamples(Context context)
    {
        double[] samples = { 0, 100, 100.5, 100.25, 100000, -100, -100.25, -12345.3 };
        for(double sample : samples) {
            Log.d("Formatter", formatAmount(sample, true, 2, "", " ", ",", ",-", " Kč"));
        }
        for(double sample : samples) {
            Log.d("Formatter", formatAmount(sample, false, 2, "", " ", ",", ",-", " Kč"));
        }
        for(double sample : samples) {
            Log.d("Formatter", formatAmount(sample, true, 2, "EUR ", " ", ".", ".00", ""));
        }
        for(double sample : samples) {
            Log.d("Formatter", formatAmount(sample, false, 2, "EUR ", " ", ".", ".00", ""));
        }
        for(double sample : samples) {
            Log.d("Formatter", formatAmount(sample, true, 2, "€", " ", ".", ".00", ""));
        }
        for(double sample : samples) {
            Log.d("Formatter", formatAmount(sample, false, 2, "€", " ", ".", ".00", ""));
        }
    }

}
