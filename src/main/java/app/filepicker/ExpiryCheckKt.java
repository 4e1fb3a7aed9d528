/*
 * Treats a Token as expired offset plus safetyMargins seconds before its real expiry; a token
 * without an expiry date always counts as expired.
 */
package app.filepicker;

import app.token.Token;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ExpiryCheckKt {
	public static final boolean isExpired(Token $this$isExpired, long offset, long safetyMargins) {
		Intrinsics.checkNotNullParameter($this$isExpired, "<this>");
		Date expiresAt = $this$isExpired.getExpiresAt();
		if (expiresAt != null) {
			// With expiry at 12:00:00, offset 30 and margin 30, the token counts as expired from
			// 11:59:00.
			return new Date(expiresAt.getTime() - ((offset + safetyMargins) * 1000)).before(new Date());
		}
		// no expiry date counts as expired
		return true;
	}
}
