package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text is a whole number within [min, max]. An empty
 * field is allowed so the user can clear it.
 */
public final class IntRangeInputFilter implements InputFilter {
    private final int min;
    private final int max;

    public IntRangeInputFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would read after the edit, e.g. field "12" with "3" typed at the end
        // gives "123".
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            // Returning null keeps the edit; returning "" drops the typed text.
            return null;
        }
        try {
            // Parsed as long so values past the int range still compare; text that is not digits,
            // such as a lone "-", is rejected.
            long value = Long.parseLong(result);
            return value >= min && value <= max ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
