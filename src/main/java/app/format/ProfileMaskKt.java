/*
 * Masks an Hkid value by keeping its first four characters and appending three asterisks.
 */
package app.format;

import com.pelmero.hlinsurance.domain.user.Profile;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileMaskKt {
    public static final String maskedId(Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "<this>");
        // A value shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException. For example, "X1234567" becomes "X123***".
        String substring = profile.getHkid().getValue().substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        StringBuilder masked = new StringBuilder();
        masked.append(substring);
        masked.append("***");
        return masked.toString();
    }
}
