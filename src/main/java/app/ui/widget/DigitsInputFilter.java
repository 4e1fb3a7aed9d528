package app.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts an edit only when the resulting text still matches the pattern, e.g.
 * "^\\d{1,7}(\\.\\d{0,2})?$" lets "1234567.89" through and refuses "12345678". Deleting down to
 * an empty field is always allowed.
 */
public final class DigitsInputFilter implements InputFilter {
    private final Pattern pattern;

    public DigitsInputFilter(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This builds the text as it would be after the edit. For example, dest "12" with "3"
        // inserted at 2 gives "123", and deleting all of "5" gives "".
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || pattern.matcher(result).matches()) {
            // Returning null keeps the edit as typed; returning "" drops the inserted characters.
            return null;
        }
        return "";
    }
}
