package dates;

import android.content.Context;

import com.hlinsurance.R;

import org.threeten.bp.LocalDate;

import app.filepicker.DateUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Limits for date pickers.
 */
public final class DateRangeHelper {
    public static final DateRangeHelper INSTANCE = new DateRangeHelper();

    private DateRangeHelper() {
    }

    /**
     * The latest birthday of someone who is of the allowed applicant age (R.integer.allow_applicant_age)
     * today, Hong Kong time.
     */
    public final LocalDate maximumDateOfBirth(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // minusYears keeps the day of month; on 29 February it falls back to 28 February when the
        // target year is not a leap year.
        return DateUtilsKt.getHongKongToday().minusYears(context.getResources().getInteger(R.integer.allow_applicant_age));
    }
}
