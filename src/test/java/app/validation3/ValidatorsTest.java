/*
 * Pins down the input rules by their edge cases. The ValidatorsKt functions take a ValueBox of
 * text and answer true or false. The field classes hold a result that update either keeps as given
 * or, when passed null, recomputes; revalidate recomputes from the value already held. Some fields
 * read a shared Reference<Boolean> on each computation, and the e-mail and date fields answer with
 * enum values rather than booleans.
 */
package app.validation3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.event.ValueBox;
import app.filepicker.DateUtilsKt;
import app.filepicker.Reference;
import app.validation.AdultInput;
import app.validation.AdultValidity;
import app.validation.BasicInput;
import app.validation2.EmailTextField;
import app.validation2.RequiredTextField;
import app.validation2.Validity;

import org.threeten.bp.LocalDate;

import org.junit.Test;

/** The field rules that the order and sign-up forms apply to what a person types. */
public class ValidatorsTest {

    /**
     * Wraps text in the ValueBox that every validator and field takes as its value.
     */
    private static ValueBox<String> box(String s) {
        return new ValueBox<>(s);
    }

    @Test
    public void hkidChecksDigitAndFormat() {
        // A1234563 passes, and changing only its last digit fails, so a check digit is tested.
        // AB9876543 shows a two-letter prefix passes, and 1234567 fails. SignupLoginJobsTest.hkid
        // builds A1234563 from A and 123456.
        assertTrue(ValidatorsKt.isValidHkid(box("A1234563")));
        assertTrue(ValidatorsKt.isValidHkid(box("AB9876543")));
        assertFalse(ValidatorsKt.isValidHkid(box("A1234564")));
        assertFalse(ValidatorsKt.isValidHkid(box("1234567")));
    }

    @Test
    public void cardNumberNeedsSixteenDigitsAndLuhn() {
        // The cases fit the Luhn check. In 4111111111111111, every second digit from the right is
        // doubled: the leading 4 becomes 8 and seven 1s become 2s, so 8 + 14 + 8 = 30, a multiple
        // of 10. Ending in 2 gives 31, and fifteen digits fail.
        assertTrue(ValidatorsKt.isValidCardNumber(box("4111111111111111")));
        assertFalse(ValidatorsKt.isValidCardNumber(box("4111111111111112")));
        assertFalse(ValidatorsKt.isValidCardNumber(box("411111111111111")));
    }

    @Test
    public void passwordRules() {
        // Letters-only and digits-only both fail, so both kinds are needed. aaa12345 differs from
        // the passing value only by a repeated letter, yet fails. ab1 fails even though it mixes
        // both kinds.
        assertTrue(ValidatorsKt.isValidPassword(box("abc12345")));
        assertFalse(ValidatorsKt.isValidPassword(box("abcdefgh")));
        assertFalse(ValidatorsKt.isValidPassword(box("12345678")));
        assertFalse(ValidatorsKt.isValidPassword(box("aaa12345")));
        assertFalse(ValidatorsKt.isValidPassword(box("ab1")));
    }

    @Test
    public void emailRejectsPlusAndMalformed() {
        // Spaces around a valid address are tolerated; a plus sign or a missing domain fails.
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

    private static String times(char c, int n) {
        // new char[n] is all '\0', so replacing that character yields n copies of c; n of 0 gives
        // the empty string.
        return new String(new char[n]).replace('\0', c);
    }

    /** A field's result after the person types s (update with a null result re-runs the rule). */
    private static <V> V typed(ValidatedField<ValueBox<String>, V> field, String s) {
        field.update(box(s), null);
        return field.getResult();
    }

    @Test
    public void fieldKeepsAGivenResultAndRevalidatesOnlyWhenAskedTo() {
        // A given result is kept: the bad card number reads true until revalidate computes false,
        // and a valid number updated with false stays false. NameField given null computes at
        // once.
        CardNumberField card = new CardNumberField(box("4111111111111112"), true);
        assertTrue(card.getResult());
        assertFalse(card.revalidate());
        card.update(box("4111111111111111"), false);
        assertFalse(card.getResult());
        assertTrue(new NameField(box("Chan"), null).getResult());
    }

    @Test
    public void cardFieldTakesVisaAndMastercardPrefixesOnly() {
        CardNumberField card = new CardNumberField(box(""), false);
        // typed passes a null result, so the field computes even though it was built with false.
        // The 5555 and 2223 prefixes pass; a 6011 prefix fails despite sixteen digits, and grouped
        // digits with spaces fail.
        assertTrue(typed(card, "5555555555554444"));
        assertTrue(typed(card, "2223003122003222"));
        assertFalse(typed(card, "6011111111111117"));
        assertFalse(typed(card, "4111 1111 1111 1111"));
    }

    @Test
    public void textFieldsCharacterSetsAndLengths() {
        FreeTextField free = new FreeTextField(box(""), false);
        assertTrue(typed(free, "Flat 3, Block A (North) - O'Hare: 2."));
        assertFalse(typed(free, "   "));
        assertFalse(typed(free, "a@b"));
        // 122 characters with a space at each end pass while 121 x's fail, so spaces are trimmed
        // before the 120 limit. SpecialCharTextField allows / # & _ @ $ - but not *. ShortField
        // counts length only.
        assertTrue(typed(free, " " + times('x', 120) + " "));
        assertFalse(typed(free, times('x', 121)));
        AddressField address = new AddressField(box(""), false);
        assertTrue(typed(address, ""));
        assertFalse(typed(address, times('x', 121)));
        SpecialCharTextField special = new SpecialCharTextField(box(""), false);
        assertTrue(typed(special, "Unit 5/F, #12 A&B_C @ $1-2"));
        assertFalse(typed(special, "a*b"));
        assertFalse(typed(special, " "));
        LimitedTextField limited = new LimitedTextField(box(""), false);
        assertTrue(typed(limited, times('x', 30)));
        assertFalse(typed(limited, times('x', 31)));
        assertFalse(typed(new PlainTextField(box(""), false), "x!"));
        assertTrue(typed(new ShortField(box(""), false), times('!', 10)));
        assertFalse(typed(new ShortField(box(""), false), times('!', 11)));
    }

    @Test
    public void nameAndDigitFields() {
        NameField name = new NameField(box(""), false);
        // NameField refuses a hyphen and empty input; LimitedNameField accepts hyphens and dots
        // but refuses digits and 21 letters. ShortDigitsField passes three digits and fails four,
        // a letter or nothing. NotCheckMax50Rule needs 1 to 50 characters.
        assertTrue(typed(name, "Chan Tai Man"));
        assertFalse(typed(name, "Tai-Man"));
        assertFalse(typed(name, ""));
        LimitedNameField limitedName = new LimitedNameField(box(""), false);
        assertTrue(typed(limitedName, "Chan Tai-Man Jr."));
        assertFalse(typed(limitedName, "Chan2"));
        assertFalse(typed(limitedName, times('a', 21)));
        assertTrue(typed(new Max30CharsRule(box(""), false), times('a', 30)));
        assertFalse(typed(new Max30CharsRule(box(""), false), times('a', 31)));
        ShortDigitsField digits = new ShortDigitsField(box(""), false);
        assertTrue(typed(digits, "123"));
        assertFalse(typed(digits, "1234"));
        assertFalse(typed(digits, "12a"));
        assertFalse(typed(digits, ""));
        NotCheckMax50Rule max50 = new NotCheckMax50Rule(box(""), false);
        assertTrue(typed(max50, times('x', 50)));
        assertFalse(typed(max50, times('x', 51)));
        assertFalse(typed(max50, ""));
    }

    @Test
    public void phoneAndIdRules() {
        EitherCheckRule phone = new EitherCheckRule(box(""), false);
        // EitherCheckRule accepts empty input and 8 digits starting with 2, but fails a leading 1
        // or seven digits. Max8CharsRule refuses a +852 prefix. Max9CharsRule accepts a lowercase
        // letter but not a bracketed check digit.
        assertTrue(typed(phone, ""));
        assertTrue(typed(phone, "21234567"));
        assertFalse(typed(phone, "11234567"));
        assertFalse(typed(phone, "2123456"));
        Max8CharsRule mobile = new Max8CharsRule(box(""), false);
        assertTrue(typed(mobile, "91234567"));
        assertFalse(typed(mobile, "+85291234567"));
        Max9CharsRule hkid = new Max9CharsRule(box(""), false);
        assertTrue(typed(hkid, "a1234563"));
        assertFalse(typed(hkid, "A123456(3)"));
    }

    @Test
    public void requiredFlagsSwitchRulesOnAndOff() {
        // The flag is read on each computation. ConditionalField passes any text until the flag is
        // true, and then x fails. GenericConditionalField fails null only while required.
        // RequiredTextField answers Valid for any text when not required; when required, a
        // 52-character well-formed address still gives IncorrectFormat.
        Reference<Boolean> required = new Reference<>(false);
        ConditionalField mobile = new ConditionalField(box("x"), null, required);
        assertTrue(mobile.getResult());
        required.setValue(true);
        assertFalse(mobile.revalidate());
        assertTrue(typed(mobile, "61234567"));
        GenericConditionalField<String> choice = new GenericConditionalField<>(null, null, required);
        assertFalse(choice.getResult());
        required.setValue(false);
        assertTrue(choice.revalidate());

        RequiredTextField email = new RequiredTextField(box(""), Validity.Empty, required);
        assertEquals(Validity.Valid, typed(email, "not an email"));
        required.setValue(true);
        assertEquals(Validity.Empty, typed(email, ""));
        assertEquals(Validity.IncorrectFormat, typed(email, "not an email"));
        assertEquals(Validity.IncorrectFormat, typed(email, times('a', 40) + "@example.com"));
        assertEquals(Validity.Valid, typed(email, "chan@example.com"));
        EmailTextField optional = new EmailTextField(box(""), Validity.Empty);
        assertEquals(Validity.Empty, typed(optional, ""));
        assertEquals(Validity.IncorrectFormat, typed(optional, "chan+1@example.com"));
    }

    @Test
    public void adultAndPresenceChecksOfADateOfBirth() {
        // Ages count from DateUtilsKt.getHongKongToday, so exactly eighteen years back is the
        // boundary and passes while seventeen does not. BasicInput accepts any date, today
        // included, and null gives Empty for both.
        LocalDate today = DateUtilsKt.getHongKongToday();
        AdultInput dob = new AdultInput(null, AdultValidity.Empty);
        dob.update(new ValueBox<>(today.minusYears(18)), null);
        assertEquals(AdultValidity.Valid, dob.getResult());
        dob.update(new ValueBox<>(today.minusYears(17)), null);
        assertEquals(AdultValidity.NotAnAdult, dob.getResult());
        dob.update(null, null);
        assertEquals(AdultValidity.Empty, dob.getResult());
        BasicInput any = new BasicInput(null, AdultValidity.Empty);
        any.update(new ValueBox<>(today), null);
        assertEquals(AdultValidity.Valid, any.getResult());
        any.update(null, null);
        assertEquals(AdultValidity.Empty, any.getResult());
    }
}
