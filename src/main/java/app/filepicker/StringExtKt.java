package app.filepicker;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class StringExtKt {
    /**
     * The part is matched literally, not as a regular expression. Both
     * sides are upper-cased with Locale.ROOT, so the result does not depend on the device locale.
     */
    public static final boolean containsIgnoreCase(String $this$containsIgnoreCase, String part) {
        Intrinsics.checkNotNullParameter($this$containsIgnoreCase, "<this>");
        Intrinsics.checkNotNullParameter(part, "regex");
        String upperText = $this$containsIgnoreCase.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        String upperPart = part.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperPart, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        return StringsKt.contains(upperText, upperPart, false);
    }

    /**
     * Lower-cases the last seven characters when the string has a space or hyphen, e.g. "ABC
     * DEFGHIJ" becomes "ABC defghij". In that case the string needs at least seven characters, or
     * substring throws.
     */
    public static final String lowercaseTrailingSegment(String $this$lowercaseTrailingSegment) {
        Intrinsics.checkNotNullParameter($this$lowercaseTrailingSegment, "<this>");
        String str = $this$lowercaseTrailingSegment;
        if (StringsKt.contains(str, " ", false) || StringsKt.contains(str, "-", false)) {
            String trailingValue = $this$lowercaseTrailingSegment.substring($this$lowercaseTrailingSegment.length() - 7, $this$lowercaseTrailingSegment.length());
            Intrinsics.checkNotNullExpressionValue(trailingValue, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String lowercaseValue = trailingValue.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowercaseValue, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // Replaces every occurrence of those seven characters, not just the trailing one.
            return StringsKt.replace($this$lowercaseTrailingSegment, trailingValue, lowercaseValue, false);
        }
        return $this$lowercaseTrailingSegment;
    }
}
