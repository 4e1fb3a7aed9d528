/*
 * Pins down the app's date formats and date arithmetic with fixed inputs and exact expected
 * outputs, so any change to a format or to how days and years are counted fails here. The tests
 * share only the constant D and keep no other state, so they can run in any order.
 */
package com.pelmero.hlinsurance.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.SeparateAcquisitonDate;
import com.pelmero.hlinsurance.domain.voucher.Cash;
import com.pelmero.hlinsurance.domain.voucher.Voucher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import java.util.Collections;

import app.checkout.InputSource;
import app.event.ValueBox;
import app.filepicker.DateUtilsKt;
import app.format.VoucherFormatter;
import date.format.DateFormatter;

/** Date arithmetic and date text the order, claim and voucher screens show (DateUtilsKt, DateFormatter, VoucherFormatter). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DateRulesTest {
    /**
     * The single-digit day and month show that the display formats drop the leading zero (5 JAN)
     * while the ISO form keeps it (2024-01-05).
     */
    private static final LocalDate D = LocalDate.of(2024, 1, 5);

    @Test
    public void datesAreShownInEnglishCapitals() {
        // Months come out as three upper-case letters here, while the acquisition dates in the
        // next test use mixed case (Jan).
        assertEquals("5 JAN 2024", DateUtilsKt.formatDateShortSpaced(D));
        assertEquals("5-JAN-2024", DateUtilsKt.formatDateShortHyphen(D));
        assertEquals("2024-01-05", DateUtilsKt.formatIso8601Date(D));
        // The time part uses a 24-hour clock with a padded hour, so 9:30 becomes 09:30 and 17:05
        // stays 17:05.
        assertEquals("5 JAN 2024 09:30", DateUtilsKt.formatDateTimeLong(LocalDateTime.of(2024, 1, 5, 9, 30)));
        assertEquals("17:05", DateUtilsKt.formatTimeHHmm(LocalDateTime.of(2024, 1, 5, 17, 5)));
        Voucher voucher = new Voucher("V1", new Cash("100"), D, LocalDate.of(2024, 12, 31), Collections.emptyList(), true, InputSource.User);
        // dateRange takes the third and fourth constructor arguments as start and end, writes each
        // in the spaced format and joins them with " - ".
        assertEquals("5 JAN 2024 - 31 DEC 2024", VoucherFormatter.dateRange(voucher));
    }

    @Test
    public void partlyKnownAcquisitionDates() {
        assertEquals("5-Jan-2024", DateFormatter.format(new SeparateAcquisitonDate(2024, 1, 5)));
        // A null day drops the output to month and year.
        assertEquals("Mar-2021", DateFormatter.format(new SeparateAcquisitonDate(2021, 3, null)));
        assertEquals("2019", DateFormatter.format(new SeparateAcquisitonDate(2019, null, null)));
        // With a null month only the year is shown, even when a day is given: day 7 is ignored.
        assertEquals("2019", DateFormatter.format(new SeparateAcquisitonDate(2019, null, 7)));
        // A null date gives a dash rather than an exception.
        assertEquals("-", DateFormatter.format(null));
    }

    @Test
    public void agesCountWholeYearsAndTheBirthdayItself() {
        LocalDate dob = LocalDate.of(2000, 3, 10);
        // Only completed years count: the day before the 24th birthday still gives 23, and the
        // birthday itself gives 24.
        assertEquals(23, DateUtilsKt.ageAtCommencementDay(dob, LocalDate.of(2024, 3, 9)));
        assertEquals(24, DateUtilsKt.ageAtCommencementDay(dob, LocalDate.of(2024, 3, 10)));
        // 9 Mar 2018 is one day before the 18th birthday, so the age is 17 and isAdult below is
        // false that day but true on 10 Mar.
        assertEquals(17, DateUtilsKt.calculateAge(new ValueBox<>(dob), LocalDate.of(2018, 3, 9)));
        assertTrue(DateUtilsKt.isAdult(new ValueBox<>(dob), LocalDate.of(2018, 3, 10)));
        assertFalse(DateUtilsKt.isAdult(new ValueBox<>(dob), LocalDate.of(2018, 3, 9)));
        LocalDate leap = LocalDate.of(2004, 2, 29);
        // A 29 Feb birthday counts as reached on 28 Feb in a non-leap year: 27 Feb 2023 gives 18,
        // 28 Feb gives 19.
        assertEquals(18, DateUtilsKt.ageAtCommencementDay(leap, LocalDate.of(2023, 2, 27)));
        assertEquals(19, DateUtilsKt.ageAtCommencementDay(leap, LocalDate.of(2023, 2, 28)));
        // ageToday counts from the Hong Kong date, so the expected ages are built from
        // getHongKongToday rather than the device clock; 30 years back is exactly a 30th birthday,
        // and one day later is still 29.
        LocalDate today = DateUtilsKt.getHongKongToday();
        assertEquals(30, DateUtilsKt.ageToday(today.minusYears(30)));
        assertEquals(29, DateUtilsKt.ageToday(today.minusYears(30).plusDays(1)));
        // Oldest birth date still aged 64 on 5 Jan 2024: born 6 Jan 1959 (born 5 Jan 1959 they are 65).
        assertEquals(LocalDate.of(1959, 1, 6), DateUtilsKt.birthDateForAgeLimit(D, 64));
        // Round trip: the returned limit date really gives age 64 on D.
        assertEquals(64, DateUtilsKt.ageAtCommencementDay(LocalDate.of(1959, 1, 6), D));
    }

    @Test
    public void coverPeriodsIncludeBothEnds() {
        // One year of cover from 5 Jan 2024 ends on 4 Jan 2025, the day before the anniversary,
        // because the start day is the first day of cover.
        assertEquals(LocalDate.of(2025, 1, 4), DateUtilsKt.expiryDateForYears(D, 1));
        // A one-day period ends on its start day; three days from 5 Jan end on 7 Jan.
        assertEquals(D, DateUtilsKt.endDateForDays(D, 1));
        assertEquals(LocalDate.of(2024, 1, 7), DateUtilsKt.endDateForDays(D, 3));
        // durationTo counts both end days: the same day is 1, 5 to 7 Jan is 3, and the one-year
        // period above is 366 because 2024 is a leap year.
        assertEquals(1L, DateUtilsKt.durationTo(D, D));
        assertEquals(3L, DateUtilsKt.durationTo(D, LocalDate.of(2024, 1, 7)));
        assertEquals(366L, DateUtilsKt.durationTo(D, LocalDate.of(2025, 1, 4)));
        // Zero days must throw IllegalArgumentException; the AssertionError is reached only if the
        // call returns, and the catch does not swallow it because it is not an
        // IllegalArgumentException.
        try {
            DateUtilsKt.endDateForDays(D, 0);
            throw new AssertionError("0 days accepted");
        } catch (IllegalArgumentException expected) {
        }
    }
}
