/*
 * Two string helpers: a case-insensitive substring test, and a rewrite that lower-cases the last
 * seven characters of text containing a space or a hyphen.
 */
package app.filepicker;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class StringExtKt {
    /**
     * The part is matched literally, not as a regular expression. Both
     * sides are upper-cased with Locale.ROOT, so the result does not depend on the device locale.
     */
    public static final boolean containsIgnoreCase(String text, String part) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(part, "regex");
        String upperText = text.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        String upperPart = part.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperPart, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        return StringsKt.contains(upperText, upperPart, false);
    }

    public static final String lowercaseTrailingSegment(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        if (StringsKt.contains(text, " ", false) || StringsKt.contains(text, "-", false)) {
            // Text that contains a space or hyphen but is shorter than seven characters makes
            // substring throw. For "AB-1234XYZ" the trailing value is "1234XYZ", which becomes
            // "1234xyz".
            String trailingValue = text.substring(text.length() - 7, text.length());
            Intrinsics.checkNotNullExpressionValue(trailingValue, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String lowercaseValue = trailingValue.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowercaseValue, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // replace changes every occurrence of those seven characters, not just the trailing
            // one, so "ABCDEFG ABCDEFG" becomes "abcdefg abcdefg".
            return StringsKt.replace(text, trailingValue, lowercaseValue, false);
        }
        return text;
    }
}
