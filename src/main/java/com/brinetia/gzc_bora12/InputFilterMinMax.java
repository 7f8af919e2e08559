package com.brinetia.gzc_bora12;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an edit only when the resulting text parses to an int inside the bounds.
 */
public class InputFilterMinMax implements InputFilter {

    private int min;
    private int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Tests the text that the edit leaves: the new text in place of dest's dstart..dend.
            // Typing "5" before "12" tests 512. A non-number or int overflow drops the edit.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));

            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
        }

        return "";
    }


    private boolean isInRange(int a, int b, int c) {
        // The bounds work in either order: (10, 1) acts like (1, 10).
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
