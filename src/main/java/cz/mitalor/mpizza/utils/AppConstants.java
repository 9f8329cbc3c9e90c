package cz.mitalor.mpizza.utils;

import java.util.regex.Pattern;

/**
 * Constants shared by the screens.
 */
public class AppConstants {

    /**
     * A national number without the country prefix: nine digits, e.g. "601234567".
     */
    public static final Pattern phoneNumberPattern = Pattern.compile("[0-9]{9}");

    /**
     * A full number: "+", a country prefix of one to three digits and the nine-digit national
     * number, e.g. "+420601234567".
     */
    public static final Pattern phonePrefixPattern = Pattern.compile("\\+[0-9]{1,3}[0-9]{9}");
}
