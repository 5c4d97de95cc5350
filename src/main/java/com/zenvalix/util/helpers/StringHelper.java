/*
 * Two string utilities: concatenating any objects, and bolding every case-insensitive keyword
 * match inside a text.
 */
package com.zenvalix.util.helpers;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class StringHelper {

    /**
     * Appends each argument's String.valueOf form in order, so null arguments appear as "null";
     * for example, ("a", 1, null) gives "a1null".
     */
    public static String addObjectsToString(Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object object : objects) {
            sb.append(object);
        }
        return sb.toString();
    }


    public static SpannableStringBuilder emboldenKeywords(final String text, final String[] keywords) {
        // Matching is case-insensitive: match positions found in the lowercased copies are used as
        // span offsets in the original text, and the span length is the keyword's original length.
        String lowText = text.toLowerCase();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (String keyword : keywords) {
            String lowKeyword = keyword.toLowerCase();
            // an empty keyword would match at the same index forever
            if (keyword.isEmpty()) {
                continue;
            }
            int index = 0;
            int length = keyword.length();
            while ((index = lowText.indexOf(lowKeyword, index)) >= 0) {
                StyleSpan bss = new StyleSpan(Typeface.BOLD);
                ssb.setSpan(bss, index, index + length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The search restarts after each match, so overlapping occurrences are not bolded
                // separately; for example, "aa" in "aaa" bolds only the first two characters.
                index += length;
            }
        }
        return ssb;
    }

}
