/*
 * Builds a display name from the profile's surname, one space, then the given name. A null part is
 * printed as the text "null", because that is how %s formats null.
 */
package app.format;

import com.pelmero.hlinsurance.domain.user.UserProfile;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FullNameKt {
    public static final String fullName(UserProfile userProfile) {
        Intrinsics.checkNotNullParameter(userProfile, "<this>");
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{userProfile.getProfile().getSurname(), userProfile.getProfile().getGivenName()}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        return format;
    }
}
