/*
 * Works in one regex pass. The first body tag, attributes included, opens the match, and the text
 * up to the first closing tag, or to the end when there is none, is taken and trimmed.
 */
package cz.mitalor.mpizza.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The venue texts may come as whole HTML documents. Only what stands between the body tags is
 * shown; a text without a body tag is taken whole.
 */
public class HtmlBodyExtractor {

    private static final Pattern BODY = Pattern.compile("<body[^>]*>(.*?)(</body>|$)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * Returns "" for a missing text.
     */
    public static String extractBody(String html) {
        if (html == null) {
            return "";
        }
        Matcher matcher = BODY.matcher(html);
        return matcher.find() ? matcher.group(1).trim() : html.trim();
    }
}
