/*
 * Computes date bounds by counting a Duration of years or days back from a reference date, and
 * checks whether a date lies between two such bounds. A CalendarPeriod pairs a Duration with its
 * reference date. resolvePeriodStart and resolvePeriodEnd both pass through applyOffset, which
 * shifts the result by one day when a bound is exclusive. buildDateRange turns an optional pair of
 * periods into a DateRange and rejects an inverted pair, and isDateWithinRange tests a date
 * against that range. The class holds no mutable state and is used through its single INSTANCE.
 */
package calendar;

import domain.daterange.DateRange;

import org.threeten.bp.LocalDate;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangeCalculator {
    public static final DateRangeCalculator INSTANCE = new DateRangeCalculator();

    private DateRangeCalculator() {
    }

    /**
     * Subtracts the duration, then adds daysToAdd, which is -1, 0 or +1 from the two resolvers.
     * minusYears keeps the month and day and clamps an invalid day, so 2024-02-29 with Years(1)
     * gives 2023-02-28 before the day shift. A negative amount moves the date forward.
     */
    private final LocalDate applyOffset(Duration duration, LocalDate referenceDate, long daysToAdd) {
        LocalDate base;
        if (duration instanceof Duration.Years) {
            base = referenceDate.minusYears(((Duration.Years) duration).getAmount());
        } else if (duration instanceof Duration.Days) {
            base = referenceDate.minusDays(((Duration.Days) duration).getAmount());
        } else {
            // Duration has a private constructor, so Years and Days are its only subclasses.
            // This branch can only run if another subclass is added without a case here.
            throw new NoWhenBranchMatchedException();
        }
        LocalDate shifted = base.plusDays(daysToAdd);
        Intrinsics.checkNotNullExpressionValue(shifted, "when (duration) {\n      \u2026    }.plusDays(daysToAdd)");
        return shifted;
    }

    /**
     * Bit 2 of the mask marks inclusive as omitted, so an omitted start defaults to exclusive.
     */
    public static /* synthetic */ LocalDate resolvePeriodStart$default(DateRangeCalculator dateRangeCalculator, CalendarPeriod calendarPeriod, boolean inclusive, int mask, Object marker) {
        if ((mask & 2) != 0) {
            inclusive = false;
        }
        return dateRangeCalculator.resolvePeriodStart(calendarPeriod, inclusive);
    }

    public final LocalDate resolvePeriodStart(CalendarPeriod period, boolean inclusive) {
        Intrinsics.checkNotNullParameter(period, "period");
        // An exclusive start begins one day after the calculated date.
        return applyOffset(period.getDuration(), period.getReferenceDate(), !inclusive ? 1L : 0L);
    }

    /**
     * Bit 2 of the mask marks inclusive as omitted, so an omitted end defaults to inclusive.
     */
    public static /* synthetic */ LocalDate resolvePeriodEnd$default(DateRangeCalculator dateRangeCalculator, CalendarPeriod calendarPeriod, boolean inclusive, int mask, Object marker) {
        if ((mask & 2) != 0) {
            inclusive = true;
        }
        return dateRangeCalculator.resolvePeriodEnd(calendarPeriod, inclusive);
    }

    /**
     * Reference 2024-06-15 with Days(10) gives 2024-06-05 inclusive and 2024-06-04 exclusive.
     */
    public final LocalDate resolvePeriodEnd(CalendarPeriod period, boolean inclusive) {
        Intrinsics.checkNotNullParameter(period, "period");
        // An exclusive end stops one day before the calculated date.
        return applyOffset(period.getDuration(), period.getReferenceDate(), !inclusive ? -1L : 0L);
    }

    /**
     * Mask bits 4 and 8 stand for the two inclusive flags; when omitted, the min period's bound is
     * inclusive and the max period's bound is exclusive.
     */
    public static /* synthetic */ DateRange buildDateRange$default(DateRangeCalculator dateRangeCalculator, CalendarPeriod minPeriod, CalendarPeriod maxPeriod, boolean minPeriodInclusive, boolean maxPeriodInclusive, int mask, Object marker) {
        if ((mask & 4) != 0) {
            minPeriodInclusive = true;
        }
        if ((mask & 8) != 0) {
            maxPeriodInclusive = false;
        }
        return dateRangeCalculator.buildDateRange(minPeriod, maxPeriod, minPeriodInclusive, maxPeriodInclusive);
    }

    /**
     * Either period may be null, which leaves that side of the range open, so two nulls give a
     * DateRange with no bounds. Equal bounds are allowed; only an end strictly before the start
     * throws IllegalArgumentException.
     */
    public final DateRange buildDateRange(CalendarPeriod minPeriod, CalendarPeriod maxPeriod, boolean minPeriodInclusive, boolean maxPeriodInclusive) {
        LocalDate maxDate = null;
        LocalDate minDate;
        // The period named max yields the earliest allowed date and the period named min yields
        // the latest, because each is an offset back from a reference date. With a reference date
        // of 2024-06-15, Years(65) exclusive gives a start of 1959-06-16, and Years(18)
        // inclusive gives an end of 2006-06-15.
        if (maxPeriod != null) {
            minDate = INSTANCE.resolvePeriodStart(maxPeriod, maxPeriodInclusive);
        } else {
            minDate = null;
        }
        if (minPeriod != null) {
            maxDate = INSTANCE.resolvePeriodEnd(minPeriod, minPeriodInclusive);
        }
        if (minDate != null && maxDate != null && maxDate.isBefore(minDate)) {
            throw new IllegalArgumentException("calculated maxDate < minDate! minPeriod: " + minPeriod + ", maxPeriod: " + maxPeriod
                    + ", ");
        }
        return new DateRange(minDate, maxDate);
    }

    /**
     * Mask bits 8 and 16 mark the two inclusive flags, with the same defaults as buildDateRange.
     */
    public static /* synthetic */ boolean isDateWithinRange$default(DateRangeCalculator dateRangeCalculator, LocalDate localDate, CalendarPeriod minPeriod, CalendarPeriod maxPeriod, boolean minPeriodInclusive, boolean maxPeriodInclusive, int mask, Object marker) {
        if ((mask & 8) != 0) {
            minPeriodInclusive = true;
        }
        if ((mask & 16) != 0) {
            maxPeriodInclusive = false;
        }
        return dateRangeCalculator.isDateWithinRange(localDate, minPeriod, maxPeriod, minPeriodInclusive, maxPeriodInclusive);
    }

    /**
     * The range is rebuilt on each call, so inverted periods throw here as well. Mask 6 marks both
     * boolean arguments of contains as omitted, so DateRange's own defaults apply, not the false
     * values written.
     */
    public final boolean isDateWithinRange(LocalDate dateOfBirth, CalendarPeriod minPeriod, CalendarPeriod maxPeriod, boolean minPeriodInclusive, boolean maxPeriodInclusive) {
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        return DateRange.contains$default(buildDateRange(minPeriod, maxPeriod, minPeriodInclusive, maxPeriodInclusive), dateOfBirth, false, false, 6, null);
    }

    /**
     * Equality and hash use both fields, but Years and Days do not override equals, so two periods
     * match only when they hold the same Duration instance and equal dates.
     */
    public static final class CalendarPeriod {
        private final Duration duration;
        private final LocalDate referenceDate;

        public CalendarPeriod(Duration duration, LocalDate referenceDate) {
            Intrinsics.checkNotNullParameter(duration, "duration");
            Intrinsics.checkNotNullParameter(referenceDate, "referenceDate");
            this.duration = duration;
            this.referenceDate = referenceDate;
        }

        public final Duration getDuration() {
            return this.duration;
        }

        public final LocalDate getReferenceDate() {
            return this.referenceDate;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CalendarPeriod)) {
                return false;
            }
            CalendarPeriod calendarPeriod = (CalendarPeriod) other;
            if (!Intrinsics.areEqual(this.duration, calendarPeriod.duration)) {
                return false;
            }
            return Intrinsics.areEqual(this.referenceDate, calendarPeriod.referenceDate);
        }

        public int hashCode() {
            return (this.duration.hashCode() * 31) + this.referenceDate.hashCode();
        }

        public String toString() {
            return "CalendarPeriod(duration=" + this.duration + ", referenceDate=" + this.referenceDate + ')';
        }
    }

    /**
     * The amount is counted back from the reference date and is not checked, so a positive amount
     * (an age) gives an earlier date.
     */
    public static abstract class Duration {

        /**
         * Subclasses call super(null), which reaches the private constructor through the synthetic
         * one taking a DefaultConstructorMarker.
         */
        public static final class Years extends Duration {
            private final long amount;

            public Years(long amount) {
                super(null);
                this.amount = amount;
            }

            public final long getAmount() {
                return this.amount;
            }
        }

        public static final class Days extends Duration {
            private final long amount;

            public Days(long amount) {
                super(null);
                this.amount = amount;
            }

            public final long getAmount() {
                return this.amount;
            }
        }

        private Duration() {
        }

        public /* synthetic */ Duration(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
