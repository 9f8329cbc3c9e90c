/*
 * Holds static members only. url rewrites a server address according to a system property that it
 * reads on every call, and two compiled patterns describe the phone number forms.
 */
package cz.mitalor.mpizza.utils;

import java.util.regex.Pattern;

/**
 * Constants shared by the app, and the one place that decides where its server addresses point.
 */
public class AppConstants {

    /**
     * Java system property holding the server that stands in for every address the code names,
     * e.g. "http://127.0.0.1:8080".
     */
    public static final String SERVER_PROPERTY = "mpizza.server";

    /**
     * With mpizza.server set, the scheme and host of the address are swapped for it, so
     * "https://webapp.shop.example/api3/data/7" becomes "http://127.0.0.1:8080/api3/data/7". Unset,
     * the address is returned exactly as given.
     */
    public static String url(String address) {
        String server = System.getProperty(SERVER_PROPERTY);
        // An empty property counts as unset.
        if (server == null || server.isEmpty()) {
            return address;
        }
        // One trailing slash is dropped, so the server and the path join with a single slash.
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // indexOf finds the first "://"; adding 3 skips it, so hostStart is the host's first
        // character.
        int hostStart = address.indexOf("://") + 3;
        int pathStart = address.indexOf('/', hostStart);
        // With no slash after the host, the path is empty and only the server is returned;
        // otherwise everything from that slash on is kept.
        return server + (pathStart < 0 ? "" : address.substring(pathStart));
    }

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
