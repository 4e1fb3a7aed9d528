package filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * Accepts an edit only when the resulting text is a number (decimals allowed) within [min, max].
 * An empty field is allowed so the user can clear it.
 */
public final class RangeInputFilter implements InputFilter {
    private final BigDecimal min;
    private final BigDecimal max;

    public RangeInputFilter(int min, int max) {
        this.min = BigDecimal.valueOf(min);
        this.max = BigDecimal.valueOf(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The field's text after the edit: the part before the change, the new text, then the part
        // after it.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            // BigDecimal accepts "1." and ".5", so the user can type the decimal point before its
            // digits.
            BigDecimal value = new BigDecimal(result);
            // compareTo ignores scale, so "5.00" equals a max of 5 and is kept.
            return value.compareTo(min) >= 0 && value.compareTo(max) <= 0 ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
