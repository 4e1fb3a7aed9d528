/*
 * Shared checks used by the field validators. Most read the string inside a ValueBox and test it
 * with a regex. Kotlin's Regex.matches requires the whole string to match. Card numbers and HKIDs
 * also pass a checksum, and mobile numbers are parsed with libphonenumber for region HK.
 */
package app.validation3;

import android.util.Patterns;

import app.event.ValueBox;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ValidatorsKt
{

    /**
     * True when the first character is '5' or '2'. An empty string has no first character and
     * gives false.
     */
    public static final boolean startsWith52(String text) {
        boolean result = false;
        Character value = StringsKt.firstOrNull(text);
        if (((value == null || value.charValue() != '5') && (value == null || value.charValue() != '2'))) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Same test on the boxed string. For example, "5123" gives true and "6123" gives false.
     */
    public static final boolean startsWith52(ValueBox<String> input) {
        Character value = StringsKt.firstOrNull(input.getValue());
        return value != null && value.charValue() == '5' || value != null && value.charValue() == '2';
    }

    /**
     * Accepts exactly 16 ASCII digits that pass the checksum.
     */
    public static final boolean isValidCardNumber(ValueBox<String> input) {
        if (!new Regex("^[0-9]{16}$").matches(input.getValue()))
            return false;
        // Luhn checksum
        int acc = 0;
        int index = 0;
        // Length is fixed at 16 by the regex, so index runs 0..15.
        for (int length = input.getValue().length(); index < length; index++) {
            char digit = input.getValue().charAt(index);

            // Maps a digit character to its value, for example '7' to 7.
            int digitValue = StringsKt.indexOf("0123456789", digit, 0, false);
            if (digitValue == -1)
                return false;
            // Counting from the right end, every second digit is doubled. With 16 digits, index 0
            // is doubled and index 15 is not. For "4111111111111111", the doubled positions give 8
            // + 7×2 and the others give 8×1, for a total of 30, which passes.
            int weight = (input.getValue().length() - index) % 2 == 0 ? 2 : 1;
            int weighted = weight * digitValue;
            // A doubled value above 9 is reduced by 9, which equals the sum of its digits: 7×2 =
            // 14 becomes 5.
            weighted = (weighted > 9) ? weighted - 9 : weighted;

            acc += weighted;
        }
        return (acc % 10) == 0;
    }

    /**
     * The pattern test uses the trimmed text, but the '+' test scans the raw text. Any '+'
     * anywhere rejects the address.
     */
    public static final boolean isValidEmail(ValueBox<String> input) {
        return (Patterns.EMAIL_ADDRESS.matcher(StringsKt.trim(input.getValue()).toString()).matches()
                && (StringsKt.indexOf(input.getValue(), '+', 0, false) == -1));
    }

    public static final boolean isEmpty(ValueBox<String> input) {
        return input.getValue().length() == 0;
    }

    /**
     * One or more ASCII letters or whitespace characters, so "" fails.
     */
    public static final boolean isAlphabetic(ValueBox<String> input) {
        return new Regex("([a-z]|[A-Z]|\\s)+").matches(input.getValue());
    }

    /**
     * Like isAlphabetic but also allows '-' and '.'.
     */
    public static final boolean isAlphabeticWithPunctuation(ValueBox<String> input) {
        return new Regex("([-.a-z]|[A-Z]|\\s)+").matches(input.getValue());
    }

    /**
     * Accepts one or two letters, six digits, and a check character (a digit or A), subject to the
     * mod-11 sum.
     */
    public static final boolean isValidHkid(ValueBox<String> input) {
        if (!new Regex("^[A-Za-z]{1,2}[0-9]{6}[0-9Aa]$").matches(input.getValue()))
            return false;

        String upper = input.getValue().toUpperCase(Locale.ROOT);
        // Pads to 9 characters with a leading space, then reverses, so the check character comes
        // first. Letters map to 10 and up, and space maps to 36. For "A1234563", the reversed
        // string is "3654321A " and the weighted sum is 3+12+15+16+15+12+7+80+324 = 484 = 11×44,
        // so it passes.
        CharSequence chars = StringsKt.reversed(StringsKt.padStart(upper, 9, ' ')).toString();
        ArrayList<Integer> values = new ArrayList<>(chars.length());
        for (int i = 0; i < chars.length(); i++) {
            values.add(StringsKt.indexOf("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ ", chars.charAt(i), 0, false));
        }
        if (values.contains(-1))
            return false;

        // weighted sum: the n-th value (counting from 1) has weight n; must be divisible by 11
        Iterator<Integer> iterator = values.iterator();
        if (!iterator.hasNext())
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        int sum = iterator.next();
        int index = 1;
        while (iterator.hasNext()) {
            int weight = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            sum = iterator.next() * weight + sum;
            index = weight;
        }
        return (!StringsKt.isBlank(input.getValue()) && (sum % 11) == 0);
    }

    /**
     * Needs 8 to 20 ASCII letters or digits, at least one of each, and no character three times in
     * a row. "abc12345" passes, while "aaa12345" fails.
     */
    public static final boolean isValidPassword(ValueBox<String> input) {
        return new Regex("^(?!.*(.)\\1\\1)(?=.*\\d)(?=.*[a-zA-Z])[A-Z0-9a-z]{8,20}").matches(input.getValue());
    }

    /**
     * Parses with HK as the default region and returns true only for a valid number of mobile
     * type. Unparseable text returns false, and a metadata lookup failure is rethrown with a
     * rebuild hint.
     */
    public static final boolean isValidHkMobile(ValueBox<String> input) {
        boolean result = false;
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(input.getValue(), "HK");
            if (phoneUtil.isValidNumber(phoneNumber) && phoneUtil.getNumberType(phoneNumber) == PhoneNumberUtil.PhoneNumberType.MOBILE) {
                return true;
            }
        } catch (NumberParseException e) {
            // unparseable input is not a valid mobile number
        } catch (IllegalStateException e) {
            throw new IllegalStateException("Metadata not found. This is usually caused by stale build artifact. Please clean and rebuild the project.");
        }

        return result;
    }

    public static final boolean isNotBlank(ValueBox<String> input) {
        return !StringsKt.isBlank(input.getValue());
    }

    /**
     * One or more ASCII digits, so "" fails.
     */
    public static final boolean isDigitsOnly(ValueBox<String> input) {
        return new Regex("([0-9])+").matches(input.getValue());
    }

    public static final boolean isValidHkPhone(ValueBox<String> input) {
        return isValidHkPhoneNumber(input);
    }

    public static final boolean isAlphanumeric(ValueBox<String> input) {
        return new Regex("^([A-Za-z0-9])+$").matches(input.getValue());
    }

    /**
     * Exactly 8 digits whose first digit is 2 to 9, for example "91234567".
     */
    public static final boolean isValidHkPhoneNumber(ValueBox<String> input) {
        return new Regex("[23456789]\\d{7}").matches(input.getValue());
    }

    public static final boolean isLettersOnly(ValueBox<String> input) {
        return new Regex("([a-z]|[A-Z]|\\s)+").matches(input.getValue());
    }


    /**
     * True only when the first character is '4'. Empty input gives false.
     */
    public static final boolean startsWith4(String text) {
        boolean result = false;
        Character value = StringsKt.firstOrNull(text);
        if (value != null && value.charValue() == '4') {
            result = true;
        } else
            result = false;
        return result;
    }

    public static final boolean startsWith4(ValueBox<String> input) {

        Character value = StringsKt.firstOrNull(input.getValue());
        if (value != null && value.charValue() == '4')
            return true;
        else {
            return false;
        }
    }

}
