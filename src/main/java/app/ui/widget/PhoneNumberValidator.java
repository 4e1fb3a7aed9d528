package app.ui.widget;

import java.util.regex.Pattern;

/**
 * Format check for the number part of a phone field (the country code is a separate field): only
 * digits, 6 to 15 of them (the E.164 limit). An empty number is not reported here; the field
 * decides whether it is required.
 */
public final class PhoneNumberValidator {
    /**
     * There is one shared instance, reached as Companion.getInstance(), the way Kotlin callers see
     * a companion object.
     */
    public static final Companion Companion = new Companion();
    private static final PhoneNumberValidator INSTANCE = new PhoneNumberValidator();
    private static final Pattern NUMBER = Pattern.compile("^[0-9]{6,15}$");

    private PhoneNumberValidator() {
    }

    public final boolean isInvalid(CharSequence number) {
        // An empty number passes. "12345" (5 digits) and "12-3456" fail; "123456" passes.
        return number.length() > 0 && !NUMBER.matcher(number).matches();
    }

    public static final class Companion {
        private Companion() {
        }

        public final PhoneNumberValidator getInstance() {
            return INSTANCE;
        }
    }
}
