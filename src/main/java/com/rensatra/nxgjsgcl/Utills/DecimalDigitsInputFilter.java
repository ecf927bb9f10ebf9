package com.rensatra.nxgjsgcl.Utills;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Limits a number field to digitsBeforeZero digits before the decimal point and digitsAfterZero
 * after it. Grouping commas (as Logs.priceFormat writes them) are not counted.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        pattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}(\\.[0-9]{0," + digitsAfterZero + "})?");
    }

    /**
     * Checks the text as it would read after the edit. Returns null to keep the edit, or "" to
     * refuse it.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (pattern.matcher(result.replace(",", "")).matches()) {
            return null;
        }
        return "";
    }
}
