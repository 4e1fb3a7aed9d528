/*
 * Formats voucher data for display. dateRange joins the effective and expiry dates, each shortened
 * by formatDateShortSpaced, with a spaced dash. priceText fills the cash amount into the app's
 * price_format string resource. Both methods expect the voucher to be fully populated.
 */
package app.format;

import android.content.Context;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.voucher.Voucher;

import app.filepicker.DateUtilsKt;

import org.threeten.bp.LocalDate;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class VoucherFormatter {
    public static final String dateRange(Voucher voucher) {
        Intrinsics.checkNotNullParameter(voucher, "<this>");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        LocalDate effectiveDate = voucher.getEffectiveDate();
        // Both dates are required, so a null effective or expiry date throws instead of printing a
        // partial range.
        Intrinsics.checkNotNull(effectiveDate);
        String formatDateShortSpaced = DateUtilsKt.formatDateShortSpaced(effectiveDate);
        LocalDate expiryDate = voucher.getExpiryDate();
        Intrinsics.checkNotNull(expiryDate);
        String format = String.format("%s - %s", Arrays.copyOf(new Object[]{formatDateShortSpaced, DateUtilsKt.formatDateShortSpaced(expiryDate)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    public static final String priceText(Voucher voucher, Context context) {
        Intrinsics.checkNotNullParameter(voucher, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // The template comes from resources, so its single placeholder must accept the amount's
        // type as the only argument.
        String string = context.getString(R.string.price_format);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.price_format)");
        String format = String.format(string, Arrays.copyOf(new Object[]{voucher.getCashValue().getAmount()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }
}
