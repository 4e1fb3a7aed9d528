/*
 * Formats an acquisition date that may be partly known. The date becomes text with as much detail
 * as is present, and a null date becomes "-".
 */
package date.format;

import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.SeparateAcquisitonDate;

import org.threeten.bp.LocalDate;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatter {

    public static final String format(SeparateAcquisitonDate acquisitonDate) {
        String format;
        if (acquisitonDate == null) {
            return "-";
        }
        // the pattern follows how much of the date is known: full date, month and year, or year only
        if (acquisitonDate.getYear() != null && acquisitonDate.getMonth() != null && acquisitonDate.getDay() != null) {
            // Day, month and year are all known. For example, 2020, 3, 5 gives "5-Mar-2020". The
            // fixed English locale keeps month abbreviations the same on every device.
            format = LocalDate.of(acquisitonDate.getYear(), acquisitonDate.getMonth(), acquisitonDate.getDay()).format(DateTimeFormatter.ofPattern("d-MMM-yyyy", new Locale("en")));
        } else if (acquisitonDate.getYear() != null && acquisitonDate.getMonth() != null) {
            // The day is missing, so 1 fills it only to build a LocalDate; the pattern hides it.
            // For example, 2020, 3 gives "Mar-2020".
            format = LocalDate.of(acquisitonDate.getYear(), acquisitonDate.getMonth(), 1).format(DateTimeFormatter.ofPattern("MMM-yyyy", new Locale("en")));
        } else {
            Integer year = acquisitonDate.getYear();
            // Every other case lands here, including a month without a year. A null year throws at
            // this point. A year such as 2020 on its own gives "2020".
            Intrinsics.checkNotNull(year);
            format = LocalDate.of(year, 1, 1).format(DateTimeFormatter.ofPattern("yyyy", new Locale("en")));
        }
        Intrinsics.checkNotNullExpressionValue(format, "{\n        if (year != nu…e(\"en\")))\n        }\n    }");
        return format;
    }
}
