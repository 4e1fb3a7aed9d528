package validation

import app.event.ValueBox
import app.validation3.ValidatorsKt

/**
 * Checks of the sign-up form fields (personal details and mobile).
 */

/** Something other than blanks was entered. */
fun ValueBox<String>.isFilled(): Boolean = value.isNotBlank()

/** English letters, spaces and the punctuation names use (".", "-"). */
fun ValueBox<String>.isValidSurname(): Boolean = ValidatorsKt.isAlphabeticWithPunctuation(ValueBox(value.trim()))

/**
 * Same check as the surname. Outer blanks are trimmed first, so " Chan " is judged as "Chan".
 */
fun ValueBox<String>.isValidGivenName(): Boolean = ValidatorsKt.isAlphabeticWithPunctuation(ValueBox(value.trim()))

/** A Hong Kong identity card number with a correct check digit. */
fun ValueBox<String>.isValidHkid(): Boolean = ValidatorsKt.isValidHkid(this)

/** A Hong Kong mobile number: eight digits starting with 4 to 9. */
fun ValueBox<String>.isValidMobile(): Boolean = Regex("^[4-9][0-9]{7}$").matches(value)
