/*
 * URLSpan's click starts a view intent for the address, and SafeURLSpan catches the one error of
 * no app handling it. fromHtml and linkify both copy the rendered text into a
 * SpannableStringBuilder, whose spans can be changed, and pass it to makeSafe. makeSafe swaps
 * every URLSpan for a SafeURLSpan with the same address, range and flags.
 */
package cz.mitalor.mpizza.utils;

import android.content.ActivityNotFoundException;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;

/**
 * A link that does not crash the app when no installed app can open its address. fromHtml and
 * linkify make the venue texts with such links.
 */
public class SafeURLSpan extends URLSpan {

    public SafeURLSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        try {
            super.onClick(widget);
        } catch (ActivityNotFoundException e) {
            Log.w(SafeURLSpan.class.getSimpleName(), "No app opens " + getURL(), e);
        }
    }

    /**
     * Renders the HTML text; its links become SafeURLSpans.
     */
    public static Spannable fromHtml(String html) {
        return makeSafe(new SpannableStringBuilder(Html.fromHtml(html)));
    }

    /**
     * Renders the HTML text and makes the web addresses, e-mail addresses and phone numbers in it
     * SafeURLSpans.
     */
    public static Spannable linkify(String text) {
        Spannable spannable = new SpannableStringBuilder(Html.fromHtml(text));
        Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        return makeSafe(spannable);
    }

    private static Spannable makeSafe(Spannable spannable) {
        // getSpans returns an array, so removing and adding spans inside the loop does not change
        // what it visits.
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            // Range and flags are read before removeSpan, because after it the span has no range.
            int flags = spannable.getSpanFlags(span);
            spannable.removeSpan(span);
            spannable.setSpan(new SafeURLSpan(span.getURL()), start, end, flags);
        }
        return spannable;
    }
}
