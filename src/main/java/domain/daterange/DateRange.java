/*
 * Holds an optional lower and upper LocalDate bound and tests whether a date lies between them,
 * where a null bound leaves that side open. Equality, hashing and toString all use both bounds, so
 * two ranges with the same min and max act as the same value.
 */
package domain.daterange;

import org.threeten.bp.LocalDate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateRange {
    private final LocalDate min;
    private final LocalDate max;

    public DateRange() {
        // Mask 3 sets both bits, so both bounds become null and the range contains every date.
        this(null, null, 3, null);
    }

    public DateRange(final LocalDate min, final LocalDate max) {
        this.min = min;
        this.max = max;
    }

    public DateRange(LocalDate min, LocalDate max, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask clears min and bit 2 clears max; for example, mask 2 keeps min and
        // drops max.
        this((mask & 1) != 0 ? null : min, (mask & 2) != 0 ? null : max);
    }

    // Default-argument bridge: both bounds are inclusive unless given otherwise
    public static boolean contains$default(DateRange dateRange, LocalDate date, boolean inclusiveMin, boolean inclusiveMax, int mask, Object obj) {
        // Bit 1 of the mask is not read here; for example, mask 6 calls contains(date, true,
        // true).
        return dateRange.contains(date, (mask & 2) != 0 ? true : inclusiveMin, (mask & 4) != 0 ? true : inclusiveMax);
    }

    public final LocalDate getMax() {
        return this.max;
    }

    public final LocalDate getMin() {
        return this.min;
    }

    // A missing bound is open; inclusiveMin/inclusiveMax decide whether a date equal to a bound counts
    public final boolean contains(final LocalDate date, final boolean inclusiveMin, final boolean inclusiveMax) {
        Intrinsics.checkNotNullParameter(date, "date");
        LocalDate min = this.min;
        // The lower check passes when min is null, when min is strictly before date, or when date
        // equals min and inclusiveMin is set; only then is max tested.
        if (min == null || min.isBefore(date) || (inclusiveMin && this.min.isEqual(date))) {
            LocalDate max = this.max;
            // With inclusiveMax false, a date equal to max returns false even though it passed the
            // lower check.
            return max == null || max.isAfter(date) || (inclusiveMax && this.max.isEqual(date));
        }
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateRange)) {
            return false;
        }
        DateRange dateRange = (DateRange) obj;
        return Intrinsics.areEqual(this.min, dateRange.min) && Intrinsics.areEqual(this.max, dateRange.max);
    }

    public int hashCode() {
        LocalDate localDate = this.min;
        // Computes 31 * hash(min) + hash(max), with 0 for a null bound, over the same two fields
        // that equals compares.
        int hashCode = (localDate == null ? 0 : localDate.hashCode()) * 31;
        LocalDate localDate2 = this.max;
        return hashCode + (localDate2 != null ? localDate2.hashCode() : 0);
    }

    public String toString() {
        return "DateRange(min=" + this.min + ", max=" + this.max + ")";
    }
}
