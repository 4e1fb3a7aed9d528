package app.validation3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.event.ValueBox;

import org.junit.Test;

/** The field rules that the order and sign-up forms apply to what a person types. */
public class ValidatorsTest {

    private static ValueBox<String> box(String s) {
        return new ValueBox<>(s);
    }

    @Test
    public void hkidChecksDigitAndFormat() {
        assertTrue(ValidatorsKt.isValidHkid(box("A1234563")));
        assertTrue(ValidatorsKt.isValidHkid(box("AB9876543")));
        assertFalse(ValidatorsKt.isValidHkid(box("A1234564")));
        assertFalse(ValidatorsKt.isValidHkid(box("1234567")));
    }

    @Test
    public void cardNumberNeedsSixteenDigitsAndLuhn() {
        assertTrue(ValidatorsKt.isValidCardNumber(box("4111111111111111")));
        assertFalse(ValidatorsKt.isValidCardNumber(box("4111111111111112")));
        assertFalse(ValidatorsKt.isValidCardNumber(box("411111111111111")));
    }

    @Test
    public void passwordRules() {
        assertTrue(ValidatorsKt.isValidPassword(box("abc12345")));
        assertFalse(ValidatorsKt.isValidPassword(box("abcdefgh")));
        assertFalse(ValidatorsKt.isValidPassword(box("12345678")));
        assertFalse(ValidatorsKt.isValidPassword(box("aaa12345")));
        assertFalse(ValidatorsKt.isValidPassword(box("ab1")));
    }

    @Test
    public void emailRejectsPlusAndMalformed() {
        assertTrue(ValidatorsKt.isValidEmail(box(" someone@example.com ")));
        assertFalse(ValidatorsKt.isValidEmail(box("some+one@example.com")));
        assertFalse(ValidatorsKt.isValidEmail(box("someone@")));
    }

    @Test
    public void hongKongMobileNumbers() {
        assertTrue(ValidatorsKt.isValidHkMobile(box("91234567")));
        assertFalse(ValidatorsKt.isValidHkMobile(box("21234567")));
        assertFalse(ValidatorsKt.isValidHkMobile(box("12")));
    }
}
